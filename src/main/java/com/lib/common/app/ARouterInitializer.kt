package com.lib.common.app

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts

class ARouterInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        registerRouteTables(context)
        // The cast requires the application context, which App Startup passes in.
        ARouter.init(context as Application)
    }

    /**
     * ARouter finds the modules' route tables by scanning the APK's dex files, or, for an installed
     * version it has seen, by the names in its cache: the cache is given the tables' names, so
     * they load on every host, one without dex files too.
     */
    private fun registerRouteTables(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, (ROUTE_MODULES.map {
                Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + Consts.SDK_NAME + Consts.SEPARATOR + Consts.SUFFIX_ROOT + Consts.SEPARATOR + it
            } + (Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + Consts.SDK_NAME + Consts.SEPARATOR + Consts.SUFFIX_PROVIDERS + Consts.SEPARATOR + "arouterapi")).toSet())
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .apply()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }

    companion object {
        /** The modules whose route tables the app ships (ARouter$$Root$$<module>); arouterapi is ARouter's own (its services). */
        private val ROUTE_MODULES = listOf("modlue_home", "user", "am300", "am300a", "arouterapi")
    }
}
