/*
 * Runs an assessment screen that reads an estimate type from the launch intent, shows a training
 * or pelvic fragment for it, and passes lifecycle, battery and phone events on to that fragment. A
 * machine listener is registered in initViewObservable and removed in onDestroy; while registered
 * it updates the battery icon and enables or disables the question button. Dialog button results
 * come back over RxBus as CommonDialogConfig and are matched on the dialog tag against string
 * resource ids turned into strings. Back, finish and pause all go through mCureFragment, and they
 * only act on it when it is a BaseCureFragment.
 */
package com.fennolor.am300.ui.home.view

import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.WindowManager
import com.fennolor.am300.R
import com.fennolor.am300.databinding.Am300bActivityCureBinding
import com.welsanex.module_common.dialog.BtnType
import com.welsanex.module_common.dialog.CommonDialog2
import com.welsanex.module_common.dialog.CommonDialogBuilder
import com.welsanex.module_common.dialog.CommonDialogConfig
import com.welsanex.module_common.ext.replaceExpandFragment
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.view.PhoneStateEvent
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.BatteryState
import com.welsanex.vm.param.CurrentCureState
import com.lib.common.mvvm.BaseFragment
import com.lib.common.rx.RxBus
import com.lib.common.rx.singleClick
import com.lib.common.util.log.KLog
import com.lib.common.utils.PhoneState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EstimateActivity : Hilt_EstimateActivity<Am300bActivityCureBinding>() {

    /**
     * The fragment shown in cureContainer. After a rotation it is looked up in the fragment
     * manager instead of being created again.
     */
    private var mCureFragment: BaseFragment<*>? = null
    /**
     * True from onPause until onResume. The off-hook handler reads it so that it pauses the course
     * only while the activity is in the background.
     */
    private var isPause = false

    override fun onBindLayout(): Am300bActivityCureBinding =
        Am300bActivityCureBinding.inflate(layoutInflater)

    override fun isCheckOffState(): Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initView() {
        if (!mViewModel.rotating) {
            mViewModel.initEstimate(this, intent.getIntExtra("estimate_type", 0))
            // Types 113 and 114 get the pelvic fragment and every other type gets the training
            // fragment. A missing extra defaults to 0, which gives the training fragment. If the
            // intent has no extras, no fragment is shown at all.
            if (mViewModel.estimateInitType != 113 && mViewModel.estimateInitType != 114) {
                if (intent.extras != null) {
                    showFragment(EstimateTrainFragment.newInstance(intent.extras!!))
                }
            } else {
                if (intent.extras != null) {
                    showFragment(EstimatePelvicFragment.newInstance(intent.extras!!))
                }
            }
        } else {
            mCureFragment =
                supportFragmentManager.findFragmentById(mBinding.cureContainer.id) as BaseFragment<*>?
        }
        mBinding.tvTitle.text = mViewModel.tvTitle
        // Only type 113 shows the question button, and only that type opens
        // EstimateQuestionActivity.
        if (mViewModel.estimateInitType == 113) {
            mBinding.estimateQuestionImg.setVisible(true)
            mBinding.estimateQuestionImg.singleClick {
                val intent = Intent(this@EstimateActivity, EstimateQuestionActivity::class.java)
                startActivity(intent)
            }
        }
        mBinding.imgBack.singleClick {
            onBackPressed()
        }
    }

    private fun showFragment(fragment: BaseFragment<*>) {
        mCureFragment = fragment
        replaceExpandFragment(mBinding.cureContainer.id, fragment)
    }

    private val iCommonListener = object : ICommonListener {
        override fun onBattery(level: Int, volMv: Int, lowTips: BatteryState) {
            super.onBattery(level, volMv, lowTips)
            mBinding.imgPower.setImageLevel(level)
        }

        override fun onChargeStateChanged(isCharging: Boolean) {
            handleChargeStateChanged(isCharging)
        }

        override fun onLowBattery() {
            super.onLowBattery()
            pauseCourse()
            CommonDialogBuilder()
                .createConfirmDialog(
                    R.mipmap.ic_process_end,
                    R.string.media_dialog_low_power_content,
                )
                .show(this@EstimateActivity)
        }

        override fun currentCureState(currentCureState: CurrentCureState) {
            // The question button is disabled while the cure state is START and enabled in every
            // other state.
            mBinding.estimateQuestionImg.setEnabled(currentCureState != CurrentCureState.START)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        KLog.i("landScape", "======activity initViewObservable====")
        AM300BMachineDelegate.getInstance().registerCommonListener(iCommonListener)
        mViewModel.getBatteryPower()
        RxBus.INSTANCE.toObservable(this, PhoneStateEvent::class.java).subscribe {
            // onPause skips pausing while the phone rings. When the call is then answered
            // (off-hook) and the activity is still paused, the course is paused here.
            if (it.state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
                KLog.d("PhoneStateReceiver", "pauseCourse")
                if (isPause) {
                    pauseCourse()
                }
            }
        }
        RxBus.INSTANCE.toObservable(this, CommonDialogConfig::class.java).subscribe { config ->
            val dialog = this.supportFragmentManager.findFragmentByTag(config.mTag)
            if (dialog != null && dialog is CommonDialog2) {
                dialog.tag?.let {
                    // Any button on the low-power dialog closes it and finishes the activity. The
                    // overridden finish also finishes the cure fragment.
                    if (it == R.string.media_dialog_low_power_content.toString()) {
                        dialog.dismiss()
                        finish()
                    } else if (it == R.string.estimate_learn_unfinished_def.toString() || it == R.string.estimate_unfinished_def.toString() || it == R.string.estimate_unfinished.toString()) {
                        // Unfinished-assessment dialog: positive button leaves the screen
                        if (config.isBtnType == BtnType.PositiveType) {
                            dialog.dismiss()
                            // This calls super rather than this class's onBackPressed, so the
                            // curing check runs only once and the unfinished dialog is not shown
                            // again.
                            super.onBackPressed()
                        } else {
                            dialog.dismiss()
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
        // Pausing is deferred while the phone is ringing. The off-hook event handles it later if
        // the call is answered.
        if (PhoneState.isRinging(this)) {
            return
        }
        pauseCourse()
    }

    override fun pauseCourse() {
        if (mCureFragment != null && mCureFragment is BaseCureFragment<*>) {
            (mCureFragment as BaseCureFragment<*>).pauseCourse()
        }
    }

    override fun onBackPressed() {
        if (mCureFragment != null) {
            // Leaving during an active course does not exit. It pauses the course and shows a
            // confirm dialog instead. The dialog's content id becomes its tag, and the RxBus
            // subscriber uses that tag to decide whether to leave.
            if (mCureFragment is BaseCureFragment<*> && (mCureFragment as BaseCureFragment<*>).isCuring()) {
                (mCureFragment as BaseCureFragment<*>).pauseCourse()
                val estimateInitType = mViewModel.estimateInitType
                // The dialog text depends on the estimate type. For example, type 113 uses
                // estimate_unfinished, type 98 (in 96..100) uses estimate_learn_unfinished_def,
                // and type 114 uses estimate_unfinished_def.
                val contentRes = if (estimateInitType == 113) {
                    R.string.estimate_unfinished
                } else if (estimateInitType in 96..100) {
                    R.string.estimate_learn_unfinished_def
                } else {
                    R.string.estimate_unfinished_def
                }
                CommonDialogBuilder()
                    .createConfig(contentRes)
                    .show(this)
                return
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }

    }

    override fun finish() {
        // The cure fragment is finished before the activity closes.
        if (mCureFragment != null && mCureFragment is BaseCureFragment<*>) {
            (mCureFragment as BaseCureFragment<*>).finish()
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        AM300BMachineDelegate.getInstance().unregisterCommonListener(iCommonListener)
        // During rotation the delegate is not torn down, so the machine session carries over to
        // the recreated activity. The listener is still unregistered here and registered again in
        // the new instance's initViewObservable.
        if (!mViewModel.rotating) {
            AM300BMachineDelegate.getInstance().onDestroy()
        }
    }
}
