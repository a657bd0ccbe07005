/*
 * Base activity that, after the MVVM base setup in onCreate, colors the status bar with common_bg
 * and applies the fitWindow and light options through UltimateBarX, so every subclass shares that
 * status bar style.
 */
package com.welsanex.module_common.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.welsanex.module_common.R
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

@SuppressLint("Registered")
abstract class StatusActivity<V: ViewDataBinding, VM: BaseViewModel> : BaseMVVMActivity<V, VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UltimateBarX.statusBarOnly(this).color(ResourcesCompat.getColor(resources, R.color.common_bg, null)).fitWindow(true).light(true).apply()
    }
}
