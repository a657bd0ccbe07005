/*
 * Drives the password-change and phone-binding screens: it asks LoginRegisterService for
 * verification codes, password resets and WeChat phone binding, and stores user and WeChat records
 * through DataRepository. Each network method wraps one service call in a flow that runs on the IO
 * dispatcher, then turns the response's numeric status into either a LiveData post or a toast. The
 * screen observes authCode, status and userinfo for results, while the save methods and getWxInfo
 * go straight to the repository.
 */
package com.welsanex.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welsanex.user.R
import com.welsanex.user.entity.User
import com.welsanex.user.entity.WxInfo
import com.welsanex.user.source.LoginRegisterService
import com.welsanex.user.util.DataRepository
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.showToast

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both collaborators come in through constructor injection. The three LiveData fields are the only
 * results the network methods give back. They are set with postValue, which may be called from any
 * thread.
 */
class ChangePwdViewModel @Inject constructor(private val loginRegisterService: LoginRegisterService, private val dataRepository: DataRepository) :
    BaseViewModel() {
    /**
     * 获取验证码
     */
    val authCode = MutableLiveData<String>()
    /**
     * 修改密码结果状态
     */
    val status = MutableLiveData<Int>()

    /**
     * 用户信息
     */
    val userinfo = MutableLiveData<User>()


    //发送验证码
    fun serverGetAuthCode(mobilePhone: String, messageType: String) {
        try {
            launch {
                flow {
                    // The flow emits exactly one value, the service response.
                    // flowOn(Dispatchers.IO) moves only this upstream block off the collector's
                    // dispatcher, so catch and collect still run in the context that launch
                    // provides.
                    emit(loginRegisterService.serverGetAuthCode(mobilePhone,messageType))
                }.flowOn(Dispatchers.IO)
                    .catch {
                        //网络错误
                        showToast(mContext.getString(R.string.networkError))
                    }.collect {
                        val data = it.data
                        // Only status 1 yields a value, which is posted to authCode. A null body,
                        // a null status or any other code only shows a toast. For example, status
                        // 4 shows the "too frequent" message and leaves authCode unchanged.
                        when (data?.status) {
                            1 -> {
                                //验证码获取成功
                                authCode.postValue(data?.authCode)
                            }
                            2 -> {
                                //手机号已存在
                                showToast("手机号已存在")
                            }
                            3 -> {
                                //请求验证码时短信平台发生故障，请求失败
                                showToast("请求验证码时短信平台发生故障，请求失败")
                            }
                            4 -> {
                                //请求过于频繁
                                showToast("请求过于频繁")
                            }
                            5 -> {
                                //出错了,请稍后再试
                                showToast("出错了,请稍后再试")
                            }
                            6 -> {
                                //手机号有误
                                showToast("手机号有误")
                            }
                            7 -> {
                                //账号不存在
                                showToast("账号不存在")
                            }
                            else -> {
                                //验证码获取失败
                                showToast("验证码获取失败")
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun postForgetPwd(type: String, TelNumber: String, authCode: String, NewPassword: String) {
        try {
            launch {
                flow {
                    // Here authCode is the String parameter, which shadows the LiveData field of
                    // the same name for the whole method.
                    emit(loginRegisterService.postForgetPwd(type, TelNumber, authCode, NewPassword))
                }.flowOn(Dispatchers.IO)
                    .catch {
                        // Any exception from the service call is reported to observers as -1
                        // instead of as a toast.
                        status.postValue(-1)
                    }.collect {
                        val data = it.data
                        // The status is posted before the toast is chosen. A missing body or
                        // status also becomes -1, so observers cannot tell it apart from a thrown
                        // error. Server codes pass through unchanged: for example, 7 posts 7 and
                        // then shows the wrong-code toast.
                        status.postValue(data?.status?:-1)
                        when (data?.status) {
                            1 -> {
                                //修改成功
                                showToast("修改成功")
                            }
                            3 -> {
                                //系统异常
                                showToast("系统异常")
                            }
                            4 -> {
                                //该手机号尚未申请验证码
                                showToast("该手机号尚未申请验证码")
                            }
                            5 -> {
                                //验证码超时
                                showToast("验证码超时")
                            }
                            6 -> {
                                //账号不存在
                                showToast("账号不存在")
                            }
                            7 -> {
                                //验证码错误
                                showToast("验证码错误")
                            }
                            8 -> {
                                //手机号有误
                                showToast("手机号有误")
                            }
                            else -> {
                                //修改失败
                                showToast("修改失败")
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 微信用户绑定手机号码
     */
    fun postwxBindUser(mobilePhone: String, unionid: String,) {
        try {
            launch {
                flow {
                    emit(loginRegisterService.wxBindUser(mobilePhone, unionid))
                }.flowOn(Dispatchers.IO)
                    .catch {
                        //网络错误
                        showToast(mContext.getString(com.fennolor.am300.R.string.networkError))
                    }.collect {
                        val data = it.data
                        // Only status 1 posts a user. Status 3 means the phone number is already
                        // bound to WeChat, and every other value falls through to the generic
                        // bind-failure toast.
                        when (data?.status) {
                            1 -> {
                                // data cannot be null at this point, because data?.status only
                                // equals 1 when data exists.
                                userinfo.postValue(data.user)
                            }
                            3 -> {
                                //该手机号已绑定过微信，不能再绑定
                                showToast("该手机号已绑定过微信，不能再绑定")
                            }
                            else -> {
                                //绑定失败
                                showToast("绑定失败")
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveUserInfo(user: User) {
        launch {
            withContext(Dispatchers.IO) {
                // The write runs on IO inside a launched coroutine. saveUserInfo returns before
                // the write finishes, and it reports neither completion nor failure.
                dataRepository.addUser(user)
            }
        }
    }

    fun saveWxInfo(wxinfo: WxInfo){
        launch {
            withContext(Dispatchers.IO) {
                // This works the same way as saveUserInfo: the WxInfo write is fire-and-forget on
                // IO.
                dataRepository.addWxInfo(wxinfo)
            }
        }
    }

    fun getWxInfo(unionId: String): LiveData<WxInfo> {
        // No coroutine is started here. The LiveData comes straight from the repository, and its
        // value arrives only once it is observed.
        return dataRepository.getWxInfoByUniID(unionId)
    }

}
