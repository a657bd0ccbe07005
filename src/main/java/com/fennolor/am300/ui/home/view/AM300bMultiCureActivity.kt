/*
 * Runs one two-channel stimulation session: it reads the course from the launching intent or a
 * sticky bus event, configures the machine and shows the stimulation fragment. Machine callbacks,
 * Bluetooth state, phone-call events, back presses and onPause all go through pauseCourse.
 * pauseCourse acts only on the current fragment, and only while it is curing. When the machine
 * reports STOP, the final machine values are copied back into the course image and saved. A finish
 * dialog then appears, and the activity closes when a dialog button is pressed or an evaluation is
 * submitted.
 */
package com.fennolor.am300.ui.home.view

import android.bluetooth.BluetoothAdapter
import android.telephony.TelephonyManager
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.fennolor.am300.R
import com.fennolor.am300.data.getCourseList
import com.fennolor.am300.data.db.CourseImage
import com.fennolor.am300.data.db.CourseParam
import com.fennolor.am300.data.db.conversionCourseImage
import com.fennolor.am300.databinding.Am300bActivityCureBinding
import com.fennolor.am300.ui.dialog.view.TrainCureFinishDialog
import com.fennolor.am300.ui.home.bean.CureSoundManager
import com.fennolor.am300.ui.home.bean.SoundSource
import com.fennolor.am300.ui.home.viewmodel.PostpartumVM
import com.fennolor.am300.util.HandlerUtil
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.dialog.BtnType
import com.welsanex.module_common.dialog.CommonDialog2
import com.welsanex.module_common.dialog.CommonDialogBuilder
import com.welsanex.module_common.dialog.CommonDialogConfig
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.entity.HomeSetting
import com.welsanex.module_common.entity.LinkService
import com.welsanex.module_common.entity.MaternityInfo
import com.welsanex.module_common.entity.User
import com.welsanex.module_common.ext.replaceExpandFragment
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.module_common.view.PhoneStateEvent
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.BatteryState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.CurrentCureState
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.Param
import com.welsanex.vm.param.ParamType
import com.lib.common.mvvm.BaseFragment
import com.lib.common.rx.RxBus
import com.lib.common.rx.singleClick
import com.lib.common.util.log.KLog
import com.lib.common.utils.PhoneState
import com.lib.common.utils.Util
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AM300bMultiCureActivity:Hilt_AM300bMultiCureActivity(){
    private val mViewModel by viewModels<PostpartumVM>()
    private var mCureFragment:BaseFragment<*>? = null
    private var isPause:Boolean = false
    private var pregnantWomenInfoLiveData: LiveData<*>? = null
    override fun onBindLayout(): Am300bActivityCureBinding {
        return Am300bActivityCureBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing extra defaults the type to 2; only type 1 later gets the training finish
        // dialog with an evaluation.
        mViewModel.mType = intent.getIntExtra("key_type", 2)
        mViewModel.mTotalTimes = intent.getIntExtra("key_total_times", 0)
        mViewModel.mCurrentTimes = intent.getIntExtra("key_current_times", 0)
        mViewModel.mCourseGroup = intent.getParcelableExtra("key_course")

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding.imgBack.singleClick { // 点击关闭
            onBackPressed()
        }
        if(mViewModel.mCourseGroup !=null){
            // The course list is loaded on the IO dispatcher; switchCourseUI then hops back to the
            // main thread to touch views.
            lifecycleScope.launch(Dispatchers.IO) {
                val list = getCourseList(mViewModel.mCourseGroup!!)
                list.firstOrNull()?.let { param ->
                    switchCourseUI(conversionCourseImage(param.course))
                }
            }
        }else{
            // Without a course group in the intent, the course comes from the last sticky
            // CourseImage posted on RxBus; a null result leaves the screen without a title,
            // machine setup or fragment.
            val mCourseImage = RxBus.INSTANCE.getStickyEvent(CourseImage::class.java)
            switchCourseUI(mCourseImage)
        }

    }

    private fun switchCourseUI(course:CourseImage?){
        mViewModel.courseImage = course
        // Main.immediate runs at once when already on the main thread and otherwise posts there,
        // so this works from both callers.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            course?.run {
                mBinding.tvTitle.text = courseImagenameAd
                initMachine(this)

                val fragment = AM300bMultiStimulateFragment.newInstance(this)
                showFragment(fragment)
            }

        }
    }

    internal fun initMachine(mCourseImage:CourseImage){
        val courses = arrayListOf<Param>()
        // The first unit param drives channel A and every later one drives channel B.
        mCourseImage.unitParmList.forEachIndexed { index, courseParam ->
            val channel = when(index){
                0 -> Channel.A
                else -> Channel.B
            }

            // String fields are parsed one by one, and rise and fall times are kept as floats.
            val param = Param(Util.parseInt(courseParam.frequency), Util.parseInt(courseParam.fulseWidth),
                Util.parseFloat(courseParam.upTime), Util.parseInt(courseParam.workTime),
                Util.parseFloat(courseParam.downTime), Util.parseInt(courseParam.offTime),
                courseParam.trWave, channel
            )
            courses.add(param)
        }
        // The course length is multiplied by 60, so a 20-minute course passes 1200.
        val machineParam = MachineParam(courses, mCourseImage.lengthMinute*60,
            ParamType.Stimulate_Double)
        AM300BMachineDelegate.instance.initMachine(machineParam)
    }


    override fun initViewObservable() {
        CommonUtil.getLinkServiceInfo()?.observe(this, {
            mViewModel.linkService = LinkService.convert(it)
        })

        CommonUtil.getUser().observe(this, {
            mViewModel.user = User.convert(it)
            val mobile = mViewModel.user?.mobilePhone ?: ""
            // Observers on the previous pregnant-women LiveData are removed first, so a user
            // change does not leave an old observer writing maternityInfo.
            pregnantWomenInfoLiveData?.removeObservers(this)
            CommonUtil.getPregnantWomenInfo(mobile).also {
                pregnantWomenInfoLiveData = it
            }.observe(this, {
                mViewModel.maternityInfo = MaternityInfo.convert(it)
            })
        })

        // The home setting is read off the main thread, and updateMaxMa runs only after
        // homeSetting has been assigned.
        CoroutineScope(Dispatchers.IO).launch {
            val homeSetting = CommonUtil.getHomeSettingFromCache("00580002")
            mViewModel.homeSetting = HomeSetting.convert(homeSetting)
            mViewModel.updateMaxMa()
        }


        // 接电话暂停物理康复
        RxBus.INSTANCE.toObservable(this, PhoneStateEvent::class.java).subscribe {
            if (it.state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                KLog.d("PhoneStateReceiver", "pauseCourse")
                // When a call goes off-hook, the course is paused only if onPause has already run.
                // onPause skips pausing while the phone is ringing, so this handles that case.
                if(isPause){
                    pauseCourse()
                }
            }
        }
        // The listener must be registered before queryBattery so the battery reply reaches
        // onBattery.
        AM300BMachineDelegate.instance.registerCommonListener(iCommonListener)
        AM300BMachineDelegate.instance.queryBattery()

      //首先构建一个dialog
        val builder = CommonDialogBuilder()
        builder.setObservable(this)
       BleWrapper.state.observe(this,{
           when(it){
               BluetoothAdapter.STATE_DISCONNECTED ->{
                   // On disconnect the running course is paused before the reconnect dialog is
                   // shown.
                   pauseCourse()
                   builder.showBleDisconnectedDialog(this, BleWrapper.lastDevice)
               }
               BluetoothAdapter.STATE_CONNECTED ->{
                   // The Bluetooth dialog is dismissed one second after reconnection rather than
                   // at once.
                   HandlerUtil.mainHandler.postDelayed({
                       builder.dismissErrorBleDialog(this, "bluetoothDisconnect")
                   },1000)
               }
           }
       })

        RxBus.INSTANCE.toObservable(this, CommonDialogConfig::class.java).subscribe {
            // Button events are matched to dialogs by fragment tag, and only CommonDialog2
            // instances are handled.
            supportFragmentManager.findFragmentByTag(it.mTag)?.let { fragment->
                if (fragment !is CommonDialog2) return@let
                when(fragment.tag){
                    // Tags are compared as the decimal string of the string resource id, so
                    // dialogs must be created with that tag.
                    R.string.media_dialog_low_power_content.toString(),
                    R.string.dialog_finish.toString()->{
                            fragment.dismiss()
                            finish()
                    }
                    R.string.cure_unfinished.toString()->{
                        if(it.isBtnType == BtnType.PositiveType){
                            fragment.dismiss()
                            // Calling super skips this class's onBackPressed, so the curing check
                            // does not show the dialog again.
                            super.onBackPressed()
                        }else{
                            fragment.dismiss()
                        }
                    }
                }
            }
        }
    }

    private val iCommonListener = object :ICommonListener {

        override fun onBattery(level: Int, volMv: Int, lowTips: BatteryState) {
            super.onBattery(level, volMv, lowTips)
            KLog.d("lws", "onBattery level --> $level---$volMv")
            // The battery level is applied as a drawable level to the power icon.
            mBinding.imgPower.setImageLevel(level)
        }

        override fun onLowBattery() {
            super.onLowBattery()
            KLog.d("lws", "onLowBattery")
            pauseCourse()
            CommonDialogBuilder().createConfirmDialog(R.mipmap.ic_process_end,R.string.media_dialog_low_power_content).show(this@AM300bMultiCureActivity)
        }

        override fun currentCureState(currentCureState: CurrentCureState) {
            super.currentCureState(currentCureState)
            // Only STOP triggers anything here: the finish dialog first, then the write-back of
            // machine values.
            if(currentCureState == CurrentCureState.STOP){
                cureFinishDialog()
                val editImage = mViewModel.courseImage ?: return
                val param =  AM300BMachineDelegate.instance.getMachineParam()
                // Machine params are written back by index, 0 into unitParmList[0] and 1 into
                // unitParmList[1]. Any params beyond the second are ignored.
                param?.params?.forEachIndexed { index, param ->
                    when(index){
                        0->{
                            setParam(editImage.unitParmList[0],param)
                        }
                        1->{
                            setParam(editImage.unitParmList[1],param)
                        }
                    }
                }
                mViewModel.saveTreatResult(editImage)
            }
        }
    }


     /**
      * Copies the machine's final values into the course param as strings, including trPower from
      * stimulateValue, so the saved result reflects what actually ran.
      */
     private fun setParam(courseParam:CourseParam, param:Param){
         courseParam.trPower = param.stimulateValue.toString()
         courseParam.frequency = param.feq.toString()
         courseParam.fulseWidth = param.pulse.toString()
         courseParam.trWave = param.wave
         courseParam.downTime = param.fallTime.toString()
         courseParam.upTime = param.raseTime.toString()
         courseParam.offTime = param.restTime.toString()
         courseParam.workTime = param.stimulTime.toString()
     }

    internal fun showFragment(fragment: BaseFragment<*>){
        mCureFragment = fragment
        // The fragment reference is kept so pauseCourse and onBackPressed can query isCuring.
        replaceExpandFragment(mBinding.cureContainer.id, fragment)
    }

    private fun pauseCourse() {
        // Does nothing if no fragment is shown, the fragment is not a BaseCureFragment, or it is
        // not curing.
        mCureFragment?.let { fragment ->
            if (fragment is BaseCureFragment<*>) {
                if (fragment.isCuring()) {
                    fragment.pauseCourse()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Before any fragment is shown, back closes normally.
        if (mCureFragment == null) {
            super.onBackPressed()
            return
        }
        mCureFragment?.let { fragment ->
            if (fragment is BaseCureFragment<*>) {
                // While curing, back pauses the course and asks for confirmation; the answer
                // arrives through the CommonDialogConfig subscription.
                if (fragment.isCuring()) {
                    fragment.pauseCourse()
                    CommonDialogBuilder().createConfig(R.string.cure_unfinished).show(this)
                } else {
                    super.onBackPressed()
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        // Any countdown dialog is dismissed each time the screen resumes.
        CommonDialogUtil.dismissCountdownDialog()
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        // While the phone rings, the course is not paused here; the off-hook event pauses it
        // later.
        if (PhoneState.isRinging(this)) {
            return
        }
        pauseCourse()
    }
    /**
     * 结束弹窗
     */
    private fun cureFinishDialog(){
        CureSoundManager.playSound(this, SoundSource.cureEnd)
        // Type 1 sessions get the evaluation dialog; every other type gets a confirm dialog whose
        // button finishes the activity.
        if(mViewModel.mType == 1){
            showTrainCureFinishDialog()
        }else{
            CommonDialogBuilder().createConfirmDialog(R.mipmap.ic_estimate_pre, R.string.dialog_finish)
                .show(this)
        }
    }

    private fun showTrainCureFinishDialog() {
        // The session number shown is one past the stored count, so with 2 done out of 5 the
        // dialog receives 3 and 5.
        val dialog = TrainCureFinishDialog.newInstance(mViewModel.mCurrentTimes + 1,
            mViewModel.mTotalTimes)
        dialog.setOnResultListener(object : TrainCureFinishDialog.OnResultListener {
            override fun onResult(level: Int, evaluation: String) {
                // The evaluation is saved before the activity finishes.
                mViewModel.saveTreatEvaluation(level, evaluation)
                finish()
            }
        })
        dialog.show(supportFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        CureSoundManager.release()
        // The listener is unregistered before the machine delegate is destroyed, so no callbacks
        // reach this finished activity.
        AM300BMachineDelegate.instance.unregisterCommonListener(iCommonListener)
        AM300BMachineDelegate.instance.onDestroy()
    }


}
