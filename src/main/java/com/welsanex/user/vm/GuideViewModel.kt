/*
 * Empty injectable view model; all behaviour comes from BaseViewModel.
 */
package com.welsanex.user.vm

import com.lib.common.mvvm.viewmodel.BaseViewModel
import javax.inject.Inject

class GuideViewModel @Inject constructor():BaseViewModel() {
}
