/*
 * Registers a startup step that does no work of its own; androidx.startup runs it only after
 * UrlInitializer.
 */
package com.welsanex.user

import android.content.Context
import androidx.startup.Initializer

class UserInitializer : Initializer<Unit> {

    override fun create(context: Context) {
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf(UrlInitializer::class.java)
    }
}
