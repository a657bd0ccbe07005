/*
 * Shows a low-battery dialog over the current activity when the machine delegate reports a LOW
 * battery state. It does this at most once until a RESET state arrives. The isNotify flag latches
 * between those two states, and register clears it before adding the listener, so each new
 * registration can show the dialog again.
 */
package com.welsanex.module_common.view

import androidx.fragment.app.FragmentActivity
import com.welsanex.module_common.R
import com.welsanex.module_common.dialog.CommonDialogBuilder
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.BatteryState
import com.lib.common.manager.ActivityManager

object LowBatteryBroadcast {

    private var isNotify = false

    private val iComListener  = object : ICommonListener {
        override fun onBattery(level: Int, volMv: Int, lowTips: BatteryState) {
            super.onBattery(level, volMv, lowTips)
            when(lowTips){
                BatteryState.LOW -> {
                    if(!isNotify){
                        // The flag is set before the activity check, so if no FragmentActivity is
                        // current, no dialog appears until after the next RESET.
                        this@LowBatteryBroadcast.isNotify = true
                        ActivityManager.getInstance().currentActivity()?.let { act ->
                            if(act is FragmentActivity) {
                                CommonDialogBuilder().createAllowDismiss(
                                    R.mipmap.ic_low_power_tip,
                                    R.string.tv_low_power
                                ).show(act)
                            }
                        }
                    }
                }
                BatteryState.RESET -> {
                     this@LowBatteryBroadcast.isNotify = false
                }
                else -> {}
            }
        }
    }

    fun register(){
        isNotify = false
        AM300BMachineDelegate.getInstance().registerCommonListener(iComListener)
    }

    fun unRegister(){
        AM300BMachineDelegate.getInstance().unregisterCommonListener(iComListener)
    }
}
