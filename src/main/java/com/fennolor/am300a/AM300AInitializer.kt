package com.fennolor.am300a

import android.content.Context
import androidx.startup.Initializer

/**
 * Registered through androidx.startup, so the AM300A module's App setup runs at process start.
 */
class AM300AInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        App.onCreate(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = ArrayList()
}
