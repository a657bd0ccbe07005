/*
 * Base activity for treatment screens that keeps the CureVMNew view model supplied with
 * link-service, user, maternity and home-setting data, and runs the course parameter setting
 * dialog. The dialog opens when a CourseParamSetting bus event arrives while the activity is
 * resumed, or when a subclass calls courseParamSettingDialog directly. Its callback writes edited
 * stimulation values back through setCourseParamPre on channel A. Its dismiss listener clears the
 * edit flags and the dialog reference. A Bluetooth disconnect or a start of charging pauses the
 * course through the pauseCourse hook and shows a dialog. Subclasses decide through
 * isCheckOffState whether off-state checking restarts after reconnection.
 */
package com.fennolor.am300.ui.home.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.fennolor.am300.R
import com.fennolor.am300.data.isMultiCourse
import com.fennolor.am300.event.CourseParamSetting
import com.fennolor.am300.event.SettingParamEvent
import com.fennolor.am300.ui.dialog.view.CourseParamSettingDialog
import com.fennolor.am300.ui.home.bean.StimulateCourseParam
import com.fennolor.am300.ui.home.viewmodel.CureVMNew
import com.fennolor.am300.util.HandlerUtil
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.dialog.CommonDialog2
import com.welsanex.module_common.dialog.CommonDialogBuilder
import com.welsanex.module_common.dialog.CommonDialogConfig
import com.welsanex.module_common.entity.HomeSetting
import com.welsanex.module_common.entity.LinkService
import com.welsanex.module_common.entity.MaternityInfo
import com.welsanex.module_common.entity.User
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.module_common.view.CommonDialogFragment
import com.welsanex.module_common.view.StatusBaseActivity
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.Channel
import com.lib.common.rx.RxBus
import com.lib.common.rx.post
import com.lib.common.rx.postSticky
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseCureActivity<V : ViewBinding> : StatusBaseActivity<V>() {

    protected val mViewModel: CureVMNew by viewModels()
    private var chargingDialog: CommonDialog2? = null
    /**
     * Keeps the current pregnant-women-info LiveData so its observers can be removed when the user
     * changes, rather than stacking observers for an older phone number.
     */
    private var pregnantWomenInfoLiveData: LiveData<*>? = null
    protected var courseParamSettingDialog: CourseParamSettingDialog? = null

    private val settingDialogCallback = object : CourseParamSettingDialog.Callback {

        override fun onStimulateValueChanged(param: StimulateCourseParam, value: Int) {
            // On AM300B1V3113 every value change is sent and a response is expected. Other models
            // store the parameter only when the edited course changes, with sendParam false.
            if (mViewModel.isAM300B1V3113()) {
                courseParamSettingDialog?.setCurrentSettingParam(param)

                courseParamSettingDialog?.setStimulateResponse(isSetting = true, value = value)
                mViewModel.setCourseParamPre(Channel.A, param, value)
            } else {
                if (courseParamSettingDialog?.getCurrentSettingParam() != param) {
                    courseParamSettingDialog?.setCurrentSettingParam(param)

                    mViewModel.setCourseParamPre(Channel.A, param, value, sendParam = false)
                }
            }
        }

        // If the param is not yet pre-finished, the course being edited is marked preFinish and
        // posted sticky. Otherwise, for group or trigger courses, its value is re-applied to
        // channel A. In both cases every local course is then marked preFinish and a
        // SettingParamEvent is posted.
        override fun onComplete() {
            val param = mViewModel.param
            if (param?.preFinish != true) {
                // This inner param shadows the outer one: in group mode it is the local course at
                // mCurrentIndex, which need not be mViewModel.param.
                val param = if (mViewModel.param?.groupCourse == true) {
                    mViewModel.mLocalCourseList[mViewModel.mCurrentIndex]
                } else {
                    mViewModel.param!!
                }
                param.preFinish = true
                postSticky(param)
            } else {
                if (mViewModel.isGroup || mViewModel.isNeedTrigger) {
                    mViewModel.setCourseParamPre(Channel.A, param!!, param.value, false)
                }
            }
            mViewModel.mLocalCourseList.forEach {
                it.preFinish = true
            }
            post(SettingParamEvent())
        }

        override fun onCancel() {
            val param = mViewModel.param
            // Only an already pre-finished param in group or trigger mode is re-applied on cancel,
            // with the same false fourth argument as in onComplete.
            if (param?.preFinish == true && (mViewModel.isGroup || mViewModel.isNeedTrigger)) {
                mViewModel.setCourseParamPre(Channel.A, param, param.value, false)
            }
        }

    }

    private val settingDialogDismissListener = object : CommonDialogFragment.OnDismissListener {
        // Resets settingOnlyStimulate on the param and on every local course. It then detaches the
        // callback and drops the dialog reference, so a dismissed dialog no longer reaches the
        // view model.
        override fun onDismiss() {
            mViewModel.param?.settingOnlyStimulate = false
            mViewModel.mLocalCourseList.forEach {
                it.settingOnlyStimulate = false
            }
            courseParamSettingDialog?.setCallback(null)
            courseParamSettingDialog = null
            mViewModel.isSettingShowing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, a dialog found under "tag_more_params" is given this instance's callback
        // and dismiss listener, so edits in it still reach the current view model.
        if (savedInstanceState != null) {
            courseParamSettingDialog = supportFragmentManager
                .findFragmentByTag("tag_more_params") as? CourseParamSettingDialog

            courseParamSettingDialog?.setCallback(settingDialogCallback)
            courseParamSettingDialog?.setOnDismissListener(settingDialogDismissListener)
        }

    }

    override fun initViewObservable() {
        CommonUtil.getLinkServiceInfo()?.observe(this) {
            mViewModel.linkService = LinkService.convert(it)
        }
        CommonUtil.getUser().observe(this) {
            mViewModel.user = User.convert(it)


            // With no user, an empty phone number is used; the old info LiveData is unobserved
            // before the one for the new number is observed.
            val mobilePhone = mViewModel.user?.mobilePhone ?: ""
            pregnantWomenInfoLiveData?.removeObservers(this)
            CommonUtil.getPregnantWomenInfo(mobilePhone).also {
                pregnantWomenInfoLiveData = it
            }.observe(this) { info ->
                mViewModel.maternityInfo = MaternityInfo.convert(info)
            }
        }
        // "00580001" is used when the intent carries no "key_code" extra.
        mViewModel.code = intent.getStringExtra("key_code") ?: "00580001"
        // The cache read runs on the IO dispatcher, and updateMaxMa runs only after homeSetting
        // has been assigned.
        CoroutineScope(Dispatchers.IO).launch {
            CommonUtil.getHomeSettingFromCache(mViewModel.code).also {
                mViewModel.homeSetting = HomeSetting.convert(it)
            }
            mViewModel.updateMaxMa()
        }
        RxBus.INSTANCE.toObservable(this, CourseParamSetting::class.java).subscribe({
            // Showing waits until the activity is resumed, so the dialog fragment is not committed
            // while the activity is stopped.
            lifecycleScope.launchWhenResumed {
                courseParamSettingDialog(it.finishActivity, it.showAll)
            }
        }, {})

        // 蓝牙状态
        val dialogBuilder = CommonDialogBuilder()
        dialogBuilder.setObservable(this)
        BleWrapper.state.observe(this) {
            // A disconnect marks EMG parameters as needing to be set again, pauses the course,
            // clears the dialog's stimulate response and shows the disconnect dialog for the last
            // device.
            if (it == BleWrapper.STATE_DISCONNECTED) {
                mViewModel.emgNeedSetParam = true
                pauseCourse()
                courseParamSettingDialog?.setStimulateResponse(false)
                dialogBuilder.showBleDisconnectedDialog(this, BleWrapper.lastDevice)
            } else if (it == 2) {
                HandlerUtil.mainHandler.postDelayed({
                    dialogBuilder.dismissErrorBleDialog(this, "bluetoothDisconnect")
                    if (isCheckOffState()) {
                        AM300BMachineDelegate.instance.startCheckOffState()
                    }
                }, 2000L)
            }
        }

        RxBus.INSTANCE.toObservable(this, CommonDialogConfig::class.java).subscribe { event ->
            val fragment =
                supportFragmentManager.findFragmentByTag(event.mTag)
            // The activity finishes when the event names a CommonDialog2 whose tag equals the
            // charging_tip resource id as text.
            if (fragment != null && fragment is CommonDialog2 &&
                fragment.tag == R.string.charging_tip.toString()
            ) {
                finish()
            }
        }
    }

    /**
     * In group mode, unfinished courses are collected: with showAll, every non-multi-course one,
     * and otherwise only those needing a trigger. So with showAll a multi-course course still
     * appears if it needs a trigger. Outside group mode the single param is used. An empty list
     * returns before isSettingShowing is set.
     */
    protected fun courseParamSettingDialog(finishActivity: Boolean, showAll: Boolean) {
        val list = arrayListOf<StimulateCourseParam>()
        if (mViewModel.isGroup) {
            for (i in mViewModel.mLocalCourseList.indices) {
                val param = mViewModel.mLocalCourseList[i]
                if (!param.isFinished) {
                    if (showAll && !isMultiCourse(param.course.functionTypeValue)) {
                        list.add(param)
                    } else if (param.isNeedTrigger()) {
                        list.add(param)
                    }
                }
            }
        } else {
            list.add(mViewModel.param!!)
        }
        if (list.isEmpty()) {
            return
        }
        mViewModel.isSettingShowing = true
        courseParamSettingDialog =
            CourseParamSettingDialog.newInstance(list, finishActivity).also {
                it.setCallback(settingDialogCallback)
                it.setOnDismissListener(settingDialogDismissListener)
                it.show(supportFragmentManager)
            }
    }

    abstract fun isCheckOffState(): Boolean

    /**
     * Called on Bluetooth disconnect and when charging starts; the default does nothing.
     */
    open fun pauseCourse() {

    }

    protected fun handleChargeStateChanged(isCharging: Boolean) {
        // A non-null chargingDialog blocks a second dialog while one is open, and the dismiss
        // listener clears it so the next charge can show one again. When charging stops, an open
        // dialog is dismissed.
        if (isCharging && chargingDialog == null) {
            pauseCourse()
            val builder = CommonDialogBuilder().createConfig(
                tipsImg = R.mipmap.ic_process_end,
                tips = R.string.charging_tip,
                positiveBtnTv = this.getString(R.string.app_ok)
            )
            builder.buildDialog().also {
                chargingDialog = it
                it?.setOnDismissListener {
                    chargingDialog = null
                }
            }
            builder.show(this)
        } else if (!isCharging) {
            chargingDialog?.dismiss()
        }
    }

}
