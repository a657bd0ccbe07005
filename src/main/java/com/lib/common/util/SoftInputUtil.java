/*
 * Hides the soft keyboard for the window that the view belongs to; a null context does nothing.
 */
package com.lib.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtil {

    public static void hideSoftInput(Context context, View view) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 puts no extra condition on hiding.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
