/*
 * Receives broadcasts from the game app and acts on the intent action. A finished game's
 * GameResult becomes a CourseImage and a CureReview, which are saved, exported and uploaded on an
 * IO coroutine. Other actions start or stop EMG reading through the AM300BMachineDelegate
 * singleton, connect or disconnect Bluetooth, or tear down the delegate and GameHandler when the
 * game exits. Null or unknown actions fall through the when and do nothing.
 */
package com.fennolor.am300a.receiver

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.fennolor.am300a.data.DataManager
import com.fennolor.am300a.data.SyncDataManager
import com.fennolor.am300a.db.entities.CourseEmg
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.game.GameHandler
import com.fennolor.am300a.helper.SnHelper
import com.fennolor.am300a.ui.OsUtil
import com.welsanex.ble.BleWrapper
import com.welsanex.game.data.GameResult
import com.welsanex.kangfu.util.FileUtil
import com.welsanex.kangfu.util.JsonUtil
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.ParamType
import com.lib.common.util.Util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 监听游戏app回传的数据，对康复数据进行归档，以及处理一些其他事宜
 */
class GameBridgeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            ACTION_FINISH_GAME -> {
                // A missing extra gives null, and no record is saved.
                val result: GameResult? = intent.getParcelableExtra(KEY_GAME_RESULT)
                result?.let {
                    saveGameRecord(it)
                }
            }

            ACTION_CLOSE_POWER -> {
                // 停止检查的循环
                AM300BMachineDelegate.getInstance().stopEmg()
                AM300BMachineDelegate.getInstance().stopCheckOffState()
                AM300BMachineDelegate.getInstance().stopTimer()
            }

            ACTION_RECONNECT_BLE -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(KEY_BLE_DEVICE)
                // The flag defaults to false, so an intent without it disconnects. With the flag
                // true but no device, nothing happens.
                if (intent.getBooleanExtra(KEY_BLE_RECONNECT, false)) {
                    device?.let { BleWrapper.connect(it) }
                } else {
                    BleWrapper.disconnect()
                }
            }

            ACTION_OPEN_POWER -> {
                // Initialises the machine with an empty param list, 12000, EMG_ONLY and channel B,
                // and only then starts the EMG and off-state loops.
                val list = mutableListOf<com.welsanex.vm.param.Param>()

                // 通道B
                AM300BMachineDelegate.getInstance().initMachine(
                    MachineParam(
                        list,
                        12000,
                        ParamType.EMG_ONLY,
                        Channel.B
                    )
                )
                // 从电极片B读取肌电信号的循环
                AM300BMachineDelegate.getInstance().startEmg()
                AM300BMachineDelegate.getInstance().startCheckOffState()
            }

            //退出游戏
            ACTION_EXIT_GAME -> {
                // Destroys the machine delegate first, then GameHandler.
                AM300BMachineDelegate.getInstance().onDestroy()
                GameHandler.destroy()
            }
        }
    }

    /**
     * Builds both records from the result on the calling thread; only storage and upload run on
     * IO.
     */
    private fun saveGameRecord(result: GameResult) {
        val patientUUID = result.patientUUID
        val threshold = result.threshold
        val score = result.score
        val cureTime = result.time

        val courseEmgList = mutableListOf<CourseEmg>()
        // Only channel A EMG is archived.
        courseEmgList.add(CourseEmg("A", result.aEmg))

        // The same end-time string fills the image end time, the review updateTime and
        // finishedTime, so all three match.
        val endTime = DateFormatUtil.curTimeString

        val courseImage = CourseImage(
            Util.getUUID(),
            result.courseId,
            patientUUID,
            emptyList(),
            cureTime,
            result.createTime,
            endTime,
            "",
            threshold,
            courseEmg = courseEmgList,
            gamePoint = score
        )

        // Links to the course image by its UUID and uses the game time as total length.
        // finishedTime stays empty when the game was not finished.
        val cureReview =
            CureReview(
                cureReviewUUID = Util.getUUID(),
                patientUUID = patientUUID,
                devInfo = OsUtil.deviceModel,
                devSn = BleWrapper.getDeviceSn(),
                courseImageUUIDList = listOf(courseImage.courseImageUUID),
                courseTotalLength = cureTime,
                createDate = result.createTime,
                updateTime = endTime,
                finishedTime = if (result.isFinished) endTime else "",
                courseType = "TYPE_MIRROR",
                courseName = result.name,
                0,
                0,
                null,
                0
            )

        // Each call starts a new IO scope that is not tied to the receiver. The steps run in
        // order: insert, export the image JSON to a path built from its UUID, convert, upload,
        // then reduce the count. If a step throws, the later ones, including the reduction, do not
        // run.
        CoroutineScope(Dispatchers.IO).launch {
            DataManager.cureReviewRepository.insert(cureReview)
            DataManager.courseImageRepository.insert(courseImage)
            FileUtil.exportFile(
                DataManager.getLocalRecordFilePath(
                    courseImage.courseImageUUID
                ), JsonUtil.toJsonOrError(courseImage)
            )
            SyncDataManager.convertToRecordResult(cureReview, courseImage)
            SyncDataManager.uploadTreat(cureReview)

            // 减少可用次数
            SnHelper.reduceAvailableNumber()

        }
    }

    /**
     * Action strings must match what the game app broadcasts, and the keys name the intent extras
     * read above.
     */
    companion object {
        // 游戏结束，归档记录
        const val ACTION_FINISH_GAME = "com.welsanex.am300a.ACTION_FINISH_GAME"

        // 重连或断开蓝牙
        const val ACTION_RECONNECT_BLE = "com.welsanex.am300a.ACTION_RECONNECT_BLE"

        // 停止肌电采集
        const val ACTION_CLOSE_POWER = "com.welsanex.am300a.ACTION_CLOSE_POWER"

        // 开始肌电采集
        const val ACTION_OPEN_POWER = "com.welsanex.am300a.ACTION_OPEN_POWER"

        //退出游戏
        const val ACTION_EXIT_GAME = "com.welsanex.am300a.ACTION_EXIT_GAME"

        const val KEY_BLE_DEVICE = "key_ble_device"
        const val KEY_BLE_RECONNECT = "key_ble_reconnect"
        const val KEY_GAME_RESULT = "key_game_result"
        const val KEY_GAME_CURE_FINISH = "key_game_cure_finish"
    }
}
