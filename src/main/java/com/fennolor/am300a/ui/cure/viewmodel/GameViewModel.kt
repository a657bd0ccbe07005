/*
 * Runs one game session, passing data between an EMG device service and the game. init reads the
 * Course from the arguments, registers this object as the GameDataListener of GameManagerService
 * and asks GameBridgeReceiver by broadcast to open power. destroy undoes both of these steps.
 * Device callbacks are posted to LiveData fields for the UI, and EMG samples are kept only while
 * mGameState is playing or continuing. Game commands such as finish, exit and reconnect go out as
 * explicit broadcasts to GameBridgeReceiver, and the high score is loaded on the IO dispatcher.
 */
package com.fennolor.am300a.ui.cure.viewmodel

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fennolor.am300a.common.ext.getSerializable as getSerializableExt
import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.receiver.GameBridgeReceiver
import com.fennolor.am300a.repository.CourseImageRepository
import com.welsanex.game.data.GameResult
import com.welsanex.game.interfaces.GameDataListener
import com.welsanex.game.server.GameManagerService
import com.welsanex.regame.helper.GameHelper
import com.welsanex.regame.helper.GameState
import com.welsanex.vm.controler.EmgValid
import com.welsanex.vm.param.FallOffState
import com.lib.common.mvvm.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GameViewModel @Inject constructor():
    BaseViewModel(), GameDataListener {

    private val mCourseImageRepository = CourseImageRepository()
    lateinit var course: Course

    val mThreshold = MutableLiveData<String>("10")
    val mGameState = MutableLiveData<GameState>(GameState.GAME_INIT)

    val probeStates = MutableLiveData<FallOffState>()

    /**
     * Holds every aEmg sample taken while playing, and its size is what getCuredTime(false)
     * counts.
     */
    val estimateDataA1 = MutableLiveData<MutableList<Float>>(mutableListOf())

    val maxScore = MutableLiveData<Int>()

    fun init(args: Bundle) {
        // The double-bang throws if the key is missing or holds null, so init must run before
        // anything reads course.
        course = args.getSerializableExt<Course?>("key_cure_course")!!
        GameManagerService.get().setGameDataListener(this)
        startEmg()
    }

    val mBleConnectState = MutableLiveData<Int>()

    fun startEmg() {
        application.sendBroadcast(
            Intent("com.welsanex.am300a.ACTION_OPEN_POWER").setComponent(
                ComponentName(
                    application,
                    GameBridgeReceiver::class.java
                )
            )
        )
    }

    fun stopEmg() {
        application.sendBroadcast(
            Intent("com.welsanex.am300a.ACTION_CLOSE_POWER").setComponent(
                ComponentName(
                    application,
                    GameBridgeReceiver::class.java
                )
            )
        )
    }

    fun destroy() {
        // Clearing the listener first stops more device callbacks from reaching this view model
        // once the session ends.
        GameManagerService.get().setGameDataListener(null)
        stopEmg()
    }

    override fun onEMGValue(aEmg: Float, bEmg: Float, isValid: EmgValid) {
        when (mGameState.value) {
            GameState.GAME_PLAYING, GameState.GAME_CONTINUE -> {
                // The list is changed in place and then the same instance is posted again, so
                // observers are told it changed; postValue works from any thread.
                estimateDataA1.value?.add(aEmg)
                estimateDataA1.postValue(estimateDataA1.value)
                // The game gets integer values that are truncated, so 12.7 is passed as 12.
                GameHelper.gameEmgValue(aEmg.toInt(), bEmg.toInt())
            }
            else -> {}
        }
    }

    override fun onBleConnectState(connected: Int) {
        mBleConnectState.postValue(connected)
    }

    val mLowerPower = MutableLiveData<Boolean>()

    override fun onLowBattery() {
        mLowerPower.postValue(true)
    }

    val mChargingState = MutableLiveData<Boolean>()

    override fun onChargeStateChanged(isCharging: Boolean) {
        mChargingState.postValue(isCharging)
    }

    override fun onProbeStateChange(probeState: FallOffState) {
        // Posting is skipped when the state equals the current value, so observers mostly see real
        // changes.
        if (probeStates.value == probeState) {
            return
        }
        probeStates.postValue(probeState)
    }

    /**
     * 获取游戏最高分
     */
    fun getScore(patientId:String,courseId:String) {
        viewModelScope.launch(Dispatchers.IO) {
            val scores = mCourseImageRepository.getGameMaxScore(patientId,courseId)
            // A null or empty result counts as a score of 0; otherwise the first entry is taken as
            // the highest score.
            if (scores.isNullOrEmpty()) {
                maxScore.postValue(0)
            } else {
                maxScore.postValue(scores[0])
            }
        }
    }

    fun getGame(courseImgId: String): Int {
        // Any id not listed falls back to 2, the same value as the first entry.
        return when (courseImgId) {
            "f9b146db270542a4b50c1a8ed0ec0832" -> 2
            "d989495076974db1b3403cce13746e11" -> 3
            "7ca8a3f5652e424aa70b01f1dae7e8c6" -> 4
            else -> 2
        }
    }

    fun needSaveRecord(): Boolean {
        // A record is saved only when the game did not reach GAME_END and at least 600 was
        // trained; since that value is samples divided by 10, this needs 6000 samples.
        return mGameState.value != GameState.GAME_END && getCuredTime(false) >= 600
    }

    fun getCuredTime(isFinished: Boolean): Int {
        return if (isFinished) { // 游戏正常结束，返回course时长
            course.courseLength
        } else { // 游戏未正常结束，返回已训练的时长
            (estimateDataA1.value?.size ?: 0) / 10
        }
    }

    fun handleFinish(gameResult: GameResult) {
        // The GameResult is sent as an extra, so the broadcast carries the whole result to the
        // receiver.
        application.sendBroadcast(
            Intent("com.welsanex.am300a.ACTION_FINISH_GAME").putExtra("key_game_result", gameResult)
                .setComponent(ComponentName(application, GameBridgeReceiver::class.java))
        )
    }

    fun exitGame(cureFinish: Boolean,isGroup:Boolean) {
        application.sendBroadcast(
            Intent("com.welsanex.am300a.ACTION_EXIT_GAME").putExtra("key_game_cure_finish", cureFinish)
                .setComponent(ComponentName(application, GameBridgeReceiver::class.java))
        )
    }

    /**
     * 重连需的device
     */
    fun reconnectBle(device: BluetoothDevice) {
        // Uses the same action as notReconnectBle, and the boolean extra set to true here, with
        // the device attached, picks reconnecting.
        application.sendBroadcast(
            Intent("com.welsanex.am300a.ACTION_RECONNECT_BLE")
                .putExtra("key_ble_device", device)
                .putExtra("key_ble_reconnect", true)
                .setComponent(
                    ComponentName(
                        application,
                        GameBridgeReceiver::class.java
                    )
                )
        )
    }

    fun notReconnectBle() {
        // No device is attached here, and the false flag tells the receiver not to reconnect.
        application.sendBroadcast(
            Intent("com.welsanex.am300a.ACTION_RECONNECT_BLE")
                .putExtra("key_ble_reconnect", false)
                .setComponent(
                    ComponentName(
                        application,
                        GameBridgeReceiver::class.java
                    )
                )
        )
    }
}
