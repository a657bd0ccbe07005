/*
 * Provides the current user's prescription from DataManager.cache when one is stored, and
 * otherwise fetches it from homeService. A fetched prescription is copied field by field into a
 * Prescription, with its course groups and their courses nested as CourseGrpImg and CourseImg
 * lists. The result is then inserted into the cache and posted. Request failures and error
 * responses both go through launchError.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.data.db.Prescription
import com.fennolor.am300.util.DateUtil
import com.google.gson.JsonObject
import com.welsanex.module_common.ext.CustomHttpException
import com.welsanex.module_common.ext.getError
import com.lib.common.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun fetchPrescription(liveData: MutableLiveData<Prescription?>){
    // Shows the CustomHttpException message, or a fixed network-error text for other errors, and
    // then sets the LiveData to null. It launches on Dispatchers.Main because assigning value
    // needs the main thread, and it returns without waiting for that work.
    fun launchError(e:Throwable,data:MutableLiveData<Prescription?>){
        CoroutineScope(Dispatchers.Main).launch {
            val message = if (e is CustomHttpException) e.message ?: "" else "网络异常，请检查网络连接"
            ToastUtil.showMsg(message)
            data.value = null
        }
    }
    val prescription = DataManager.cache.getPrescription(DataManager.userId)
    // While a prescription is cached, this function returns it without contacting the server, so
    // it never refreshes a stored one.
    if(prescription!=null){
        liveData.postValue(prescription)
        return
    }
    runCatching {  DataManager.homeService.getPrescription(JsonObject().apply {
        addProperty("prescriptionImgId","")
        addProperty("orderId","")
    }) }
        .onSuccess {resp ->
           try{
               resp.getError()?.let { error -> throw error }
               // When the response has no data, nothing is posted and the LiveData keeps its
               // previous value.
               resp.data?.let {data->
                   val prescription = Prescription()
                   prescription.userId = DataManager.userId
                   prescription.prescriptionImgId = data.prescriptionImgId
                   prescription.assessOrderId = data.assessOrderId
                   prescription.patientCaseId = data.patientCaseId
                   prescription.prescriptionId = data.prescriptionId
                   prescription.prescriptionName = data.prescriptionName
                   prescription.purpose = data.purpose
                   prescription.prescriptionKey = data.prescriptionKey
                   prescription.prescriptionType = data.prescriptionType
                   prescription.groupNum = data.groupNum
                   prescription.finished = data.isFinished
                   prescription.ordered = data.isOrdered
                   prescription.preseted = data.isPreseted
                   prescription.deviceSn = data.deviceSn
                   prescription.createTime = data.createTime
                   // Every prescription built from the server is marked with uploadStatus 1.
                   prescription.uploadStatus = 1
                   val courseGrpImgList = arrayListOf<Prescription.CourseGrpImg>()
                   // Groups are read from resp.data, the same object as data here. A null page or
                   // null content leaves the group list empty instead of failing.
                   resp.data?.courseGrpImgPage?.content?.forEach { courseGrpImg ->
                       val bean = Prescription.CourseGrpImg()
                       bean.courseGrpImgId = courseGrpImg.courseGrpImgId
                       bean.groupImgName = courseGrpImg.groupImgName
                       bean.stepOrder = courseGrpImg.stepOrder
                       bean.lengthMinute = courseGrpImg.lengthMinute
                       bean.courseNum = courseGrpImg.courseNum
                       bean.isFinished = courseGrpImg.isFinished
                       bean.orderId = courseGrpImg.orderId
                       // Group and course times pass through fixServerTime, while
                       // prescription.createTime above is copied unchanged.
                       bean.createTime = DateUtil.fixServerTime(courseGrpImg.createTime)
                       bean.updateTime = DateUtil.fixServerTime(courseGrpImg.updateTime)
                       val courseImgList = arrayListOf<Prescription.CourseImg>()
                       courseGrpImg.courseImgList?.forEach { courseImg ->
                           val courseImgBean = Prescription.CourseImg()
                           courseImgBean.courseImgId = courseImg.courseImgId
                           courseImgBean.courseImageName = courseImg.courseImageName
                           courseImgBean.courseId = courseImg.courseId
                           courseImgBean.lengthInSec = courseImg.lenthInSec
                           courseImgBean.stepOrder = courseImg.stepOrder
                           courseImgBean.isFinished = courseImg.isFinished
                           courseImgBean.createTime = DateUtil.fixServerTime(courseImg.createTime)
                           courseImgBean.updateTime = DateUtil.fixServerTime(courseImg.updateTime)
                           courseImgList.add(courseImgBean)
                       }
                       // Each group gets its own course list, kept in the server's order and left
                       // empty when courseImgList is null.
                       bean.courseImgList = courseImgList
                       courseGrpImgList.add(bean)
                   }
                   prescription.courseGrpImgList = courseGrpImgList
                   // Inserting before posting means the next call finds this prescription in the
                   // cache and makes no request.
                   DataManager.cache.insertPrescription(prescription)
                   liveData.postValue(prescription)
               }
           }
           catch (e: Throwable){
               launchError(e,liveData)
           }
        }.onFailure {
            launchError(it,liveData)
        }
}
