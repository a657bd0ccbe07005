/*
 * Hosts one cure course on screen: on a fresh start it reads the sticky Course from RxBus, posts a
 * StimulateCourseParam for it and shows a stimulation fragment, while after recreation it takes
 * back the fragment the fragment manager restored. Back, pause, answered calls, low battery and
 * failed parameter replies from the AM300B machine delegate all lead into pauseCourse, which
 * reaches the fragment only when it is an added BaseCureFragment. Dialogs are built with
 * CommonDialogBuilder, and their button results return as CommonDialogConfig events on RxBus,
 * which initViewObservable matches by dialog tag. The machine listener is registered in onCreate
 * and unregistered in onDestroy.
 */
package com.fennolor.am300.ui.home.view

import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.WindowManager
import com.fennolor.am300.R
import com.fennolor.am300.data.db.Course
import com.fennolor.am300.databinding.Am300bActivityCureBinding
import com.fennolor.am300.ui.home.bean.CureSoundManager
import com.fennolor.am300.ui.home.bean.SoundSource
import com.fennolor.am300.ui.home.bean.StimulateCourseParam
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
import com.lib.common.util.log.KLog
import com.lib.common.utils.PhoneState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomCureActivity:Hilt_CustomCureActivity() {
    /**
     * True from onPause until the next onResume; the off-hook handler pauses the course only while
     * this is set.
     */
    private var isPause = false
    /**
     * The fragment in cureContainer, set by showFragment or looked up after recreation; it stays
     * null when no Course was posted.
     */
    private var mCureFragment: BaseFragment<*>? = null

    override fun onBindLayout(): Am300bActivityCureBinding {
        return Am300bActivityCureBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A null state means a fresh start, so the course UI is built here; otherwise the fragment
        // manager has already restored the fragment and only the reference is recovered.
        val notStartCoroutine = savedInstanceState == null
        AM300BMachineDelegate.getInstance().registerCommonListener(iCommonListener)
        if (notStartCoroutine) {
            mViewModel.rotating(false)
            switchCourseUI()
        }else{
            mViewModel.rotating(true)
            mCureFragment = supportFragmentManager.findFragmentById(mBinding.cureContainer.id) as BaseFragment<*>?
        }
        setTitle(mViewModel.param?.course)
        mBinding.imgBack.setOnClickListener {
            onBackPressed()
        }

    }

    override fun initView() {}

    private fun setTitle(param: Course?) {
        param?.let {
            mBinding.tvTitle.text = param.courseImagenameAd
        }
    }

    /**
     * Without a fragment, back leaves the screen. While a BaseCureFragment is curing, the course is
     * paused and the cure_unfinished dialog decides, in the dialog handler below.
     */
    override fun onBackPressed() {
        val fragment = mCureFragment
        if (fragment != null){
            if (fragment is BaseCureFragment<*>){
                if (fragment.isCuring()){
                    fragment.pauseCourse()
                    // The dialog is tagged with cure_unfinished; its positive button leaves the
                    // screen in the RxBus handler, and any other button only dismisses it, so the
                    // course stays paused.
                    CommonDialogBuilder().createConfig(R.string.cure_unfinished).show(this)
                }else {
                    super.onBackPressed()
                }
            }

        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        val fragment = mCureFragment
        if (fragment != null){
            if (fragment is BaseCureFragment<*>){
                // The cure fragment gets its own finish first, on every path that closes the
                // screen, including the low-power and course-finished dialogs.
                fragment.finish()
            }
        }
        super.finish()
    }

    private fun switchCourseUI() {
        // Main.immediate runs the block at once when already on the main thread, so the fragment
        // is normally chosen before onCreate returns.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            // If no Course was posted, no fragment is shown, and pause and finish do nothing;
            // back leaves the screen.
            val course = RxBus.INSTANCE.getStickyEvent(Course::class.java)
            course?.let {
                setTitle(course)
                // function type 10 is a plain stimulation course, everything else is trigger stimulation
                val fragment = when(course.functionTypeValue){
                    10 ->{
                        StimulateFragment()
                    }
                    else-> TriggerStimulateFragmentNew()
                }
                // The parameters are posted sticky before the fragment is attached, so the
                // fragment can still read them after it subscribes.
                postSticky(StimulateCourseParam(0, course = course, preFinish = true, groupCourse = false))
                showFragment(fragment)
            }

        }
    }

    private fun showFragment(fragment: BaseFragment<*>) {
        // The reference is stored before the transaction, so pause, back and finish see the new
        // fragment right away.
        mCureFragment = fragment
        replaceExpandFragment(mBinding.cureContainer.id, fragment)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        RxBus.INSTANCE.toObservable(this, PhoneStateEvent::class.java).subscribe {
            when(it.state){
                // Only the off-hook state is handled, and only while paused; onPause skips pausing
                // while the phone rings, so answering the call is what pauses the course.
                TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                    KLog.d("PhoneStateReceiver", "pauseCourse")
                    if (isPause){
                        pauseCourse()
                    }
                }
            }
        }
        mViewModel.getBatteryPower()
        // When the view model reports the course finished, the finish dialog appears and the
        // result is saved; that dialog's button event later closes the screen.
        mViewModel.mCureFinish.observe(this) {
            if (it){
                courseCureFinishDialog()
                mViewModel.saveTreatResult()
            }
        }
        RxBus.INSTANCE.toObservable(this, CommonDialogConfig::class.java).subscribe { config ->
            val dialog = supportFragmentManager.findFragmentByTag(config.mTag)
            dialog?.let {
                if (it is CommonDialog2){
                    val tag = it.tag
                    when(tag){
                        R.string.dialog_param_setting_err.toString() ->{
                            it.dismiss()
                        }
                        // Low power and a finished course both end the screen through finish,
                        // which finishes the cure fragment first.
                        R.string.media_dialog_low_power_content.toString(), R.string.dialog_finish.toString() ->{
                            it.dismiss()
                            this@CustomCureActivity.finish()
                        }
                        R.string.cure_unfinished.toString() ->{
                            when(config.isBtnType){
                                BtnType.PositiveType ->{
                                    it.dismiss()
                                    // Calling super here skips this class's onBackPressed, so the
                                    // curing check and its dialog are not repeated and the screen
                                    // closes.
                                    super.onBackPressed()
                                }
                                else -> { it.dismiss() }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        // While the phone rings, pausing is left to the later off-hook event.
        if (PhoneState.isRinging(this)){
            return
        }
        pauseCourse()
    }

    override fun pauseCourse() {
        with(mCureFragment){
            this?:return
            // The course is paused only on a BaseCureFragment that is currently added to the
            // activity.
            if (this is BaseCureFragment<*> && isAdded) {
                pauseCourse()
            }
        }
    }

    override fun isCheckOffState(): Boolean {
        // Without an added BaseCureFragment the answer is false.
        if (mCureFragment is BaseCureFragment<*> && mCureFragment?.isAdded == true){
            return (mCureFragment as BaseCureFragment<*>).isCheckOffState()
        }
        return false
    }

    private fun courseCureFinishDialog() {
        CureSoundManager.playSound(this, SoundSource.cureEnd)
        CommonDialogBuilder()
            .createConfirmDialog(
                tipsImg = R.mipmap.ic_estimate_pre,
                tips = R.string.dialog_finish
            )
            .show(this)
    }


    private val iCommonListener = object : ICommonListener {
        override fun onSetParamReply(stimulateState: SetParamState) {
            super.onSetParamReply(stimulateState)
            // Once low battery is reported, parameter failures show no further error, so only the
            // low-power dialog stays up.
            if (mViewModel.isLowBattery) return
            // The error applies only when the machine is at REST and the reply is FAIL; then the
            // tip shows, the course pauses and, on the V3113 unit, the parameter dialog is told
            // stimulation is off, with channel A's stimulate value or 0 when channel A has no
            // parameters.
            if (AM300BMachineDelegate.getInstance().getCurrentStimulateState() == StimulateState.REST &&
                stimulateState == SetParamState.FAIL) {
                val dialog = CommonDialogBuilder()
                    .createGravityTips(R.string.dialog_param_setting_err, Gravity.START)
                dialog.show(this@CustomCureActivity)
                pauseCourse()
                if (AM300BMachineDelegate.getInstance().isAM300B1V3113()){
                    courseParamSettingDialog?.let {
                        val param = AM300BMachineDelegate.getInstance().getParam(Channel.A)
                        it.setStimulateResponse(false, param?.stimulateValue ?: 0)
                    }
                }
            }
        }

        override fun courseStimulateValue(channel: Channel, value: Int) {
            // Only channel A values reach the dialog; the response counts as setting while the
            // intensity state is SET or SETTING.
            if (channel == Channel.B) return
            val currentSetIntensityState = AM300BMachineDelegate.getInstance().getCurrentSetIntensityState()
            val isSetIntensity = currentSetIntensityState == SetIntensityState.SET || currentSetIntensityState == SetIntensityState.SETTING
            courseParamSettingDialog?.setStimulateResponse(isSetIntensity, value)
        }

        override fun stimulateState(stimulateState: StimulateState) {
            super.stimulateState(stimulateState)
            if (AM300BMachineDelegate.getInstance().isAM300B1V3113()){
                // On the V3113 unit, the dialog reports stimulation as active in every state
                // except REST.
                courseParamSettingDialog?.setStimulateResponse(stimulateState != StimulateState.REST)
            }
        }

        override fun onBattery(level: Int, volMv: Int, lowTips: BatteryState) {
            // The battery level becomes the image level of the power icon.
            mBinding.imgPower.setImageLevel(level)
        }

        override fun onChargeStateChanged(isCharging: Boolean) {
            this@CustomCureActivity.handleChargeStateChanged(isCharging)
        }

        override fun onLowBattery() {
            // The flag is set before pausing, so a failed parameter reply that arrives afterwards
            // adds no error dialog.
            mViewModel.isLowBattery = true
            this@CustomCureActivity.pauseCourse()
            val dialog = CommonDialogBuilder().createConfirmDialog(tipsImg = R.mipmap.ic_process_end, tips = R.string.media_dialog_low_power_content)
            dialog.show(this@CustomCureActivity)
        }
    }

    private var lastProbeTips = ""

    override fun onDestroy() {
        super.onDestroy()

        // The listener is removed on every destroy, so callbacks never reach a destroyed
        // activity's views.
        AM300BMachineDelegate.getInstance().unregisterCommonListener(iCommonListener)
        // The machine delegate is torn down only when the activity is not being destroyed for a
        // configuration change such as a rotation.
        if (!isChangingConfigurations) AM300BMachineDelegate.getInstance().onDestroy()
        // The sound manager is released on every destroy, rotations included, unlike the machine
        // delegate above.
        CureSoundManager.release()
    }
}
