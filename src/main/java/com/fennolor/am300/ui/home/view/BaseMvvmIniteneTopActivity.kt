package com.fennolor.am300.ui.home.view

import androidx.viewbinding.ViewBinding
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.welsanex.module_common.view.StatusBaseActivity

/** A status-bar ViewBinding activity; VM names the screen's view model, which the screen makes itself. */
abstract class BaseMvvmIniteneTopActivity<VB : ViewBinding, VM : BaseViewModel> : StatusBaseActivity<VB>()
