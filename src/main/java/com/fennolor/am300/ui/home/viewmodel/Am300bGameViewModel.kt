/*
 * Holds one game session's device data as LiveData and sends the session's commands as explicit
 * broadcasts to GameBridgeReceiver. init registers this object as GameManagerService's data
 * listener and opens power; destroy unregisters it and closes power, so the two calls form a pair.
 * Listener callbacks use postValue, which accepts updates from any thread, and EMG samples are
 * kept only while mGameState is playing or continuing. Database reads and writes run on IO
 * coroutines, and read results reach observers through mediaList.
 */
package com.fennolor.am300.ui.home.viewmodel

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fennolor.am300.data.db.MultiMediaRecord
import com.fennolor.am300.data.source.local.AppDatabase
import com.fennolor.am300.receiver.GameBridgeReceiver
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

class Am300bGameViewModel @Inject constructor() : BaseViewModel(),
    GameDataListener {

    val mGameState: MutableLiveData<GameState> = MutableLiveData(GameState.GAME_INIT)

    val probeStates = MutableLiveData<FallOffState>()

    val mCureTime by lazy {
        MutableLiveData<Int>()
    }
    /**
     * Threshold is kept as a string and starts at "10".
     */
    val mThreshold = MutableLiveData("10")


    /**
     * Accumulates only channel A samples, one per accepted EMG callback.
     */
    val estimateDataA1 by lazy {
        MutableLiveData<MutableList<Float>>(mutableListOf())
    }
    val mLowerPower by lazy {
        MutableLiveData<Boolean>()
    }

    val mediaList by lazy { MutableLiveData<List<MultiMediaRecord>>() }

    val mBleConnectState by lazy {
        MutableLiveData<Int>()
    }
    val mChargingState by lazy {
        MutableLiveData<Boolean>()
    }


    /**
     * init
     */
    fun init() {
        GameManagerService.get().setGameDataListener(this)
        startEmg()
    }

    fun startEmg() {
        val intent = Intent("com.welsanex.am300b.ACTION_OPEN_POWER").setClass(
            getApplication(),
            GameBridgeReceiver::class.java
        )
        getApplication<Application>().sendBroadcast(intent)
    }

    fun stopEmg() {
        val intent = Intent("com.welsanex.am300b.ACTION_CLOSE_POWER").setClass(
            getApplication(),
            GameBridgeReceiver::class.java
        )
        getApplication<Application>().sendBroadcast(intent)
    }

    fun destroy() {
        GameManagerService.get().setGameDataListener(null)
        stopEmg()
    }

    /**
     * Outside the playing and continue states, samples are dropped and nothing is forwarded to
     * GameHelper.
     */
    override fun onEMGValue(aEmg: Float, bEmg: Float, isValid: EmgValid) {
        if (mGameState.value == GameState.GAME_PLAYING || mGameState.value == GameState.GAME_CONTINUE) {
            estimateDataA1.value?.add(aEmg)

            // Re-posting the same list object is what notifies observers, because add alone
            // changes the list without touching the LiveData.
            estimateDataA1.postValue(estimateDataA1.value)

            // toInt truncates toward zero, so 12.7f becomes 12 and -3.9f becomes -3 before they
            // are handed to the game.
            GameHelper.gameEmgValue(aEmg.toInt(), bEmg.toInt())
        }
    }

    override fun onBleConnectState(connected: Int) {
        mBleConnectState.postValue(connected)
    }

    override fun onChargeStateChanged(isCharging: Boolean) {
        mChargingState.postValue(isCharging)
    }

    override fun onProbeStateChange(probeState: FallOffState) {
        super.onProbeStateChange(probeState)
        // Compares with the last delivered value; a state already posted but not yet delivered is
        // not seen, so two quick identical states can both be posted.
        if (probeStates.value == probeState) return
        probeStates.postValue(probeState)
    }

    override fun onLowBattery() {
        mLowerPower.postValue(true)
    }

    /**
     * Despite its name, it loads the patient's multimedia records of the given type and posts them
     * to mediaList instead of returning them.
     */
    fun getScore(
        patientId: String,
        type: Int,
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            val list = AppDatabase.getInstance().multiMediaRecordDao().getMultimediaByType(
               patientId, type
            )

            mediaList.postValue(list)
        }
    }

    fun saveMediaRecord(record: MultiMediaRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().multiMediaRecordDao().insert(record)
        }
    }

    /**
     * GameResult travels as an intent extra, so it has to be a type putExtra accepts.
     */
    fun handleFinish(gameResult: GameResult) {
        val intent = Intent("com.welsanex.am300b.ACTION_FINISH_GAME").apply {
            putExtra("key_game_result", gameResult)
            setClass(getApplication(), GameBridgeReceiver::class.java)
        }
        getApplication<Application>().sendBroadcast(intent)
    }
    /**
     * 退出游戏
     */
    fun exitGame(cureFinish: Boolean, isGroup: Boolean) {
        val intent = Intent("com.welsanex.am300b.ACTION_EXIT_GAME").apply {
            putExtra("key_game_cure_finish", cureFinish)
            putExtra("key_is_group", isGroup)
            setClass(getApplication(), GameBridgeReceiver::class.java)
        }
        getApplication<Application>().sendBroadcast(intent)
    }
    /**
     * 重连蓝牙
     */
    fun reconnectBle(device: BluetoothDevice) {
        // Reconnect requests carry the device and a true flag, while notReconnectBle sends the
        // same action with only a false flag.
        val intent = Intent("com.welsanex.am300b.ACTION_RECONNECT_BLE").apply {
            putExtra("key_ble_device", device)
            putExtra("key_ble_reconnect", true)
            setClass(getApplication(), GameBridgeReceiver::class.java)
        }
        getApplication<Application>().sendBroadcast(intent)
    }
    fun notReconnectBle() {
        val intent = Intent("com.welsanex.am300b.ACTION_RECONNECT_BLE").apply {
            putExtra("key_ble_reconnect", false)
            setClass(getApplication(), GameBridgeReceiver::class.java)
        }
        getApplication<Application>().sendBroadcast(intent)
    }

    /**
     * Maps type 3 to 1 and every other value to 0; for example getGame(3) is 1 and getGame(5) is
     * 0.
     */
    fun getGame(type: Int): Int {
        return when (type) {
            3 -> 1
            else -> 0
        }
    }


}
