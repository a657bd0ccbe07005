/*
 * Android Startup entry point that passes the context to App's one-time setup, with no
 * prerequisite initializers.
 */
package com.fennolor.am300

import android.content.Context
import androidx.startup.Initializer

class AM300BInitializer : Initializer<Unit> {
    override fun create(context: Context) {
       App.onCreate(context)

    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
