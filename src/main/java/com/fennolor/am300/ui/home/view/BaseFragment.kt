package com.fennolor.am300.ui.home.view

import androidx.viewbinding.ViewBinding
import com.lib.common.mvvm.viewmodel.BaseViewModel

/** A cure fragment; VM names the activity's view model the fragment shares. */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseCureFragment<VB>()
