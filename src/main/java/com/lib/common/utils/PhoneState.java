/*
 * Queries the telephony service for its current call state and compares that one value against a
 * single constant.
 */
package com.lib.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneState {

    /**
     * True while a call is ringing.
     */
    public static boolean isRinging(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only CALL_STATE_RINGING counts, so the idle and off-hook states both give false.
        return tm.getCallState() == TelephonyManager.CALL_STATE_RINGING;
    }
}
