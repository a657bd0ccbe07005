package com.lib.common

import android.app.Application
import android.content.Context

/**
 * Base of the app's Application: keeps the live instance for code that has no context at hand.
 */
open class BaseApplication : Application() {

    override fun attachBaseContext(base: Context) {
        // Set before the base context, so code reached from attachBaseContext finds the instance.
        instance = this
        super.attachBaseContext(base)
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance
    }
}
