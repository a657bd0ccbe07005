package com.lib.common.app

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.alibaba.android.arouter.launcher.ARouter

class ARouterInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        // The cast requires the application context, which App Startup passes in.
        ARouter.init(context as Application)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }

}
