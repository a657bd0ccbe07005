/*
 * An androidx.startup initializer whose create does nothing and which returns an empty dependency
 * list; UserInitializer names it as a prerequisite.
 */
package com.welsanex.module_common

import android.content.Context
import androidx.startup.Initializer

class UrlInitializer: Initializer<Unit> {
    override fun create(context: Context) {
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        val dependencies = ArrayList<Class<out Initializer<*>>>()
        return dependencies
    }
}
