/*
 * Sets up three file logs under the app's external files directory and forwards level-tagged
 * messages to one of them. init must run first. It builds a header of app version and Build fields
 * with getHeader, creates the crash, debug and protocol logs through LogManager, and stores them
 * in static fields that the d, i, w and e wrappers read. crashDebug writes a single message to a
 * new timestamped file with its own header.
 */
package com.fennolor.am300.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.welsanex.kangfu.log.Config;
import com.welsanex.kangfu.log.ILog;
import com.welsanex.kangfu.log.LogManager;
import com.lib.common.BaseApplication;
import com.lib.common.util.DateUtil;
import com.lib.common.util.StringUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;

public class LogUtil {
    private static final boolean DEBUG = false;
    private static final String CRASH_FILE_NAME = "crash.log";
    private static final String DEBUG_FILE_NAME = "debug.log";
    private static final String PROTOCOL_FILE_NAME = "protocol.log";

    /**
     * Null until init assigns it, so any d, i, w or e call before init throws
     * NullPointerException.
     */
    private static ILog sDebugLog;
    private static ILog sProtocolLog;
    private static ILog sCrashLog;

    /**
     * If the package lookup fails, versionName stays null and is printed as "null", with
     * versionCode 0.
     */
    public static String getHeader() {
        Context cx = BaseApplication.getInstance().getApplicationContext();
        PackageManager pm = cx.getPackageManager();
        String versionName = null;
        int versionCode = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(cx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                versionName = StringUtil.emptyIfNull(pi.versionName);
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        StringBuilder header = new StringBuilder();
        header.append("\n--------------------------------------------------------------------------------");
        header.append("\nversionName: ").append(versionName);
        header.append("\nversionCode: ").append(versionCode);
        // Each field of Build becomes a "NAME: value" line. A field whose value is null or cannot
        // be read throws inside the loop, is logged, and is skipped so the remaining fields still
        // print.
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                header.append("\n").append(field.getName()).append(": ").append(field.get(null).toString());
            } catch (Exception e) {
                Log.e("LogUtil", "", e);
            }
        }
        header.append("\n");
        return header.toString();
    }

    public static void init() {
        // Logs land in <external files dir>/AM300/log, for example .../AM300/log/debug.log.
        String baseDir = BaseApplication.getInstance().getExternalFilesDir("").getAbsolutePath() + "/AM300";
        String logDir = baseDir + "/log";

        // Computed once, and only the crash log's config receives it.
        String fileHeader = getHeader();
        sCrashLog = LogManager.getInstance().createLog(new Config.Builder()
                .setCategory("crash")
                .setFileName(logDir + File.separator + CRASH_FILE_NAME)
                .setFileHeader(fileHeader).build());
        sDebugLog = LogManager.getInstance().createLog(new Config.Builder()
                .setCategory("debug")
                .setFileName(logDir + File.separator + DEBUG_FILE_NAME).build());
        // The protocol log's size limit is 50 * 1024 * 1024 = 52,428,800 bytes; the other two logs
        // set no size.
        sProtocolLog = LogManager.getInstance().createLog(new Config.Builder()
                .setCategory("protocol")
                .setFileName(logDir + File.separator + PROTOCOL_FILE_NAME)
                .setMaxFileSize(50 * 1024 * 1024)
                .setMaxBackupSize(1)
                .build());
    }

    /**
     * Each wrapper below passes its arguments unchanged to the same-named method of sDebugLog.
     */
    public static void d(String message) {
        sDebugLog.d(message);
    }

    public static void d(String tag, String message) {
        sDebugLog.d(tag, message);
    }

    public static void i(String message) {
        sDebugLog.i(message);
    }

    public static void i(String tag, String message) {
        sDebugLog.i(tag, message);
    }

    public static void w(String message) {
        sDebugLog.w(message);
    }

    public static void w(String tag, String message) {
        sDebugLog.w(tag, message);
    }

    public static void w(String tag, String message, Throwable tr) {
        sDebugLog.w(tag, message, tr);
    }

    public static void e(String message) {
        sDebugLog.e(message);
    }

    public static void e(String tag, String message) {
        sDebugLog.e(tag, message);
    }

    public static void e(String tag, String message, Throwable tr) {
        sDebugLog.e(tag, message, tr);
    }

    public static void crash(String message) {
    }


    /**
     * The file name is crash_ plus a 14-digit yyyyMMddHHmmss stamp, which also serves as the
     * category. Each call therefore creates a separate log and recomputes the header.
     */
    private static void crashDebug(String message) {
        String append = DateUtil.stringFromDate(new Date(System.currentTimeMillis()), "yyyyMMddHHmmss");
        String path = SdLocal.getTempDatPath(BaseApplication.getInstance().getApplicationContext(), String.format("crash_%s", append));
        ILog log = LogManager.getInstance().createLog(new Config.Builder().setCategory(append).setFileName(path).setFileHeader(getHeader()).build());
        log.e(message);

    }

    public static void printProtocol(String message) {
    }
}
