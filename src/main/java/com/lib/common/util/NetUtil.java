/*
 * Classifies the active network by transport: Wi-Fi, cellular, none or other.
 */
package com.lib.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.lib.common.BaseApplication;

public class NetUtil {

    public enum NetType { WIFI, NET_4G, NO_NET, UNKNOWN }

    public static boolean checkNet() {
        return isNetWorkState(BaseApplication.getInstance()) != NetType.NO_NET;
    }

    public static NetType isNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Null capabilities count as no network.
        if (caps == null) {
            return NetType.NO_NET;
        }
        // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports reports
        // WIFI.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetType.WIFI;
        }
        // Any cellular transport reports NET_4G.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetType.NET_4G;
        }
        // Other transports, Ethernet for one, give UNKNOWN, which checkNet counts as connected.
        return NetType.UNKNOWN;
    }
}
