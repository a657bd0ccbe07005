/*
 * Drives a registration screen: it requests an SMS verification code, submits the registration,
 * and saves a User locally through DataRepository. Each network method wraps one
 * LoginRegisterService call in a single-value flow. flowOn moves that call to the IO dispatcher,
 * catch turns exceptions into a network-error toast, and collect maps the response status to a
 * LiveData update or a message. Results reach the screen only through the two LiveData fields and
 * toasts.
 */
package com.welsanex.user.vm

import androidx.lifecycle.MutableLiveData
import com.welsanex.user.R
import com.welsanex.user.entity.User
import com.welsanex.user.source.LoginRegisterService
import com.welsanex.user.util.DataRepository
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.showToast
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RegisterViewModel @Inject constructor(private val loginRegisterService: LoginRegisterService, private val dataRepository: DataRepository): BaseViewModel(){
    /**
     * Holds the code returned by the server, posted only when the request status is 1; any other
     * status leaves the previous value in place.
     */
    val authCode = MutableLiveData<String>()
    /**
     * Becomes true after a successful registration (status 1) and false on any other status or on
     * a network failure.
     */
    val userinfo = MutableLiveData<Boolean>()
    //获取验证码
    fun serverGetAuthCode(mobilePhone: String, messageType: String) {
        try {
            launch {
                flow {
                    // Because of flowOn(Dispatchers.IO) below, only this service call runs on the
                    // IO dispatcher, while collect runs in the context where launch started the
                    // coroutine.
                    emit(loginRegisterService.serverGetAuthCode(mobilePhone, messageType))
                }
                    .flowOn(Dispatchers.IO)
                    .catch {
                        showToast(mContext.getString(R.string.networkError))
                    }
                    .collect {
                        // A null data or status falls to the else branch, so a response without
                        // data shows the generic send-failure toast.
                        when(it.data?.status){
                            1-> authCode.postValue( it.data?.authCode)
                            2-> showToast("手机号已存在")
                            3->showToast("请求验证码时短信平台发生故障，请求失败")
                            4->showToast("请求过于频繁")
                            5->showToast("出错了,请稍后再试")
                            6->showToast("手机号有误")
                            7->showToast("账号不存在")
                            else -> showToast("验证码发送失败")
                        }
                    }
            }
        }catch (e:Exception){
            e.printStackTrace()
            showToast("验证码发送失败")
        }
    }
    //注册
    fun postRegister(mobilePhone: String, authCode: String, password: String) {
        try {
            launch {
                flow {
                    emit(loginRegisterService.postRegister(mobilePhone, authCode, password))
                }
                    .flowOn(Dispatchers.IO)
                    .catch {
                        showToast(mContext.getString(R.string.networkError))
                        userinfo.postValue(false)
                    }
                    .collect {
                        // Any status other than 1, including null, posts false before the matching
                        // toast, so observers get a failure signal even for codes with their own
                        // message; status 6 and unknown codes show the generic failure text.
                        if(it.data?.status != 1){
                            userinfo.postValue(false)
                        }
                        when(it.data?.status){
                            1-> userinfo.postValue(true)
                            2-> showToast("尚未获取验证码")
                            3->showToast("验证码超时")
                            4->showToast("验证码错误")
                            5->showToast("手机号已存在")
                            7->showToast("出错了,请稍后再试")
                            8->showToast("手机号有误")
                            else -> showToast("注册失败")
                        }
                    }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    //保存用户信息
    fun saveUserInfo(user: User){
        launch {
            withContext(Dispatchers.IO){
                // Runs on the IO dispatcher; nothing is posted back, and exceptions from addUser
                // have no handler in this method.
                dataRepository.addUser(user)
            }
        }
    }
}
