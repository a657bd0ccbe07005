/*
 * Injectable view model for the welcome screen, with nothing beyond BaseViewModel.
 */
package com.welsanex.user.vm

import com.lib.common.mvvm.viewmodel.BaseViewModel

import javax.inject.Inject

class WelcomeViewModel @Inject constructor() : BaseViewModel() {
}
