/*
 * Reads this app's PackageInfo from the package manager and returns its version code or name.
 */
package com.lib.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version, as the package manager gives it.
 */
public class EnvironmentUtil {

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A failed lookup gives 0.
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A failed lookup and a missing name both give an empty string, never null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for the basic info, which already carries the version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
