/*
 * Runs a treatment session as a sequence of courses read from the CourseGroup in the intent,
 * showing one course at a time. A course of function type 29 is handed to AM300bGameActivity; any
 * other course becomes a stimulation fragment in the container. The view model holds the shared
 * state (course list, mCurrentIndex, type, finish and rotating flags), so that state survives the
 * recreation this activity triggers itself. Finish signals come from mCureFinish and from sticky
 * CureMultiMediaEvent; each one advances mCurrentIndex and calls groupCourseUI, and for later
 * courses the UI is built only when the "next course" dialog is dismissed. The device delegate's
 * listener is registered between onStart and onStop and passes battery, parameter and intensity
 * replies on to the dialogs.
 */
package com.fennolor.am300.ui.home.view

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.WindowManager
import com.fennolor.am300.R
import com.fennolor.am300.data.getMultiMedia
import com.fennolor.am300.data.db.CourseGroup
import com.fennolor.am300.data.db.CourseImage
import com.fennolor.am300.databinding.Am300bActivityCureBinding
import com.fennolor.am300.event.SettingParamEvent
import com.fennolor.am300.ui.dialog.view.TrainCureFinishDialog
import com.fennolor.am300.ui.home.bean.CureMultiMediaEvent
import com.fennolor.am300.ui.home.bean.CureSoundManager
import com.fennolor.am300.ui.home.bean.SoundSource
import com.fennolor.am300.ui.home.bean.StimulateCourseParam
import com.fennolor.am300.util.HandlerUtil
import com.fennolor.am300.view.CourseListPopWindow
import com.welsanex.module_common.dialog.BtnType
import com.welsanex.module_common.dialog.CommonDialog2
import com.welsanex.module_common.dialog.CommonDialogBuilder
import com.welsanex.module_common.dialog.CommonDialogConfig
import com.welsanex.module_common.ext.replaceExpandFragment
import com.welsanex.module_common.view.PhoneStateEvent
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.BatteryState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.SetIntensityState
import com.welsanex.vm.param.SetParamState
import com.welsanex.vm.param.StimulateState
import com.lib.common.mvvm.BaseFragment
import com.lib.common.rx.RxBus
import com.lib.common.rx.postSticky
import com.lib.common.rx.singleClick
import com.lib.common.util.getDrawableCompat
import com.lib.common.util.log.KLog
import com.lib.common.utils.PhoneState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mViewModel and mBinding come from the base classes; the binding is the layout inflated in
 * onBindLayout.
 */
@AndroidEntryPoint
class CureActivity : Hilt_CureActivity() {

    /**
     * Created in onCreate before either branch uses it, then filled with the view model's course
     * list so the title drop-down can list the courses.
     */
    private lateinit var mCourseListPop: CourseListPopWindow

    override fun onBindLayout(): Am300bActivityCureBinding {
        return Am300bActivityCureBinding.inflate(layoutInflater)
    }

    /**
     * Fragment currently in the container; after recreation it is looked up again in the fragment
     * manager, so back, pause and finish still reach it.
     */
    private var mCureFragment: BaseFragment<*>? = null
    /**
     * Only set for fragments created in groupCourseTitleChange, and used to unregister that
     * fragment's listener before the next course replaces it.
     */
    private var currentFragment: BaseCureFragment<*>? = null
    /**
     * True between onPause and onResume; it keeps the next-course sound callback from dismissing
     * the dialog while the screen is not in front.
     */
    private var isPause = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mCourseListPop = CourseListPopWindow(this)
        // A fresh start loads the course list from the intent. After the recreation requested in
        // courseCureFinishDialog, the existing list and index are reused and the attached fragment
        // is picked up instead of a new one being built.
        if (!mViewModel.rotating) {
            switchCourseUI()
        } else {
            course = mViewModel.mLocalCourseList[mViewModel.mCurrentIndex]
            mCureFragment = supportFragmentManager.findFragmentById(mBinding.cureContainer.id) as BaseFragment<*>?
            mCourseListPop.setCourseList(mViewModel.mLocalCourseList)
        }
        // A sticky course left by postSticky in groupCourseTitleChange restores the title right
        // away after recreation.
        RxBus.INSTANCE.getStickyEvent(StimulateCourseParam::class.java)?.apply { setTitle(this) }

        // A settings change while still on the first course rebuilds that course's UI, but only
        // when the first course has function type 29.
        RxBus.INSTANCE.toObservable(this, SettingParamEvent::class.java)
            .subscribe {
                if (mViewModel.mCurrentIndex == 0) {
                    val func = mViewModel.mLocalCourseList.first()
                    if (func.course.functionTypeValue == 29) {
                        groupCourseUI()
                    }
                }
            }

        // Completes the deferred finish: courseCureFinishDialog set isCureFinish and forced
        // portrait, so this recreated instance shows the evaluation dialog.
        if (mViewModel.mType == 1 && mViewModel.isCureFinish) {
            showTrainCureFinishDialog()
        }
    }


    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    override fun initView() {
        mBinding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null, getDrawableCompat(R.mipmap.ic_drop_down), null
        )
        // Toggles the course list popup, anchored under the title and shifted 50 pixels to the
        // left.
        mBinding.tvTitle.singleClick {
            if (mCourseListPop.isShowing) {
                mCourseListPop.dismiss()
            } else {
                mCourseListPop.showAsDropDown(mBinding.tvTitle, -50, 0)
            }
        }
        mBinding.imgBack.singleClick {
            onBackPressed()
        }

        // Dialogs are tagged with their string resource id turned into text. A next-course dialog
        // that survived recreation is rebound here so that dismissing it still opens the course.
        val fragment = supportFragmentManager.findFragmentByTag(R.string.dialog_param_next_course.toString())
        if (fragment != null) {
            dialog = fragment as CommonDialog2
            setNextDialog()
        }
    }

    private var course: StimulateCourseParam? = null
    /**
     * Reads the session extras and builds the course list off the main thread, then switches to
     * Main for all UI work. The key_type default of 1 selects the flow that ends with the training
     * evaluation dialog.
     */
    private fun switchCourseUI() {
        CoroutineScope(Dispatchers.IO).launch {
            mViewModel.mType = intent.getIntExtra("key_type", 1)
            mViewModel.mTotalTimes = intent.getIntExtra("key_total_times", 0)
            mViewModel.mCurrentTimes = intent.getIntExtra("key_current_times", 0)

            val parcelableExtra = intent.getParcelableExtra<CourseGroup>("key_course")
            mViewModel.initLocalCourseList(parcelableExtra)
            withContext(Dispatchers.Main) {
                mCourseListPop.setCourseList(mViewModel.mLocalCourseList)
                // The parameter setting dialog is requested only when some course is not of type
                // 29. If courseParamSettingDialog is still null after the call, every course is
                // marked preFinish. When every course is type 29, the first course is shown
                // directly.
                getFirstNormalCourse()?.let {
                    courseParamSettingDialog(true, false)
                    if (courseParamSettingDialog == null) {
                        mViewModel.mLocalCourseList.forEach { t -> t.preFinish = true }
                    }

                    val firstCourse = mViewModel.mLocalCourseList.first().course
                    if (firstCourse.functionTypeValue != 29) {
                        groupCourseUI()
                    } else {
                        groupCourseTitleChange(it)
                    }
                } ?: run {
                    groupCourseUI()
                }
            }
        }
    }

    /**
     * Linear scan that returns the first course whose function type is not 29. It returns null for
     * an empty list or for a list made only of type 29 courses.
     */
    fun getFirstNormalCourse(): StimulateCourseParam? {
        mViewModel.mLocalCourseList.forEach {
            if (it.course.functionTypeValue != 29) return it
        }
        return null
    }

    private var dialog: CommonDialog2? = null
    /**
     * Shows the course at mCurrentIndex. Index 0 is opened at once. A later index first marks the
     * course preFinish and autoStart, shows a next-course dialog and plays an announcement; the UI
     * is built only when that dialog is dismissed.
     */
    fun groupCourseUI() {
        mViewModel.mLocalCourseList.let {
            if (it.isNullOrEmpty()) return
        }

        // Guards against an index past the end, for example index 3 with three courses, so the
        // list access below cannot throw.
        if (mViewModel.mCurrentIndex >= mViewModel.mLocalCourseList.size) return
        val course = mViewModel.mLocalCourseList[mViewModel.mCurrentIndex]
        // Stored so that setNextDialog and onStart can reach the course the pending dialog belongs
        // to.
        this.course = course
        if (mViewModel.mCurrentIndex > 0) {
            course.preFinish = true
            course.autoStart = true

            val builder = CommonDialogBuilder().createConfig(
                R.mipmap.icon_voice, R.string.dialog_param_next_course,
                getString(R.string.dialog_param_jump)
            )
            // Kept in dialog so that the sound callback, onStart and setNextDialog can dismiss or
            // watch it.
            dialog = builder.buildDialog()

            builder.show(this)

            setNextDialog()

            // Announce the next course by its function type
            CureSoundManager.playSound(this, when (course.course.functionTypeValue) {
                10 -> SoundSource.enterStimulte
                12 -> SoundSource.enterTigerStimulte
                13 -> SoundSource.enterFeedback
                29 -> SoundSource.enterMeidia
                14 -> SoundSource.enterScene
                else -> SoundSource.enterStimulte
            }) {
                // When the announcement ends the dialog closes itself, which runs the dismiss
                // listener. While the screen is paused the dialog stays open, and onStart
                // dismisses it later.
                if (!isPause) dialog?.dismiss()
            }
        } else {
            groupCourseTitleChange(course)
        }
    }

    /**
     * Dismissing the next-course dialog, whether by sound end, a button or onStart, is what opens
     * the stored course. Clearing dialog stops onStart and onStop from treating it as pending.
     */
    private fun setNextDialog() {
        dialog?.setOnDismissListener {
            groupCourseTitleChange(course)
            dialog = null
        }
    }

    /**
     * Builds the UI for one course. The previous fragment's listener is dropped first, and the
     * sticky course and media events are removed so new subscribers do not receive the old course.
     */
    fun groupCourseTitleChange(course: StimulateCourseParam?) {
        currentFragment?.unregisterCommonListener()

        if (course == null) return
        RxBus.INSTANCE.removeStickyEvent(StimulateCourseParam::class.java)
        RxBus.INSTANCE.removeStickyEvent(CureMultiMediaEvent::class.java)
        setTitle(course)

        // Two consecutive entries with the same courseUUID mean a repeated course, and the repeat
        // runs without its countdown.
        if (mViewModel.mCurrentIndex > 0) {
            val preCourse = mViewModel.mLocalCourseList[mViewModel.mCurrentIndex - 1].course
            if (preCourse.courseUUID == course.course.courseUUID) {
                course.countdown = false
            }
        }

        val functionTypeValue = course.course.functionTypeValue
        // Multimedia courses are played in the game activity
        if (functionTypeValue == 29) {
            val media = getMultiMedia(course.course.courseUUID)?.apply {
                name = course.course.courseImagenameZh
                // lengthMinute is converted to seconds, for example 5 minutes gives 300.
                time = course.course.lengthMinute * 60
            }
            val bundle = Bundle().apply {
                putSerializable("key_media", media)
                putBoolean("key_is_group", true)
            }
            AM300bGameActivity.startActivity(this, bundle)
        } else {
            // Function types 10 and 15 use StimulateFragment; all other types that are not 29 use
            // TriggerStimulateFragmentNew.
            val currentFragment: BaseCureFragment<*> = when (functionTypeValue) {
                10, 15 -> StimulateFragment()
                else -> TriggerStimulateFragmentNew()
            }
            showFragment(currentFragment)
            this.currentFragment = currentFragment

            // The course is posted as a sticky event, so the new fragment still receives it when
            // it subscribes after the 200 ms delay.
            mBinding.tvTitle.postDelayed(
                { postSticky(course) }, 200
            )
        }
    }

    private fun setTitle(course: StimulateCourseParam) {
        mBinding.tvTitle.text = mViewModel.getTitle(course)
    }

    /**
     * FragmentManager rejects a transaction committed after the state has been saved, so the
     * change is dropped and mCureFragment keeps the old fragment.
     */
    private fun showFragment(fragment: BaseFragment<*>) {
        if (supportFragmentManager.isStateSaved) {
            return
        }
        mCureFragment = fragment
        replaceExpandFragment(mBinding.cureContainer.id, fragment)
    }

    /**
     * Marks the whole session finished in the view model so the state survives recreation. Type 1
     * ends with the training evaluation dialog. Any other type plays the end sound and shows a
     * confirm dialog, whose button finishes the activity through the CommonDialogConfig handler.
     */
    private fun courseCureFinishDialog() {
        mViewModel.isCureFinish = true
        if (mViewModel.mType == 1) {
            // In landscape the finish dialog is deferred: the rotating flag is set and portrait
            // requested, which recreates the activity however the phone is held, and onCreate
            // shows the dialog after recreation when mType is 1 and the cure is finished.
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mViewModel.rotating(true)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                showTrainCureFinishDialog()
            }
        } else {
            CureSoundManager.playSound(this, SoundSource.cureEnd)
            CommonDialogBuilder().createConfirmDialog(
                R.mipmap.ic_estimate_pre,
                R.string.dialog_finish
            ).show(this)
        }
    }

    /**
     * The evaluation dialog receives the 1-based number of this session: mCurrentTimes 2 out of
     * mTotalTimes 10 shows 3. Saving the rating closes the activity.
     */
    private fun showTrainCureFinishDialog() {
        CureSoundManager.playSound(this, SoundSource.cureEnd)
        val dialog = TrainCureFinishDialog.newInstance(
            mViewModel.mCurrentTimes + 1,
            mViewModel.mTotalTimes
        )
        dialog.setOnResultListener(object : TrainCureFinishDialog.OnResultListener {
            override fun onResult(level: Int, evaluation: String) {
                mViewModel.saveTreatEvaluation(level, evaluation)
                finish()
            }
        })
        dialog.show(supportFragmentManager)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Pauses the course when a call goes off-hook, but only while isPause is set, because
        // onPause skips pausing while the phone is ringing.
        RxBus.INSTANCE.toObservable(this, PhoneStateEvent::class.java).subscribe {
            if (it.state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                KLog.d("PhoneStateReceiver", "pauseCourse")
                if (isPause) pauseCourse()
            }
        }

        mViewModel.getBatteryPower()

        // A finished fragment course advances to the next index; with three courses, index 1 moves
        // to 2, while index 2 ends the session and saves the result. Nothing happens while the
        // rotating flag is set, so a value replayed after recreation does not advance again.
        mViewModel.mCureFinish.observe(this) {

            if (it == true && !mViewModel.rotating) {
                if (mViewModel.mCurrentIndex < mViewModel.mLocalCourseList.size - 1) {
                    mViewModel.mCurrentIndex++
                    groupCourseUI()
                } else {
                    courseCureFinishDialog()
                    mViewModel.saveTreatResult()
                }
            }
        }

        // Applies the same advance rule to courses run in AM300bGameActivity, delayed 500 ms on
        // the main handler; an event without the finish flag closes this activity. The sticky
        // event is removed in groupCourseTitleChange and onDestroy so it is not replayed.
        RxBus.INSTANCE.toObservableSticky(this, CureMultiMediaEvent::class.java)
            .subscribe(
                {
                    if (mViewModel.rotating) return@subscribe
                    if (it.finish) {
                        if (mViewModel.mCurrentIndex < mViewModel.mLocalCourseList.size - 1) {
                            mViewModel.mCurrentIndex++
                            HandlerUtil.mainHandler.postDelayed({ groupCourseUI() }, 500)
                            return@subscribe
                        }
                        HandlerUtil.mainHandler.postDelayed({ courseCureFinishDialog() }, 500)
                        mViewModel.saveTreatResult()
                    } else {
                        HandlerUtil.mainHandler.postDelayed({ finish() }, 500)
                    }
                },
                {
                }
            )

        // Routes dialog button events by tag. Error tips just close; the low-power and finish
        // dialogs close the activity; the unfinished-cure prompt leaves only on the positive
        // button; the next-course dialog stops its sound before closing.
        RxBus.INSTANCE.toObservable(this, CommonDialogConfig::class.java).subscribe {
            val fragment = supportFragmentManager.findFragmentByTag(it.mTag) ?: return@subscribe
            if (fragment !is CommonDialog2) return@subscribe
            when (fragment.tag) {
                R.string.dialog_param_setting_err.toString() -> {
                    fragment.dismiss()
                }
                R.string.media_dialog_low_power_content.toString(),
                R.string.dialog_finish.toString() -> {
                    fragment.dismiss()
                    finish()
                }
                R.string.cure_unfinished.toString() -> {
                    if (it.isBtnType == BtnType.PositiveType) {
                        fragment.dismiss()
                        // Calling super skips this class's own back handling, which would
                        // otherwise pause the course and ask again.
                        super.onBackPressed()
                    } else {
                        fragment.dismiss()
                    }
                }
                R.string.dialog_param_next_course.toString() -> {
                    CureSoundManager.stop()
                    fragment.dismiss()
                }
            }
        }
    }

    /**
     * A next-course dialog still pending when the screen returns is dismissed with autoStart
     * cleared. Its course then opens through the dismiss listener but does not start by itself.
     */
    override fun onStart() {
        super.onStart()
        AM300BMachineDelegate.getInstance().registerCommonListener(iCommonListener)
        if (dialog != null) {
            course?.autoStart = false
            dialog!!.dismiss()
            dialog = null
        }
    }

    override fun onStop() {
        super.onStop()
        // Device callbacks stop while the screen is not visible, and the announcement of a pending
        // next-course dialog is silenced.
        AM300BMachineDelegate.getInstance().unregisterCommonListener(iCommonListener)
        if (dialog != null) {
            CureSoundManager.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        // While the phone is ringing, pausing is left to the off-hook handler in
        // initViewObservable.
        if (PhoneState.isRinging(this)) return
        pauseCourse()
    }

    private var lastProbeTips: String = ""

    /**
     * Device callbacks from AM300BMachineDelegate, active from onStart to onStop.
     */
    private val iCommonListener = object : ICommonListener {

        override fun onSetParamReply(stimulateState: SetParamState) {
            super.onSetParamReply(stimulateState)
            // After a low battery warning the course is already paused, so parameter replies are
            // ignored.
            if (mViewModel.isLowBattery) return
            // A failed parameter set while the device rests shows an error tip and pauses the
            // course. On the model checked by isAM300B1V3113, the settings dialog also gets a
            // failed response carrying channel A's value, or 0 when there is none.
            if (AM300BMachineDelegate.getInstance().getCurrentStimulateState() == StimulateState.REST &&
                stimulateState == SetParamState.FAIL
            ) {
                CommonDialogBuilder().createGravityTips(R.string.dialog_param_setting_err, Gravity.START).show(this@CureActivity)
                pauseCourse()
                if (AM300BMachineDelegate.getInstance().isAM300B1V3113()) {
                    courseParamSettingDialog?.setStimulateResponse(
                        false,
                        AM300BMachineDelegate.getInstance().getParam(Channel.A)?.stimulateValue ?: 0
                    )
                }
            }
        }

        override fun courseStimulateValue(channel: Channel, value: Int) {
            // Only channel A values reach the settings dialog; a value counts as accepted while
            // the intensity state is SET or SETTING.
            if (channel == Channel.B) return
            val currentSetIntensityState = AM300BMachineDelegate.getInstance().getCurrentSetIntensityState()
            val isSuccess =
                currentSetIntensityState == SetIntensityState.SET ||
                        currentSetIntensityState == SetIntensityState.SETTING
            courseParamSettingDialog?.setStimulateResponse(isSuccess, value)
        }

        override fun stimulateState(stimulateState: StimulateState) {
            super.stimulateState(stimulateState)
            if (AM300BMachineDelegate.getInstance().isAM300B1V3113()) {
                courseParamSettingDialog?.setStimulateResponse(stimulateState != StimulateState.REST)
            }
        }

        override fun onBattery(level: Int, volMv: Int, lowTips: BatteryState) {
            KLog.d("lws", "onBattery level --> $level---$volMv")
            // The battery level is shown through the drawable level of the power image.
            mBinding.imgPower.setImageLevel(level)
        }

        override fun onChargeStateChanged(isCharging: Boolean) {
            handleChargeStateChanged(isCharging)
        }

        override fun onLowBattery() {
            // The flag makes onSetParamReply ignore later replies. The confirm dialog's button
            // closes the activity through the CommonDialogConfig handler.
            mViewModel.isLowBattery = true
            pauseCourse()
            CommonDialogBuilder().createConfirmDialog(
                R.mipmap.ic_process_end, R.string.media_dialog_low_power_content
            ).show(this@CureActivity)
        }
    }

    /**
     * When the current fragment is not a BaseCureFragment, back is ignored; without a fragment it
     * leaves the screen. While curing, the course is paused and confirmation is requested.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val fragment = mCureFragment
        if (fragment is BaseCureFragment<*>) {
            if (fragment.isCuring()) {
                fragment.pauseCourse()
                CommonDialogBuilder().createConfig(R.string.cure_unfinished).show(this)
            } else {
                super.onBackPressed()
            }
        } else if (fragment == null) {
            super.onBackPressed()
        }
    }

    override fun pauseCourse() {
        val fragment = mCureFragment
        // The isAdded check keeps a fragment that is not attached from being paused.
        if (fragment is BaseCureFragment<*> && fragment.isAdded) {
            fragment.pauseCourse()
        }
    }

    /**
     * Returns false whenever no attached cure fragment is present.
     */
    override fun isCheckOffState(): Boolean {
        val fragment = mCureFragment
        if (fragment is BaseCureFragment<*>) {
            if (fragment.isAdded) {
                return fragment.isCheckOffState()
            }
        }
        return false
    }

    /**
     * Lets the cure fragment run its own finish before the activity closes; the dialog handlers
     * and the evaluation result all end up here.
     */
    override fun finish() {
        val fragment = mCureFragment
        if (fragment is BaseCureFragment<*>) {
            fragment.finish()
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a rotation recreation the session continues, so the helper and the device
        // delegate are destroyed only when the activity really ends. Sound and sticky events are
        // released every time.
        if (!mViewModel.rotating) {
            mViewModel.adjustStimulateValueHelper.destroy()
            AM300BMachineDelegate.getInstance().onDestroy()
        }

        CureSoundManager.release()

        RxBus.INSTANCE.removeStickyEvent(CourseImage::class.java)
        RxBus.INSTANCE.removeStickyEvent(CureMultiMediaEvent::class.java)
    }
}
