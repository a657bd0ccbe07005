/*
 * Checks satellite positioning two ways: whether the package manager reports hardware support for
 * it, and whether the location service has that provider switched on.
 */
package com.lib.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

public class LocationUtils {

    /**
     * This checks the hardware only, so a true result says nothing about the user's location
     * setting.
     */
    public static boolean hasGps(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
