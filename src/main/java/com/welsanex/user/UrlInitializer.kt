/*
 * Registers a startup step that does no work and has no dependencies; UserInitializer lists it as
 * its prerequisite.
 */
package com.welsanex.user

import android.content.Context
import androidx.startup.Initializer

class UrlInitializer : Initializer<Unit> {
    override fun create(context: Context) {
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
