/*
 * Classifies and reports the device's network state and changes radio settings through Android
 * system services. getNetworkType is the central classifier: on API 23 and later it reads the
 * active network's transports, and below that the legacy NetworkInfo type. For cellular it
 * consults the default proxy and isFastMobileNetwork to choose between the WAP, 2G and 4G codes,
 * and isEthernetOn and openMobileNetwork build on its result. The address helpers convert Wi-Fi's
 * packed int through intToIp, scan interfaces for usb0 or the first non-loopback address, or read
 * DHCP values by running getprop. The class holds no state beyond its constants, so each call
 * reads the system afresh.
 */
package com.lib.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Reachability checks the network status of an Android device.
 */
public class Reachability {
    // network type,wap
    public static final int NETWORKTYPE_WAP = 1;

    // network type,2g(2.5g)
    public static final int NETWORKTYPE_2G = 2;

    // network type,3g/4g
    public static final int NETWORKTYPE_4G = 3;

    // network type,wifi
    public static final int NETWORKTYPE_WIFI = 4;

    // network type,ethernet
    public static final int NETWORKTYPE_ETHERNET = 5;

    // network type,none
    public static final int NETWORKTYPE_NONE = 0;
    
    public static int getNetworkType(Context context) {
        ConnectivityManager connectManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Stays NONE when there is no active network, no capabilities, or a transport other than
        // Wi-Fi, cellular or ethernet.
        int netType = Reachability.NETWORKTYPE_NONE;
        // getActiveNetwork and getNetworkCapabilities exist from API 23, so older releases fall
        // back to the NetworkInfo type.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            Network network = connectManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities nc = connectManager.getNetworkCapabilities(network);
                if (nc != null) {
                    // Order matters: a network reporting both Wi-Fi and cellular transports is
                    // classed as Wi-Fi, and cellular wins over ethernet.
                    if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        netType = NETWORKTYPE_WIFI;
                    } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        // A non-empty default proxy host marks the cellular link as WAP before
                        // speed is checked; otherwise isFastMobileNetwork splits it into the 4G
                        // code (3G and better) or the 2G code.
                        String tProxy = Proxy.getDefaultHost();
                        if (!TextUtils.isEmpty(tProxy)) {
                            netType = Reachability.NETWORKTYPE_WAP;
                        } else {
                            if (isFastMobileNetwork(context)) {
                                netType = NETWORKTYPE_4G;
                            } else {
                                netType = NETWORKTYPE_2G;
                            }
                        }
                    } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        netType = NETWORKTYPE_ETHERNET;
                    }
                }
            }
            Log.i("AppStatusBar", "Network netType == " + netType);
        } else {
            android.net.NetworkInfo networkInfo = connectManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                // On the legacy path, no active network returns NONE at once.
                return Reachability.NETWORKTYPE_NONE;
            }
            int nType = networkInfo.getType();
            Log.i("AppStatusBar", "networkInfo nType == " + nType);
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                String tProxy = Proxy.getDefaultHost();
                if (!TextUtils.isEmpty(tProxy)) {
                    netType = Reachability.NETWORKTYPE_WAP;
                } else {
                    if (isFastMobileNetwork(context)) {
                        netType = NETWORKTYPE_4G;
                    } else {
                        netType = NETWORKTYPE_2G;
                    }
                }
            } else if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = NETWORKTYPE_WIFI;
            } else {
                // 其他连接类型按以太网处理
                netType = NETWORKTYPE_ETHERNET;
            }
        }
        return netType;
    }

    /**
     * Unlike getNetworkType, this uses the legacy NetworkInfo on every API level and requires the
     * active network to be connected, not merely present; a null context gives false.
     */
    public static boolean checkNetwork(Context context){
        if (context == null) return false;
        ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cManager.getActiveNetworkInfo();
        if (network != null && network.isConnected()){
            return true;
        }
        return false;
    }

    /**
     * Reports whether the Wi-Fi radio is enabled, which is separate from whether Wi-Fi is the
     * active network.
     */
    public static boolean isWifiOn(Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }
    public static boolean isEthernetOn(Context context) {
        ConnectivityManager connectManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // On API 23 and later only the active network's transports count, and a missing network or
        // missing capabilities give false. Older releases defer to getNetworkType, whose legacy
        // branch labels every non-mobile, non-Wi-Fi type as ethernet.
        if (Build.VERSION.SDK_INT >= 23) {
            Network network = connectManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities nc = connectManager.getNetworkCapabilities(network);
                if (nc != null) {
                    if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return false;
        } else {
            return getNetworkType(context) == Reachability.NETWORKTYPE_ETHERNET;
        }
    }

    public static void openCloseWifiState(Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        // Flips the radio to the opposite of its current state; a caller that needs a specific
        // state should check isWifiOn first.
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        } else {
            wifiManager.setWifiEnabled(true);
        }

    }
    /**
     * 是否打开飞行模式
     * @param context
     * @return
     */
    public static boolean getAirplaneMode(Context context) {
        // Reads AIRPLANE_MODE_ON with a default of 0, so a missing setting counts as off; only the
        // value 1 counts as on.
        int isAirplaneMode = Settings.System.getInt(context.getContentResolver(),Settings.Global.AIRPLANE_MODE_ON, 0);
        return (isAirplaneMode == 1) ? true : false;
    }
    /**
     * 打开数据流量开关
     * @param context
     */
    public static void openMobileNetwork(final Context context){
            // Acts only when the active network is not connected yet getNetworkType still reports
            // Wi-Fi. It then toggles the Wi-Fi radio and asks for mobile data, without looking at
            // setMobileData's result.
            if (!Reachability.checkNetwork(context)) {
                if (Reachability.getNetworkType(context) == Reachability.NETWORKTYPE_WIFI) {
                    Reachability.openCloseWifiState(context);
                    Reachability.setMobileData(context, true);
                }
            }
    }
    /**
     * 打开手机流量流量
     * @param context
     * @param enabled
     * @return
     */
    public static boolean setMobileData(Context context, boolean enabled) {

        boolean ret = true;

        TelephonyManager mTelephonyService = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        Method setDataEnabledMethod = null;

        try {
            // setDataEnabled is looked up by reflection as a public method taking a boolean on the
            // runtime TelephonyManager class. Any failure to find or invoke it, including an
            // exception thrown inside the call, is caught and makes the result false.
            setDataEnabledMethod = mTelephonyService.getClass()
                    .getMethod("setDataEnabled", boolean.class);

            setDataEnabledMethod.invoke(mTelephonyService, enabled);
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }

        return ret;
    }


    /**
     * 获取手机流量开关状态
     * @param context
     * @return
     */
    public static boolean getMobileDataState(Context context) {
        TelephonyManager mTelephonyService = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getDeclaredMethod only sees methods declared on the runtime class itself, not
            // inherited ones. If lookup or invocation fails, the stack trace is printed and false
            // is returned, so false means either disabled or unknown.
            Method getDataEnabledMethod = mTelephonyService.getClass().getDeclaredMethod("getDataEnabled");
            if (null != getDataEnabledMethod) {
                return (Boolean) getDataEnabledMethod.invoke(mTelephonyService);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Switches Airplane Mode on or off and broadcasts the change.
    public void openAirplaneModeOn(Context context, boolean isAirModeOn) {
        // The setting is written before the broadcast, so receivers that read AIRPLANE_MODE_ON see
        // the new value; the boolean state extra carries the same value.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, isAirModeOn ? 1 : 0);

        Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        intent.putExtra("state", isAirModeOn);
        context.sendBroadcast(intent);
    }

    /**
     * 获取usb0 IP 地址
     */
    public static String getUsb0Ip() {
        // Stays empty when no interface is named usb0, when it has no IPv4 address, or when
        // listing interfaces fails.
        String tMac = "";
        try {
            List<NetworkInterface> enumeration = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : enumeration) {
                if ("usb0".equals(ni.getDisplayName())) {
                    List<InetAddress> arrayList = Collections.list(ni.getInetAddresses());
                    for (InetAddress address : arrayList) {
                        // Only IPv4 addresses are kept; if there are several, the last one listed
                        // wins because each one overwrites tMac.
                        if (address instanceof Inet4Address) {
                            tMac = address.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return tMac;
    }


    /**
     * Check if the current mobile network is a fast (3G or better) one.
     *
     * @param context
     * @return
     */
    private static boolean isFastMobileNetwork(Context context) {
        // The radio type reported by TelephonyManager decides whether getNetworkType reports a
        // cellular link as the 4G or the 2G code.
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Radio types that are unknown or not listed count as slow, so getNetworkType reports them
        // as 2G.
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return false; // ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return false; // ~ 14-64 kbps
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return false; // ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return true; // ~ 400-1000 kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return true; // ~ 600-1400 kbps
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return false; // ~ 100 kbps
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return true; // ~ 2-14 Mbps
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return true; // ~ 700-1700 kbps
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return true; // ~ 1-23 Mbps
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return true; // ~ 400-7000 kbps
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return true; // ~ 1-2 Mbps
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return true; // ~ 5 Mbps
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return true; // ~ 10-20 Mbps
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false; // ~25 kbps
            case TelephonyManager.NETWORK_TYPE_LTE:
                return true; // ~ 10+ Mbps
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return true; // ~ 384 kbps - 2.8 Mbps
            case TelephonyManager.NETWORK_TYPE_NR:
                return true; // ~ 100+ Mbps
            // Unknown
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return false;
        }
    }

    public static String getIpAddress(Context context) {
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network yields the loopback string rather than null, and so does any type
        // other than Wi-Fi or mobile.
        if (info == null) {
            return "127.0.0.1";
        }
        int type = info.getType(); // 网络类型
        int subType = info.getSubtype();
        if (type == ConnectivityManager.TYPE_WIFI) {
            return getWifiIpAddress(context);
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            // On mobile the address comes from scanning all interfaces, not from the active
            // network, so it can belong to another interface.
            return getLocalIpAddress();
        }
        return "127.0.0.1";
    }

    // 获取Wifi网络下的IP地址
    public static String getWifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // WifiInfo packs the address with its first octet in the lowest byte, which is the order
        // intToIp reads.
        int wifiIp = wifiInfo.getIpAddress();
        return intToIp(wifiIp);
    }

    // 获取首个非回环地址
    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback address in enumeration order, IPv6 included, since
            // the address family is not checked. It returns loopback when none is found or listing
            // fails.
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("Exception", ex.toString());
        }
        return "127.0.0.1";
    }
/*
     判断SIM卡是否就绪
 */
public static boolean checkSimCanUse(Context context) {
        // Only SIM_STATE_READY counts, so absent, locked or otherwise unready cards give false.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        int tSimState=  telephonyManager.getSimState();

        return tSimState == TelephonyManager.SIM_STATE_READY;
}

    // get gate way
    public static String getGateWay(String ipAdress) {
        if (!TextUtils.isEmpty(ipAdress) && !("0.0.0.0").equals(ipAdress)) {
            String[] ipNodes = ipAdress.split("\\.");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < ipNodes.length - 1; i++) {
                builder.append(ipNodes[i]).append(".");
            }
            builder.append("1");
            return builder.toString();
        } else
            return "";
    }
    // 将获取的int转为真正的ip地址,其实就是ip地址的每个字节用"."号连起来，共4个字节
    private static String intToIp(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }


    public static String getLocalDNS(String interfaceName, int index) {
        Process process = null;
        BufferedReader reader = null;
        try {
            // Runs getprop for dhcp.<interface>.dns<index> and returns the first output line; for
            // example, "wlan0" and 1 run getprop dhcp.wlan0.dns1. readLine gives null if there is
            // no output, and an IOException also gives null.
            process = Runtime.getRuntime().exec(String.format("getprop dhcp.%s.dns%d", interfaceName, index));
            reader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            return reader.readLine();
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on both the success and the failure path: the reader is closed, with any close
            // error ignored, and the process is destroyed after the line is read.
            try {
                if (reader != null) reader.close();
            } catch (IOException e) {
            }
            if (process != null) process.destroy();
        }
    }

    public static String getLocalMask(String interfaceName) {
        Process process = null;
        BufferedReader reader = null;
        try {
            // Uses the same scheme as getLocalDNS for dhcp.<interface>.mask: the first line of
            // getprop output, or null when there is no output or an IOException occurs.
            process = Runtime.getRuntime().exec(String.format("getprop dhcp.%s.mask", interfaceName));
            reader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));

            return reader.readLine();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (IOException e) {
            }
            if (process != null) process.destroy();
        }
    }
    public static String getLocalGate(String interfaceName) {
        Process process = null;
        BufferedReader reader = null;
        try {
            // Uses the same scheme for dhcp.<interface>.gate; unlike getGateWay, this reads the
            // recorded DHCP value instead of deriving one from an address.
            process = Runtime.getRuntime().exec(String.format("getprop dhcp.%s.gate", interfaceName));
            reader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            return reader.readLine();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (IOException e) {
            }
            if (process != null) process.destroy();
        }
    }

}
