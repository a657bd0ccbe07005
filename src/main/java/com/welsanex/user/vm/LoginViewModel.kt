/*
 * Sends a login request and reports the result through two LiveData fields. postLogin calls the
 * service on the IO dispatcher. On an exception or a non-1 status it posts null to userinfo and
 * shows a toast. On success it fills in the returned User, posts any attached WxInfo to info, and
 * then posts the finished user. saveUserInfo and saveWxInfo write those objects through
 * DataRepository on the IO dispatcher; postLogin itself stores nothing.
 */
package com.welsanex.user.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.util.DateUtil
import com.welsanex.user.R
import com.welsanex.user.entity.BaseRespLogin
import com.welsanex.user.entity.User
import com.welsanex.user.entity.WxInfo
import com.welsanex.user.source.LoginRegisterService
import com.welsanex.user.util.DataRepository
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.showToast
import com.lib.common.utils.Util
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoginViewModel @Inject constructor(
    private val loginRegisterService: LoginRegisterService,
    private val dataRepository: DataRepository
) : BaseViewModel() {

    /**
     * Receives the logged-in User on success and null on any failure, so observers must handle
     * null.
     */
    val userinfo: MutableLiveData<User> = MutableLiveData()
    /**
     * Receives the WeChat info from a successful login, with its userId set to the user's; nothing
     * is posted when the response has none.
     */
    val info: MutableLiveData<WxInfo> = MutableLiveData()

    fun postLogin(mobilePhone: String, password: String) {
        try {
            launch {
                flow {
                    emit(loginRegisterService.postLogin(mobilePhone, password))
                }.flowOn(Dispatchers.IO)
                    .catch {
                        // Any exception from the service call ends here; userinfo gets null, so
                        // observers see it the same way as a rejected login.
                        showToast(mContext.getString(R.string.networkError))
                        userinfo.postValue(null)
                    }
                    .collect { resp: BaseResp<BaseRespLogin> ->
                        var loginInfo = resp.data
                        // 默认登录失败
                        if (loginInfo == null || loginInfo.status != 1) {
                            userinfo.postValue(null)
                        }
                        if (loginInfo != null && loginInfo?.status == 1) {
                            var user = loginInfo.user
                            // The token comes beside the user object in the response, so it is
                            // copied onto the user before posting.
                            user.token = loginInfo.token

                            // Normalize the birthday returned by the server
                            user.birthday = DateUtil.fixServerTime(user.birthday)

                            loginInfo.weixinInfo?.let {

                                // fill the same userId
                                it.userId = user.userId

                                // Posted before gender and unionid are copied onto the user, so
                                // observers of info can be notified before userinfo.
                                info.postValue(it)

                                // Gender is taken from the WeChat sex value only when a unionId is
                                // present: a value parsed as 0 gives "F", and anything else, such
                                // as 1 or 2, gives "M".
                                if (!TextUtils.isEmpty(it.unionId)) {
                                    // update gender
                                    user.sex = if (Util.parseInt(it.sex) == 0) {
                                        "F"
                                    } else {
                                        "M"
                                    }
                                    // update unionid
                                    user.unionid = it.unionId
                                }
                            }

                            // 登录成功, 获取手机
                            user.mobilePhone = mobilePhone

                            userinfo.postValue(user)

                        } else {
                            // Also reached when data is null: status 2 and 3 get their own toasts,
                            // and null data or any other status shows the generic failure.
                            when (loginInfo?.status) {
                                2 -> {
                                    showToast("密码错误")
                                }
                                3 -> {
                                    showToast("账号不存在")
                                }
                                else -> {
                                    showToast("登录失败")
                                }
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
            // The repository write runs on the IO dispatcher, so the launching coroutine's thread
            // is not blocked.
            withContext(Dispatchers.IO) {
                dataRepository.addUser(user)
            }
        }
    }

    fun saveWxInfo(wxInfo: WxInfo) {
        launch {
            withContext(Dispatchers.IO) {
                dataRepository.addWxInfo(wxInfo)
            }
        }
   }

}
