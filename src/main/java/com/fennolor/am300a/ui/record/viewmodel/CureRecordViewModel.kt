/*
 * Builds the current user's treatment record list by merging locally stored reviews with pages
 * from the treatment service, then publishes it through LiveData. getTreatData picks the source.
 * Local mode shows the newest database entries and falls back to the server only when there are
 * none. Server mode pages by recordId. Each server record is expanded into reviews through a
 * detail request, and every entry gets its course images from the local image repository before it
 * is posted.
 */
package com.fennolor.am300a.ui.record.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fennolor.am300a.data.DataManager
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.db.local.DataRepository
import com.fennolor.am300a.repository.CourseImageRepository
import com.google.gson.JsonObject
import com.welsanex.module_common.util.DateUtil
import com.lib.common.mvvm.viewmodel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CureRecordViewModel @Inject constructor(
    private val dataRepository: DataRepository,
    private val courseImageRepository: CourseImageRepository
) : BaseViewModel() {

    /**
     * Holds the list built by one getTreatData call; for a server page with a non-empty recordId,
     * it holds only that page.
     */
    val mTreatRecordList = MutableLiveData<List<CureReview>>()

    /**
     * True when unuploaded reviews remain; on failure it is posted only if refresh is set.
     */
    val mExistUnUpload = MutableLiveData<Boolean>()

    val mUploadSuccess = MutableLiveData<Boolean>()

    /**
     * recordId is the paging cursor sent to the server and is empty for the first page; server
     * skips the local newest-entries shortcut.
     */
    fun getTreatData(recordId: String = "", refresh: Boolean = false, server: Boolean = false, pageSize: Int = 4) {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a user id nothing is queried or posted, so observers keep their previous
            // values.
            if (TextUtils.isEmpty(DataManager.userId)) {
                return@launch
            }

            //待上传的数据
            val list = ArrayList<CureReview>()
            val cureReviewListUnUpload = dataRepository.getCureReviewListUnUpload(DataManager.userId)

            if (server) {
                //记录到服务端查找更多; the unuploaded records lead the first page only
                if (recordId.isEmpty()) list.addAll(cureReviewListUnUpload)
            } else {
                //数据库最新的若干条数据
                val cureReviewListNew = dataRepository.getCureReviewListNew(DataManager.userId)
                if (cureReviewListUnUpload.isNotEmpty()) {
                    mExistUnUpload.postValue(true)
                } else {
                    mExistUnUpload.postValue(false)
                }
                // Recent database entries are shown as they are, with no server request. With
                // none, the code below starts from an empty list.
                if (cureReviewListNew.isNotEmpty()) {
                    list.addAll(cureReviewListNew)
                    queryListCourseImage(list)
                    mTreatRecordList.postValue(list)
                    return@launch
                }
            }
            // Images are filled before the request, so the entries the catch posts already carry
            // them.
            queryListCourseImage(list)
            try {
                //查询服务器端数据
                val jsonObject = JsonObject()
                jsonObject.addProperty("code", "00580003")
                jsonObject.addProperty("pageSize", pageSize)
                jsonObject.addProperty("recordId", recordId)
                jsonObject.addProperty("isCustomize", false)
                val baseRepo = DataManager.getTreatService().treatDownload(jsonObject)

                //服务器无数据返回
                if (baseRepo.data == null) {
                    mTreatRecordList.postValue(list)
                    return@launch
                }
                // Both empty cases post only the local entries and leave mExistUnUpload unchanged.
                if (baseRepo.data?.content.isNullOrEmpty()) {
                    //到最后一条了，则之前的数据都已上传
                    mTreatRecordList.postValue(list)
                    return@launch
                }
                // Deletion runs only after the server returned content, so a failed or empty
                // response never removes local copies.
                if (refresh) {
                    //服务器数据获取成功，将本地已上传数据处理 无需重复显示
                    dataRepository.deleteUploadedReview(DataManager.userId)
                }
                // One sequential detail request is made per record. For example, 2 unuploaded
                // entries plus 4 records with one course each give 6 entries.
                baseRepo.data?.content?.forEach { record ->
                    list.addAll(getTreatDetailData(record.recordId, baseRepo.data!!.totalSize))
                }
                queryListCourseImage(list)
                mTreatRecordList.postValue(list)
                if (cureReviewListUnUpload.isNotEmpty()) {
                    mExistUnUpload.postValue(true)
                } else {
                    mExistUnUpload.postValue(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure posts the entries gathered so far, keeping the unuploaded ones.
                if (refresh) {
                    mExistUnUpload.postValue(cureReviewListUnUpload.isNotEmpty())
                }
                mTreatRecordList.postValue(list)
            }
        }
    }

    /**
     * 查询相关图片信息
     */
    private fun queryListCourseImage(list: List<CureReview>) {
        // An entry with a null or empty list is rebuilt from its UUIDs. Unmatched UUIDs are
        // dropped, so it may stay empty and be looked up again next call.
        list.forEach { cureReview ->
            if (cureReview.courseImgList.isNullOrEmpty()) {
                val arrayList = ArrayList<CourseImage>()
                cureReview.courseImageUUIDList.forEach { uuid ->
                    courseImageRepository.getCourseImgByCUUID(uuid)?.let { arrayList.add(it) }
                }
                cureReview.courseImgList = arrayList
            }
        }
    }

    /**
     * Each course's file data becomes a review stamped with this recordId, the module name, the
     * corrected finish time and the device serial; null conversions are skipped.
     */
    private suspend fun getTreatDetailData(recordId: String, totalSize: Int = 0): List<CureReview> {
        val list = ArrayList<CureReview>()
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("recordId", recordId)
            val baseRepo = DataManager.getTreatService().treatDetail(jsonObject)
            baseRepo.data?.let { detail ->
                detail.courseList?.forEach { course ->
                    DataManager.getCureReviewFileData(
                        course.fileData, recordId, baseRepo.data!!.moduleName,
                        DateUtil.fixServerTime(detail.finishedTime), detail.deviceSn
                    )?.let {
                        it.totalSize = totalSize
                        list.add(it)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are swallowed, so a failed request yields an empty or partial list and the
            // page load continues.
            e.printStackTrace()
        }
        return list
    }

}
