/*
 * Keeps the app's chosen language in default shared preferences and applies it. It can apply it to
 * this app's resources, or to the device configuration through reflection on hidden
 * activity-manager classes. saveLanguage stores a code under "language", and refreshLanguage reads
 * it back, falling back to "zh", and writes it into the resources' configuration. Each locale
 * built through getLocale also becomes the process default Locale. A single instance holds the
 * Context passed to the first getInstance call.
 */
package com.lib.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lib.common.util.log.KLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 切换语言
 */
public class LanguageSettingUtil {
    private Context context;
    /**
     * Captured when the single instance is built, before getLocale changes the default, so
     * saveSystemLanguage records the language in effect at that moment.
     */
    private Locale defaultLocale = Locale.getDefault();  //初始系统语言
    private String defaultLanguage = "zh"; //默认语言（中文）
    private static LanguageSettingUtil instance;

    private LanguageSettingUtil(Context context) {
        this.context = context;
    }

    /**
     * Later calls reuse the first instance and ignore their Context argument.
     */
    public static LanguageSettingUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LanguageSettingUtil(context);
        }
        return instance;
    }

    private Configuration getUpdatedLocaleConfig(String language) {
        // Sets the locale on the Configuration returned by the resources; refreshLanguage then
        // passes it to updateConfiguration.
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = getLocale(language);
        configuration.locale = locale;
        return configuration;
    }

    /**
     * 保存系统语言（初始默认语言）
     */
    public void saveSystemLanguage() {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("PreSysLanguage", defaultLocale.getLanguage())
                .apply();
    }

    public String getLanguage() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("language", defaultLanguage);
    }

    /**
     * 保存用户设置的语言
     */
    public void saveLanguage(String language) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("language", language)
                .apply();
    }

    private Locale getLocale(String language) {
        Locale locale = new Locale(language);
        // Side effect: the new locale also becomes the JVM default, so Locale.getDefault and
        // locale-sensitive formatting follow it.
        Locale.setDefault(locale);
        return locale;
    }

    /**
     * 切换语言
     */
    public void refreshLanguage() {
        String language = getLanguage();

        Resources res = context.getResources();
        String currentLanguage = res.getConfiguration().locale.getLanguage();
        currentLanguage.equals(language);
        // Applies the saved language to this app's resources only; a saved "en" makes later
        // lookups through these Resources use "en".
        res.updateConfiguration(getUpdatedLocaleConfig(language), res.getDisplayMetrics());
    }

    /**
     * 改变系统语言
     */
    public boolean changeSystemLanguage(String language) {
        // Starts true and is cleared only in the catch, so any failure in class lookup, reflection
        // or the system update returns false.
        boolean isChanged = true;
        // The process default locale changes here even when the system update below fails.
        Locale locale = getLocale(language);
        LocaleList localeList = new LocaleList(locale);

        try {
            Class clazzActManNat = Class.forName("android.app.ActivityManagerNative");
            Method methodGetDefault = clazzActManNat.getDeclaredMethod("getDefault");
            Object objActManNat = methodGetDefault.invoke(clazzActManNat);

            Class clazzIActMana = Class.forName("android.app.IActivityManager");
            Method methodGetConfiguration = clazzIActMana.getDeclaredMethod("getConfiguration");
            Configuration config = (Configuration) methodGetConfiguration.invoke(objActManNat);
            config.setLocales(localeList);
            Method methodUpdateConfiguration = clazzIActMana.getDeclaredMethod("updatePersistentConfiguration", Configuration.class);
            // updatePersistentConfiguration asks the system to apply the new locale list to the
            // whole device and keep it.
            methodUpdateConfiguration.invoke(objActManNat, config);
        } catch (Exception e) {
            KLog.e(Log.getStackTraceString(e));
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * 更改系统语言
     *
     * @param localeString 语言，如 zh-rCN
     * @return 更改结果：true或false
     */
    public boolean setLocale(String localeString) {
        Locale locale = null;

        // Resource-qualifier form: for "zh-rCN", index is 2, lng is "zh" and region is "CN"; a
        // null argument throws before the try.
        if (localeString.contains("-r")) { //例如："zh-rCN"
            int index = localeString.indexOf("-r");
            String lng = localeString.substring(0, localeString.indexOf("-r"));
            String region = localeString.substring(index + 2);
            locale = new Locale(lng, region);
        } else { //例如："en"
            locale = new Locale(localeString);
        }
        try {
            Class clazzActManNat = Class.forName("android.app.ActivityManagerNative");
            Method methodGetDefault = clazzActManNat.getMethod("getDefault");
            Object objActManNat = methodGetDefault.invoke(clazzActManNat);
            Method methodGetConfiguration = objActManNat.getClass().getMethod("getConfiguration");
            Object objConfiguration = methodGetConfiguration.invoke(objActManNat);
            Field fieldLocale = objConfiguration.getClass().getDeclaredField("locale");
            // Writes the locale and userSetLocale fields directly on the system Configuration
            // before sending it back through updateConfiguration.
            fieldLocale.set(objConfiguration, locale);
            Field fieldUserSetLocale = objConfiguration.getClass().getDeclaredField("userSetLocale");
            fieldUserSetLocale.setBoolean(objConfiguration, true);
            Method methodUpdateConfiguration = objActManNat.getClass().getMethod("updateConfiguration", Configuration.class);
            methodUpdateConfiguration.invoke(objActManNat, objConfiguration);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof InvocationTargetException) {
                boolean isCauseByNativeSecurityException = (((InvocationTargetException) e).getCause() instanceof SecurityException);
            }
            // Any failure, including a SecurityException from the system call wrapped in an
            // InvocationTargetException, ends here with false.
            return false;
        }
    }
}
