/*
 * Sends a logout request for the given phone number on the IO dispatcher and turns the reply into
 * UI feedback. A successful reply posts true to status for observers. A network error or a
 * non-success status shows a toast instead.
 */
package com.welsanex.user.vm

import androidx.lifecycle.MutableLiveData
import com.welsanex.user.R
import com.welsanex.user.source.LoginRegisterService
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.showToast
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class LogoutViewModel @Inject constructor(
    private val loginRegisterService: LoginRegisterService
) : BaseViewModel() {

    /**
     * Only ever set to true, and only when the reply status is 1; failures post nothing, so
     * observers see no change.
     */
    val status = MutableLiveData<Boolean>()

    fun postLogout(mobilePhone: String) {
        try {
            launch {
                flow {
                    emit(loginRegisterService.logout(mobilePhone))
                }.flowOn(Dispatchers.IO)
                    .catch {
                        // This catch only covers errors from the logout call upstream; exceptions
                        // thrown inside collect are not caught here.
                        showToast(mContext.getString(R.string.networkError))
                    }.collect {
                        // A null data or null status falls through to the else branch.
                        when (it.data?.status) {
                            1 -> status.postValue(true)
                            3 -> showToast("用户不存在")
                            4 -> showToast("出错了,请稍后再试")
                            else -> showToast("注销失败")
                        }
                    }
            }
        } catch (e: Exception) {
            // This only guards starting the coroutine; errors raised inside the launched block are
            // not thrown at this call site.
            e.printStackTrace()
        }
    }
}
