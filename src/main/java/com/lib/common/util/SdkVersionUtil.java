/*
 * Delegates to EnvironmentUtil, so a failed lookup gives an empty string.
 */
package com.lib.common.util;

import android.content.Context;

public class SdkVersionUtil {

    public static String getAppVersionName(Context context) {
        return EnvironmentUtil.getAppVersionName(context);
    }
}
