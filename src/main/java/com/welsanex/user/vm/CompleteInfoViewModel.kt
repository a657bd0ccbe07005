/*
 * Handles a screen where a user completes their profile and binds or looks up a probe by bar code.
 * Each network method starts a coroutine with the base class's launch and wraps one service call
 * in a flow that runs on the IO dispatcher. If that flow throws, a network-error toast is shown.
 * Otherwise the result is posted to one of three LiveData fields. Local user and WxInfo data goes
 * through the repository instead.
 */
package com.welsanex.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsanex.user.R
import com.welsanex.user.entity.GravidaInfo
import com.welsanex.user.entity.ProbeInfo
import com.welsanex.user.entity.User
import com.welsanex.user.entity.WxInfo
import com.welsanex.user.source.UserInfoService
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

class CompleteInfoViewModel @Inject constructor(
    private val userInfoService: UserInfoService,
    private val dataRepository: DataRepository
):BaseViewModel() {
    /**
     * Set to the submitted user only when the server returns status 1, so a value here means the
     * update was accepted.
     */
    val userinfo = MutableLiveData<User?>()
    val probeCodeData = MutableLiveData<ProbeInfo?>()
    /**
     * Filled by getProbeCode, while probeCodeData is filled by bindProbeCode, so the two lookups
     * never overwrite each other.
     */
    val findProbeCodeData = MutableLiveData<ProbeInfo?>()

    //完善信息
    fun postUserInfo(user: User,gravidaInfo: GravidaInfo) {
        try {
            launch {
                // flowOn moves only the service call to IO; catch and collect run in the launching
                // coroutine's context, where the toasts are shown.
                flow { emit(userInfoService.postUserInfo(user,gravidaInfo)) }.flowOn(Dispatchers.IO).catch {
                    showToast(mContext.getString(R.string.networkError))
                }.collect {
                    // A null data or status falls to the else branch, so a missing body shows as a
                    // failed update.
                    when(it.data?.status){
                        1->{
                            userinfo.postValue(user)
                        }
                        2->{
                            showToast("出错了,请稍后再试")
                        }
                        else->{
                            showToast("更新用户信息失败")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nothing is posted back after the IO write, so callers get no completion signal.
     */
    fun saveUserInfo(user:User){
        launch {
            withContext(Dispatchers.IO){
                dataRepository.addUser(user)
            }
        }
    }

    fun bindProbeCode(barCodeNum: String) {
        try {
            launch {
                flow { emit(userInfoService.postBindProbeCode(barCodeNum)) }.flowOn(Dispatchers.IO).catch {
                    showToast(mContext.getString(R.string.networkError))
                }.collect {
                    when(it.code){
                        1->{
                            // A code of 1 with null data posts nothing and shows no toast.
                            if(it.data!=null){
                                probeCodeData.postValue(it.data)
                            }
                        }
                        else->{
                            // toString turns a null message into the text "null" instead of
                            // throwing.
                            showToast(it.message.toString())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getUserInfo(userid:String): LiveData<User> {
        return dataRepository.getUserInfo(userid)
    }

    fun getWxInfo(userid: String): LiveData<WxInfo>{
        return dataRepository.getWxInfoByID(userid)
    }

    fun getProbeCode(barCodeNum: String) {
        try {
            launch {
                flow { emit(userInfoService.postProbeCodeInfo(barCodeNum)) }.flowOn(Dispatchers.IO).catch {
                    showToast(mContext.getString(R.string.networkError))
                }.collect {
                    // Same handling as bindProbeCode, but a result goes to findProbeCodeData.
                    when(it.code){
                        1->{
                            if(it.data!=null){
                                findProbeCodeData.postValue(it.data)
                            }
                        }
                        else->{
                            showToast(it.message.toString())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
