/*
 * Turns broadcasts from the game side into EMG power control on the AM300B machine, Bluetooth
 * connect or disconnect, teardown when the game exits, and saving of finished game results.
 * onReceive picks one branch per intent action; a finished game is handed to saveGameRecord. For a
 * single game, saveGameRecord builds a RecordResult, stores it locally and uploads a treatment
 * record. For a group game, it queues the result in multiMediaScoreTmp under the course id
 * instead. startEmgRunnable is shared by the open-power and close-power branches, so a delayed EMG
 * start can still be cancelled by a later power-off.
 */
package com.fennolor.am300.receiver

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.fennolor.am300.App
import com.fennolor.am300.R
import com.fennolor.am300.data.db.MultiMediaRecord
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.data.multiMediaScoreTmp
import com.fennolor.am300.data.source.local.AppDatabase
import com.fennolor.am300.event.CureFinishEvent
import com.fennolor.am300.game.GameHandler
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.manager.SyncDataManger
import com.fennolor.am300.ui.home.bean.CureMultiMediaEvent
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.util.DateUtil
import com.fennolor.am300.util.HandlerUtil
import com.fennolor.am300.util.SPUtil
import com.fennolor.am300.util.Util
import com.welsanex.ble.BleWrapper
import com.welsanex.game.data.GameResult
import com.welsanex.module_common.entity.LinkService
import com.welsanex.module_common.entity.MaternityInfo
import com.welsanex.module_common.entity.User
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.ParamType
import com.lib.common.rx.RxBus
import com.lib.common.rx.postSticky
import com.lib.common.util.log.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.LinkedList

class GameBridgeReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "GameBridgeReceiver"

        const val ACTION_FINISH_GAME = "com.welsanex.am300b.ACTION_FINISH_GAME"

        const val ACTION_OPEN_POWER = "com.welsanex.am300b.ACTION_OPEN_POWER"

        const val ACTION_EXIT_GAME = "com.welsanex.am300b.ACTION_EXIT_GAME"

        const val ACTION_RECONNECT_BLE = "com.welsanex.am300b.ACTION_RECONNECT_BLE"

        const val ACTION_CLOSE_POWER = "com.welsanex.am300b.ACTION_CLOSE_POWER"

        const val KEY_GAME_RESULT = "key_game_result"

        const val KEY_GAME_CURE_FINISH = "key_game_cure_finish"

        const val KEY_IS_GROUP = "key_is_group"

        const val KEY_BLE_RECONNECT = "key_ble_reconnect"

        const val KEY_BLE_DEVICE = "key_ble_device"
    }

    /**
     * Kept as a single instance so that removeCallbacks in the close-power branch matches exactly
     * the runnable posted by the open-power branch.
     */
    private val startEmgRunnable = Runnable { AM300BMachineDelegate.getInstance().startEmg() }

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            ACTION_CLOSE_POWER -> {
                // The pending start is dropped before EMG is stopped; otherwise a start posted
                // less than a second earlier could switch EMG back on after power-off.
                HandlerUtil.mainHandler?.removeCallbacks(startEmgRunnable)
                AM300BMachineDelegate.getInstance().stopEmg()
                AM300BMachineDelegate.getInstance().stopCheckOffState()
                AM300BMachineDelegate.getInstance().stopTimer()
            }

            ACTION_OPEN_POWER -> {
                // The machine is always re-initialised for EMG only with an empty parameter list,
                // whichever hardware variant follows.
                AM300BMachineDelegate.getInstance().initMachine(
                    MachineParam(
                        mutableListOf(),
                        12000,
                        ParamType.EMG_ONLY
                    )
                )
                // The V3113 variant first clears isPre and the course parameters, then starts EMG
                // after 1000 ms on the main handler. V3200 and B2 machines start at once and also
                // begin checking the off state. Any other variant is initialised but never
                // started. If mainHandler is null, the delayed start is silently skipped.
                if (AM300BMachineDelegate.getInstance().isAM300B1V3113()) {
                    AM300BMachineDelegate.getInstance().getMachineParam()?.let {
                        it.isPre = false
                        AM300BMachineDelegate.getInstance().setCourseParam(mutableListOf())
                    }
                    HandlerUtil.mainHandler?.postDelayed(startEmgRunnable, 1000)
                } else if (AM300BMachineDelegate.getInstance().isAM300B1V3200() || AM300BMachineDelegate.getInstance().isAM300B2Machine()) {
                    AM300BMachineDelegate.getInstance().startEmg()
                    AM300BMachineDelegate.getInstance().startCheckOffState()
                }
            }

            ACTION_FINISH_GAME -> {
                // A missing or wrongly typed extra yields null, in which case nothing is saved.
                val gameResult =
                    intent.getParcelableExtra<GameResult>(KEY_GAME_RESULT)
                gameResult?.let {
                    saveGameRecord(it)
                }
            }

            ACTION_EXIT_GAME -> {
                val isGroup = intent.getBooleanExtra(KEY_IS_GROUP, false)
                val isCureFinish = intent.getBooleanExtra(KEY_GAME_CURE_FINISH, false)
                // A group exit only posts a sticky event carrying the cure-finished flag and keeps
                // the machine delegate alive. A single exit destroys the delegate. GameHandler is
                // destroyed in both cases.
                if (isGroup) {
                    val cureMultiMediaEvent = CureMultiMediaEvent()
                    cureMultiMediaEvent.finish = isCureFinish
                    postSticky(cureMultiMediaEvent)
                } else {
                    AM300BMachineDelegate.getInstance().onDestroy()
                }

                GameHandler.destroy()
            }

            ACTION_RECONNECT_BLE -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(KEY_BLE_DEVICE)
                val reconnect = intent.getBooleanExtra(KEY_BLE_RECONNECT, false)
                // When reconnect is true but no device was sent, nothing happens. When it is
                // false, the link is dropped whether or not a device was sent.
                if (reconnect) {
                    device?.let { BleWrapper.connect(it) }
                } else {
                    BleWrapper.disconnect()
                }
            }
        }
    }

    private fun saveGameRecord(gameResult: GameResult) {
        // The parts are not zero-padded and the month is shifted because Calendar.MONTH counts
        // from 0, so the fifth day of March is written as year/3/5.
        val year = Calendar.getInstance()[Calendar.YEAR].toString()
        val month = (Calendar.getInstance()[Calendar.MONTH] + 1).toString()
        val day = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString()
        KLog.d(TAG, "历史最高分：${gameResult.maxScore} 当前分：${gameResult.score}")

        // Keep the best score per game mode
        if (gameResult.score > gameResult.maxScore) {
            // Only a strictly higher score is stored, so a tie with maxScore keeps the old value.
            // Indexes other than 0 to 3 are never written to preferences.
            when (gameResult.index) {
                3 -> {
                    KLog.d(TAG, "保存力量训练分数：${gameResult.score}")
                    SPUtil.put("power", gameResult.score)
                }

                2 -> {
                    KLog.d(TAG, "保存耐力训练分数：${gameResult.score}")
                    SPUtil.put("endurance", gameResult.score)
                }

                1 -> {
                    KLog.d(TAG, "保存标准多媒体分数：${gameResult.score}")
                    SPUtil.put("standard", gameResult.score)
                }

                0 -> {
                    KLog.d(TAG, "保存放松多媒体分数：${gameResult.score}")
                    SPUtil.put("relax", gameResult.score)
                }
            }
        }

        // Built for both branches but inserted into the database only in the single-game branch
        // below.
        val multiMediaRecord = MultiMediaRecord(
            Util.getUUID(),
            DataManager.userId,
            "$year/$month/$day",
            gameResult.index,
            gameResult.score
        )
        val courseId = gameResult.courseId

        // Every id is a fresh UUID. caseReview is linked to caseHst by copying its casehstUUID, so
        // the two always share one case id.
        RecordResult().apply {
            id = Util.getUUID()
            caseHst.apply {
                casehstUUID = Util.getUUID()
                courseDuration = "${gameResult.time}"
                courseName = gameResult.name
                courseUUID = courseId
                courseType = "29"
            }
            caseReview.apply {
                caseReviewUUID = Util.getUUID()
                casehstUUID = caseHst.casehstUUID
                courseTime = gameResult.time
                courseImageName = gameResult.name
                gamePoint = gameResult.score.toFloat()
            }
            emgData.emgA = gameResult.aEmg ?: emptyList()
            deviceInfo = SyncDataManger.getDeviceInfo()
        }.let {
            if (!gameResult.isGroup) {
                // This coroutine is not tied to the receiver and keeps running on the IO
                // dispatcher after onReceive has returned.
                CoroutineScope(Dispatchers.IO).launch {
                    AppDatabase.getInstance().multiMediaRecordDao().insert(multiMediaRecord)

                    // Each lookup may return null, and later steps fall back to defaults in that
                    // case.
                    val link = CommonUtil.getLinkServiceInfoSync()?.let { linkService ->
                        LinkService.convert(
                            linkService
                        )
                    }
                    val user = CommonUtil.getUserSync()?.let { localUser -> User.convert(localUser) }

                    // With no user, the maternity lookup is made with an empty phone string.
                    val maternityInfo =
                        CommonUtil.getPregnantWomenInfoSync(user?.mobilePhone ?: "")?.let { info -> MaternityInfo.convert(info) }

                    it.patientInfo.apply {
                        // The patient id falls back to the local user id when no link service is
                        // found. The remaining patient fields are set only when a user exists.
                        patientId = link?.patientCaseId ?: DataManager.userId
                        user?.let { u ->
                            name = u.name
                            phone = u.mobilePhone
                            birthday = u.birthday
                            deviceSn = BleWrapper.getDeviceSn()
                            age = com.welsanex.module_common.util.DateUtil.getAge(birthday)
                            // Any sex value other than "F", null included, gets the male label.
                            // Only the two named labourWay values are mapped, and every other
                            // value, including a missing maternity record, falls through to the
                            // last label.
                            gender = if (u.sex == "F") "女" else "男"
                            fertility =
                                if (maternityInfo?.labourWay == "EUTHOCIA") "顺产" else if (maternityInfo?.labourWay == "CESAREAN") "剖腹产" else "其他"
                        }
                    }

                    // Unlike patientId, patientUUID falls back to an empty string rather than the
                    // user id.
                    it.caseHst.patientUUID = link?.patientCaseId ?: ""
                    // One timestamp is reused for every create, update and finish field, so all
                    // the records saved here carry the same time.
                    val nowTime = DateUtil.getCurrentDateTime()
                    val treatDetail = TreatDetail().apply {
                        userId = DataManager.userId
                        // orderId and recordId are new UUIDs that the TreatRecord below copies,
                        // which is what ties the detail and the record together.
                        orderId = Util.getUUID()
                        recordId = Util.getUUID()
                        createTime = nowTime
                        updateTime = nowTime
                        finishedTime = nowTime
                        deviceSn = BleWrapper.getDeviceSn()

                        val list: MutableList<TreatDetail.Course> = mutableListOf()
                        val course = TreatDetail.Course()
                        course.apply {
                            this.courseId = courseId
                            this.courseName = gameResult.name
                            this.time = gameResult.time
                            this.courseType = 29
                            this.order = 0
                            this.score = gameResult.score.toFloat()
                            // The file name is derived from casehstUUID, the same id passed to
                            // saveWaveData below, so the course points at the wave file saved for
                            // this result.
                            this.fileName =
                                if (!TextUtils.isEmpty(it.caseHst.casehstUUID)) it.caseHst.casehstUUID + ".json" else ""
                            this.version = "14"
                        }
                        list.add(course)

                        // The game is stored as a course group with exactly one course, so
                        // totalTime equals that course's time and the group id and name reuse the
                        // course's own.
                        totalTime = gameResult.time
                        this.courseGroupId = courseId
                        this.courseGroupName = gameResult.name
                        courseList = list
                    }
                    // Group fields, total time and course list come from treatDetail rather than
                    // from gameResult, so the two records stay consistent.
                    val treatRecord = TreatRecord().apply {
                        orderId = treatDetail.orderId
                        recordId = treatDetail.recordId
                        userId = DataManager.userId
                        createTime = nowTime
                        finishedTime = nowTime
                        this.courseGroupId = treatDetail.courseGroupId
                        this.courseGroupName = treatDetail.courseGroupName
                        totalTime = treatDetail.totalTime
                        courseList = treatDetail.courseList
                        moduleName = App.context.getString(R.string.func_game)
                        type = 2
                        code = "00580001"
                    }
                    it.caseHst.createDate = nowTime
                    it.caseHst.updateTime = nowTime

                    // Inside this coroutine the steps run in order: wave data is saved, then the
                    // treatment is inserted, then it is uploaded, and only after that is
                    // CureFinishEvent posted on the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        DataManager.saveWaveData(treatRecord.orderId, it.caseHst.casehstUUID, it)

                        DataManager.insertTreat(treatRecord, treatDetail)
                        SyncDataManger.uploadTreat(treatRecord)

                        withContext(Dispatchers.Main){
                            RxBus.INSTANCE.post(CureFinishEvent(0))
                        }
                    }
                }
            } else {
                // Group results are appended per course id, and the LinkedList is created and
                // registered the first time that course is seen.
                var courseRecords = multiMediaScoreTmp[courseId]
                if (courseRecords == null) {
                    courseRecords = LinkedList()
                    multiMediaScoreTmp[courseId] = courseRecords
                }
                courseRecords.add(it)
            }
        }
    }

}
