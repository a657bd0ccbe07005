/*
 * Gives each subclass activity a status bar tinted with the shared background color, once the base
 * class has run its own onCreate. fitWindow(true) keeps content below the status bar, and
 * light(true) requests the light status-bar style.
 */
package com.fennolor.am300a.common

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.welsanex.am300a.R
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

abstract class StatusActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseMVVMActivity<V, VM>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UltimateBarX.statusBarOnly(this)
            .color(
                ResourcesCompat.getColor(
                    this.getResources(),
                    R.color.am300a_common_bg,
                    null
                )
            )
            .fitWindow(true)
            .light(true)
            .apply()
    }
}
