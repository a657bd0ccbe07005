package com.fennolor.am300.ui.home.view

import androidx.viewbinding.ViewBinding

/** A cure fragment that shares the activity's CureVMNew. */
abstract class BaseVmFragment<VB : ViewBinding> : BaseCureFragment<VB>()
