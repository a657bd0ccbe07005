/*
 * Holds a user-profile screen's state as LiveData and fills it from UserInfoService replies and
 * from the DataRepository and DataManager stores. Each server call is wrapped in a one-value flow:
 * the suspend call runs on Dispatchers.IO, and the reply is collected on the main thread. Most
 * handlers post a value only when the reply's code is 1; the two link-service calls post every
 * non-null reply. Most calls start in a fresh CoroutineScope(Dispatchers.Main), which is not tied
 * to viewModelScope, while probe binding runs in the activity's lifecycleScope. A successful
 * postUserInfo also writes the user locally through updateUserInfo.
 */
package com.welsanex.user.vm

import android.app.Dialog
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.fennolor.am300.R
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.dialog.BindProbeCodeDialog
import com.welsanex.module_common.util.DateUtil
import com.welsanex.user.entity.BaseRespLogin
import com.welsanex.user.entity.GravidaInfo
import com.welsanex.user.entity.LinkService
import com.welsanex.user.entity.ProbeInfo
import com.welsanex.user.entity.ReportsPicsInfo
import com.welsanex.user.entity.User
import com.welsanex.user.entity.WxInfo
import com.welsanex.user.source.UserInfoService
import com.welsanex.user.source.local.DataManager
import com.welsanex.user.util.DataRepository
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.showToast

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The service provides the server calls and the repository provides local user and WeChat data;
 * both are supplied by injection.
 */
class UserInfoViewModel @Inject constructor(val userInfoService: UserInfoService, val dataRepository: DataRepository): BaseViewModel() {

    /**
     * Filled only by getAppUserInfo, with the reply's data, when the code is 1.
     */
    val maternityBean: MutableLiveData<BaseRespLogin> = MutableLiveData()
    //胎心仪条码
    val probeCodeData = MutableLiveData<ProbeInfo>()
    //个人当前绑定的设备二维码信息返回
    val ownProbeCode = MutableLiveData<ProbeInfo>()
    /**二维码绑定随访*/
    val verifyLinkService = MutableLiveData<BaseResp<LinkService>>()
    /**
     * Receives each non-null reply of linkService, success or not, so observers must check the
     * code themselves.
     */
    val linkService = MutableLiveData<BaseResp<LinkService>>()

    /**
     * Holds the whole report-list reply from getReports.
     */
    val reportsPicsInfo = MutableLiveData<BaseResp<List<ReportsPicsInfo>>>()
    val reportsPicsInfos = MutableLiveData<ReportsPicsInfo>()
    val removePic = MutableLiveData<String>()
    /**
     * Shared by two flows, so the posted value tells them apart: 0 after a probe bind, 1 after a
     * report bind.
     */
    val isbindok = MutableLiveData<Int>()
    /**
     * Carries the id of a report whose upload threw, so the screen can tell which picture failed.
     */
    private val isUploadFail = MutableLiveData<Int>()
    /**
     * Local database copy of the link-service record, loaded by getLinkServiceInfo.
     */
    val linkServiceLiveData = MutableLiveData<com.welsanex.user.db.LinkService>()
    val userinfo = MutableLiveData<User>()

    /**
     * Returns the mutable holder itself, not a read-only view, so callers can also post to it.
     */
    fun isUploadFail(): MutableLiveData<Int>{
        return isUploadFail
    }


    // 初始化上下文&用户所在医院
    fun getAppUserInfo(mobilePhone: String) {
        // The try only covers starting the coroutine. A failure inside the flow ends in the empty
        // catch, and nothing is posted.
        try {
            CoroutineScope(Dispatchers.Main).launch {
                flow { emit(userInfoService.getAppUserInfo(mobilePhone)) }
                        .flowOn(Dispatchers.IO)
                        .catch {

                        }
                        .collect { result ->
                            Log.w("<<-----", result.toString()+"  "+result.code)
                            // A null reply skips the block; a non-1 code is only logged by the
                            // line above.
                            result?.apply {
                                if (code == 1) {
                                    maternityBean.postValue(result.data)
                                }
                            }
                        }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //绑定弹窗
    fun showBindDialog(activity: FragmentActivity,tags:String){
        // A new dialog is built on every call, and the listener closes over this instance so
        // bindProbe can dismiss it.
        val bindProbeCodeDialog = BindProbeCodeDialog()
        bindProbeCodeDialog.setListener(object : BindProbeCodeDialog.OnEventListener{
            override fun onCommit(probeCode: String, dialog: Dialog) {
                // With an empty code, only a toast is shown, no request is made, and the dialog
                // stays open for another try.
                if (probeCode.isEmpty()){
                    showToast(activity.getString(R.string.toast_probecode))
                }else{
                    bindProbe(probeCode,bindProbeCodeDialog, activity)
                }
            }
            // The experience action does nothing here.
            override fun onExperience() {
                }
        })
        bindProbeCodeDialog.initDialog(activity,tags, activity.supportFragmentManager)
    }


    //绑定
    private fun bindProbe(probeCode:String,bind: BindProbeCodeDialog, activity: FragmentActivity){
            // Uses the activity's lifecycle scope, so the request is cancelled when the activity
            // is destroyed.
            activity.lifecycleScope.launch {
                flow { emit(userInfoService.postBindProbeCode(probeCode)) }
                    .flowOn(Dispatchers.IO)
                    .catch {
                        // A thrown call shows the network-error toast. The dialog stays open.
                        showToast(activity.getString(R.string.networkError))
                    }
                    .collect { result ->
                        result?.apply {
                            if (code == 1) {
                                Log.w("<<-----", "绑定成功" + result.message)
                                isbindok.postValue(0)
                                // The dialog closes only on code 1. On any other code the failure
                                // is only logged and the dialog stays open.
                                bind.dismiss()
                                // Compares the server's message with a fixed text to choose the
                                // renewal toast over the plain success toast.
                                if (result.message == "续费耳机绑定成功"){
                                    showToast(activity.getString(R.string.bind_success_recharge))
                                }else{
                                    showToast(activity.getString(R.string.bind_success))
                                }
                            }else{
                                Log.w("<<-----", "绑定失败" + result.message)
                            }
                        }
                    }
            }
    }


    //获取自己的设备二维码信息2
    fun getOwnProbeCode_2(){
        // As in getAppUserInfo, the try only guards the launch, and flow errors are dropped
        // silently.
        try {
            CoroutineScope(Dispatchers.Main).launch {
                flow { emit(userInfoService.findOwnProbeCode()) }
                    .flowOn(Dispatchers.IO)
                    .catch {

                    }
                    .collect { result ->
                        result?.apply {
                            if (code == 1) {
                                Log.w("<<-----", result.toString())
                                // Only the data part is posted, so observers never see the code or
                                // message.
                                ownProbeCode.postValue(result.data)
                            }
                        }
                    }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun postUserInfo(user:User,gravidaInfo:GravidaInfo){
        try{
            CoroutineScope(Dispatchers.Main).launch {
                flow { emit(userInfoService.postUserInfo(user,gravidaInfo)) }
                    .flowOn(Dispatchers.IO)
                    .catch {
                        // The network-error toast is the only feedback on failure. Nothing is
                        // written locally.
                        showToast(mContext.getString(R.string.networkError))
                    }
                    .collect { result ->
                        result?.apply {
                            if (code == 1) {
                                // The local user is written only after the server accepts it with
                                // code 1. gravidaInfo is not stored locally here.
                                updateUserInfo(user)
                                // Posts the same User object that was sent, not anything parsed
                                // from the reply.
                                userinfo.postValue(user)
                            }
                        }

                    }
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the repository's LiveData directly. No request is made to the server here.
     */
    fun getUserInfo(userid: String): LiveData<User> {
        return dataRepository.getUserInfo(userid)
    }

    fun getWxInfo(userid: String): LiveData<WxInfo> {
        return dataRepository.getWxInfoByID(userid)
    }

    //更新用户信息
    fun updateUserInfo(user: User) {
        // The addUser write is moved onto Dispatchers.IO, so the caller returns before the write
        // ends.
        launch {
            withContext(Dispatchers.IO) {
                dataRepository.addUser(user)
            }
        }
    }

        //二维码绑定随访 1
    fun verifyLinkService(qrCodeInfo:String){
            // Step 1 of QR follow-up linking. It only checks the scanned code; linkService does
            // the actual link.
            CoroutineScope(Dispatchers.Main).launch {
                flow { emit(userInfoService.verifyLinkService(qrCodeInfo)) }
                    .flowOn(Dispatchers.IO)
                    .catch {

                    }
                    .collect { result ->
                        result?.apply {
                            if (code == 1) {
                                Log.w("<<------", result.toString())
                                // Both branches post the same reply, so any non-null reply reaches
                                // observers. Only success is logged.
                                verifyLinkService.postValue(result)
                            }else{
                                verifyLinkService.postValue(result)
                            }
                        }
                    }
            }
    }

    //二维码绑定随访 2
    fun linkService(qrCodeInfo:String){
        CoroutineScope(Dispatchers.Main).launch {
            // Only the QR text is passed. The first and third arguments are sent as empty strings.
            flow { emit(userInfoService.linkService("", qrCodeInfo, "")) }
                .flowOn(Dispatchers.IO)
                .catch {

                }
                .collect { result ->
                    result?.apply {
                        if (code == 1) {
                            Log.w("<<------", result.toString())
                            linkService.postValue(result)
                        }else{
                            linkService.postValue(result)
                        }
                    }
                }
        }
    }

    fun getLinkServiceInfo(){
        // Runs on IO inside viewModelScope because the read is synchronous. It uses postValue
        // because it is not on the main thread, and it is cancelled with the view model.
        viewModelScope.launch(Dispatchers.IO) {
            linkServiceLiveData.postValue(DataManager.getLinkServiceInfoSync())
        }
    }

    /**
     * Turns a server LinkService into the database entity, stamped with the current
     * DataManager.userId.
     */
    fun cacheLinkServiceInfo(linkService:LinkService):com.welsanex.user.db.LinkService{
        val dbLinkService = com.welsanex.user.db.LinkService()
        dbLinkService.userId = DataManager.userId
        dbLinkService.organizeId = linkService.organizeId
        dbLinkService.organizeName = linkService.organizeName
        dbLinkService.departmentsId = linkService.departmentsId
        dbLinkService.departmentsName = linkService.departmentsName
        dbLinkService.doctorId = linkService.doctorId
        dbLinkService.doctorName = linkService.doctorName
        // The server's end time is passed through DateUtil.fixServerTime before it is stored.
        dbLinkService.serviceEndTime =DateUtil.fixServerTime(linkService.serviceEndTime)
        // The insert is started and not awaited, so the returned entity may come back before it is
        // in the database.
        CoroutineScope(Dispatchers.IO).launch {
            DataManager.cache.insertLinkServiceInfo(dbLinkService)
        }
        return dbLinkService
    }

    /**上传报告单接住异常*/
    fun uploadReports(pic:String,id:Int) {
        // The empty handler absorbs any exception that escapes the flow, such as one thrown while
        // collecting, so it cannot crash the app.
        CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, _ -> }) {
            flow { emit(userInfoService.postUploadReports(pic)) }
                .flowOn(Dispatchers.IO)
                .catch {
                    Log.w("<<-----","crush")
                    // The failing report's id is posted, not a flag, so observers can match it to
                    // one picture.
                    isUploadFail().postValue(id)
                }
                .collect(UploadReportsResultHandler(id, this@UserInfoViewModel))
        }
    }
    /**删除报告单接住异常*/
    fun removeReports(pic:String) {
        CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, _ -> }) {
            flow { emit(userInfoService.postremoveReport(pic)) }
                .flowOn(Dispatchers.IO)
                .catch {
                    // A thrown call is only logged, so removePic stays unchanged.
                    Log.w("<<-----","crush")
                }
                .collect {result ->
                    result?.apply {
                        if(code == 1){
                            Log.w("<<-----",result.message)
                            // On success the code is posted; the observer drops the picture it
                            // marked for removal.
                            removePic.postValue(code.toString())
                        }
                    }
                }
        }
    }
    /**获取报告单接住异常*/
    fun getReports() {
        CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, _ -> }) {
            flow { emit(userInfoService.postReportList()) }
                .flowOn(Dispatchers.IO)
                .catch {
                    // On failure, reportsPicsInfo keeps its previous value.
                    Log.w("<<-----","crush")
                }
                .collect {result ->
                    result?.apply {
                        if(code == 1){
                            Log.w("<<-----",result.message)
                            // The whole response is posted, not just the list, and only when code
                            // is 1.
                            reportsPicsInfo.postValue(result)
                        }
                    }
                }
        }
    }
    /**绑定报告单接住异常*/
    fun bindingReport() {
        // Success posts 1 on isbindok (the probe bind posts 0 there).
        CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, _ -> }) {
            flow { emit(userInfoService.postbindingReport()) }
                .flowOn(Dispatchers.IO)
                .catch {
                    // A thrown call is only logged and isbindok is not posted.
                    Log.w("<<-----","crush")
                }
                .collect {result ->
                    result?.apply {
                        if(code == 1){
                            Log.w("<<-----",result.message)
                            isbindok.postValue(1)
                        }
                    }
                }
        }
    }

}
