/*
 * A startup initializer with an empty create; listing UrlInitializer as a dependency makes
 * androidx.startup run that one first.
 */
package com.welsanex.module_common

import android.content.Context
import androidx.startup.Initializer

class UserInitializer: Initializer<Unit> {

    override fun create(context: Context) {
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf(UrlInitializer::class.java)
    }
}
