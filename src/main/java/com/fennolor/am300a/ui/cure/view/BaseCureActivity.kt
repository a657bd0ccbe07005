/*
 * Base screen for a running course that ties the machine, the Bluetooth link and the charger to
 * the UI. initViewObservable registers the subclass's machine listener and copies the current user
 * into the view model. It also subscribes to Bluetooth state and to dialog events from RxBus, and
 * onDestroy unregisters the listener. Subclasses supply pauseCure and isCheckOffState, which are
 * called on a Bluetooth disconnect, on a reconnect and when charging starts.
 */
package com.fennolor.am300a.ui.cure.view

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.welsanex.am300a.R
import com.fennolor.am300a.common.StatusActivity
import com.fennolor.am300a.ui.cure.viewmodel.CureViewModel
import com.welsanex.ble.BleWrapper
import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.module_common.dialog.CommonDialog2
import com.welsanex.module_common.dialog.CommonDialogBuilder
import com.welsanex.module_common.dialog.CommonDialogConfig
import com.welsanex.module_common.entity.User
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.RxBus

abstract class BaseCureActivity<V : ViewDataBinding, VM : BaseViewModel> :
    StatusActivity<V, VM>() { //基础的疗程运行界面行为
    abstract fun getCommonListener(): ICommonListener

    override fun initViewObservable() {
        // onDestroy unregisters whatever getCommonListener returns at that time, so both calls are
        // expected to yield the same listener instance.
        AM300BMachineDelegate.instance.registerCommonListener(getCommonListener())

        // 获取当前用户信息，初始化治疗信息用户，刷新UI
        CommonUtil.getUser().observe(this, Observer {
            (mViewModel as CureViewModel).user = User.convert(it)
        })

        // 设备连接状态订阅
        val dialogBuilder = CommonDialogBuilder()
        dialogBuilder.setObservable(this)
        // On a disconnect the course is paused before the dialog appears. On a connect the dialog
        // waits 1000 ms before closing. Other states are ignored.
        BleWrapper.state.observe(this, androidx.lifecycle.Observer {
            when (it) {
                BleWrapper.STATE_DISCONNECTED -> {
                    pauseCure()
                    dialogBuilder.showBleDisconnectedDialog(
                        this,
                        BleWrapper.lastDevice,
                        btnRes = R.drawable.am300a_bg_btn_confirm
                    )
                }
                BleWrapper.STATE_CONNECTED -> {
                    HandlerUtil.getMainHandler().postDelayed(
                        {
                            // Dismisses the dialog registered under the tag "bluetoothDisconnect",
                            // then restarts the off-state check only if the subclass turns
                            // isCheckOffState on.
                            dialogBuilder.dismissErrorBleDialog(
                                this@BaseCureActivity,
                                "bluetoothDisconnect"
                            )
                            if (isCheckOffState) {
                                AM300BMachineDelegate.instance.startCheckOffState()
                            }
                        },
                        1000
                    )
                }
            }
        })

        // dialog
        RxBus.INSTANCE.toObservable(this, CommonDialogConfig::class.java)
            .subscribe { config ->
                val fragment = supportFragmentManager.findFragmentByTag(config.mTag)
                // Reacts only when the tagged fragment is a CommonDialog2 whose tag equals the
                // charging tip's resource id written as a decimal string; then the screen
                // finishes.
                if (fragment != null && fragment is CommonDialog2) {
                    if (fragment.tag == R.string.am300a_charging_tip.toString()) {
                        finish()
                    }
                }
            }
    }

    /**
     * Defaults to false, so a reconnect does not restart the off-state check unless a subclass
     * overrides this.
     */
    open val isCheckOffState: Boolean
        get() = false

    /**
     * Hook that stops the running course; it does nothing unless a subclass overrides it.
     */
    open fun pauseCure() {

    }

    /**
     * Holds the charging dialog while it is open; the dismiss listener sets it back to null.
     */
    private var chargingDialog : CommonDialog2? = null

    protected fun handleChargeStateChanged(isCharging: Boolean) {
        // Example: reports true, true, false show one dialog, ignore the second true and close the
        // dialog on false. If buildDialog returns null, chargingDialog stays null, so the next
        // true report pauses and builds again.
        if (isCharging && chargingDialog == null) {
            // 充电，疗程暂停
            pauseCure()
            val builder = CommonDialogBuilder()
                .createConfig(
                    tipsImg = R.mipmap.ic_300a_process_end,
                    singleBtn = true,
                    tips = R.string.am300a_charging_tip,
                    positiveBtnText = getString(R.string.am300a_ok),
                    positiveRes = R.drawable.am300a_bg_btn_confirm
                )
            val dialog = builder.buildDialog()
            chargingDialog = dialog
            dialog?.setOnDismissListener {
                chargingDialog = null
            }
            builder.show(this)
        } else if (!isCharging) {
            // Charging stopped: the dialog closes. A repeated charging report keeps it open.
            chargingDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AM300BMachineDelegate.instance.unregisterCommonListener(getCommonListener())
    }

}
