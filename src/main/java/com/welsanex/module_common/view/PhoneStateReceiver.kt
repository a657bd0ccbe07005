/*
 * Receives phone state broadcasts, logs them, and posts a PhoneStateEvent carrying the telephony
 * state extra.
 */
package com.welsanex.module_common.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.lib.common.rx.post
import com.lib.common.util.log.KLog

class PhoneStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val action = intent.action
        KLog.d("PhoneStateReceiver", "PhoneStateReceiver action: $action")
        // resultData is set only for ordered broadcasts and is null otherwise.
        KLog.d("PhoneStateReceiver", "PhoneStateReceiver getResultData: $resultData")

        // ACTION_ANSWER broadcasts are ignored
        if (Intent.ACTION_ANSWER != action) {
            // get state ： [RINGING, OFFHOOK, IDLE]
            // maybe is null
            val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
            KLog.d("PhoneStateReceiver", "PhoneStateReceiver onReceive state: $state")
            // A broadcast without the state extra is logged but posts nothing, so every posted
            // event carries a non-null state.
            state?.let { post(PhoneStateEvent(it)) }
        }
    }

}
