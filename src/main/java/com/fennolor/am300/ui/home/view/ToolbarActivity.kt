package com.fennolor.am300.ui.home.view

import androidx.viewbinding.ViewBinding
import com.welsanex.module_common.view.StatusBaseActivity

/** A status-bar ViewBinding activity whose layout carries its own toolbar. */
abstract class ToolbarActivity<VB : ViewBinding> : StatusBaseActivity<VB>()
