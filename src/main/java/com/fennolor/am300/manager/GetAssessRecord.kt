/*
 * Loads a page of the current user's assessment records into a LiveData, either from the local
 * cache or from the home service. Server pages are mapped, cached and then posted. On refresh,
 * records that remain in the cache after clearing go in front, and failures are reported on the
 * main thread.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.data.db.AssessRecord
import com.fennolor.am300.util.DateUtil
import com.welsanex.module_common.ext.getError
import com.lib.common.util.StringUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.getAssessRecord(
    isRefresh: Boolean, lastRecordId: String,
    liveData: MutableLiveData<List<AssessRecord>?>, pageSize: Int
) {
    // With isRefresh false and an empty lastRecordId, a non-empty cache answers without a network
    // call. An empty cache falls through to the request.
    if (!isRefresh && lastRecordId.isEmpty()) {
        DataManager.cache.getAssessRecord(DataManager.userId).apply {
            if (this.isNotEmpty()) {
                liveData.postValue(this)
                return
            }
        }
    }

    runCatching {
        val response = DataManager.homeService.posttreatmentListById(lastRecordId, pageSize)
        // A non-null error aborts the block and sends it to onFailure.
        response.getError()?.let { throw it }
        val records: MutableList<AssessRecord> = mutableListOf()
        response.data?.content?.forEach {
            val record = AssessRecord()
            record.userId = DataManager.userId
            record.recordId = StringUtil.emptyIfNull(it.recordId)
            record.orderId = StringUtil.emptyIfNull(it.orderId)
            record.createTime = DateUtil.fixServerTime(it.createTime)
            record.finishedTime = DateUtil.fixServerTime(it.finishedTime)
            record.courseGroupId = StringUtil.emptyIfNull(it.courseGroupId)
            record.courseGroupName = StringUtil.emptyIfNull(it.courseGroupName)
            record.totalTime = it.totalTime
            record.courseId = StringUtil.emptyIfNull(it.courseId)
            record.courseName = StringUtil.emptyIfNull(it.courseName)
            record.time = it.time
            record.courseType = it.courseType
            record.fileName = StringUtil.emptyIfNull(it.fileName)
            record.fileData = StringUtil.emptyIfNull(it.fileData)
            record.fileVersion = StringUtil.emptyIfNull(it.fileVersion)
            record.reportName = StringUtil.emptyIfNull(it.reportName)
            record.reportData = StringUtil.emptyIfNull(it.reportData)
            record.reportVersion = StringUtil.emptyIfNull(it.reportVersion)
            record.arithmeticVersion = StringUtil.emptyIfNull(it.arithmeticVersion)
            record.uploadStatus = 1
            records.add(record)
        }
        val unUploadRecords: List<AssessRecord>? = if (isRefresh) {
            // 重新获取本地保存的未上传记录
            DataManager.cache.clearAssessRecord(DataManager.userId)
            // This read happens before insertAssessRecord, so the list holds only what stayed
            // after clearing, not the server records inserted below.
            DataManager.cache.getAssessRecord(DataManager.userId)
        } else {
            null
        }
        DataManager.cache.insertAssessRecord(records)
        if (!unUploadRecords.isNullOrEmpty()) {
            // Index 0 puts cached records first: 2 cached plus 10 fetched posts 12, with the
            // cached 2 leading.
            records.addAll(0, unUploadRecords)
        }
        liveData.postValue(records)
    }.onFailure {
        // The error handler is launched on Dispatchers.Main instead of running in the caller's
        // context.
        CoroutineScope(Dispatchers.Main).launch {
            showAssessRecordError(it, liveData)
        }
    }
}
