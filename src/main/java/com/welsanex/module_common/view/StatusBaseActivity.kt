/*
 * Colours the status bar of every subclass activity with common_bg once the base onCreate has run,
 * so subclasses need no code of their own for it.
 */
package com.welsanex.module_common.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.lib.common.mvvm.BaseActivity
import com.welsanex.module_common.R
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

/** StatusActivity's status bar on a ViewBinding activity. */
@SuppressLint("Registered")
abstract class StatusBaseActivity<VB : ViewBinding> : BaseActivity<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null theme reads the colour without theme attributes.
        UltimateBarX.statusBarOnly(this).color(ResourcesCompat.getColor(resources, R.color.common_bg, null)).fitWindow(true).light(true).apply()
    }
}
