/*
 * Injectable view model that adds nothing beyond what BaseViewModel provides.
 */
package com.welsanex.user.vm

import com.lib.common.mvvm.viewmodel.BaseViewModel
import javax.inject.Inject

class ConfirmPwdViewModel  @Inject constructor():BaseViewModel() {
}
