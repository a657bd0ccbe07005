/*
 * Loads a user's treatment records and recorded wave data and hands each result to the screens
 * through LiveData, posting from any thread. Treatment history is served from the DataManager
 * cache on an initial page when it holds rows; otherwise it is fetched from homeService, the
 * fetched rows are stored back in the cache, and on refresh the cached rows left after clearing
 * are placed ahead of them. Assessment records are saved flagged as not yet uploaded. Wave data is
 * read from a per-order file, which is downloaded first when absent, and parsed into a
 * RecordResult.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.data.db.AssessRecord
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.util.DateUtil
import com.lib.common.util.JsonUtil
import com.lib.common.util.StringUtil
import com.welsanex.module_common.ext.getError
import com.welsanex.module_common.util.FileUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Posts the cached postpartum list for the current user with no network request; what an empty
 * cache yields depends on the cache.
 */
internal fun loadTreatRecordPostpartum(liveData: MutableLiveData<List<TreatRecord>?>) {
    liveData.postValue(DataManager.cache.getTreatRecordPostpartum(DataManager.userId))
}

/** Treatment history, the twin of getAssessRecord: cache on a first page, else treat/list/V3. */
internal suspend fun loadTreatRecord(
    isRefresh: Boolean, lastRecordId: String, code: String, type: Int,
    liveData: MutableLiveData<List<TreatRecord>?>, pageSize: Int
) {
    // The cache is used only for a first page that is not a refresh (empty lastRecordId). If that
    // cache is empty the code falls through to the network, while refreshes and later pages always
    // go to the network.
    if (!isRefresh && lastRecordId.isEmpty()) {
        val cached = DataManager.cache.getTreatRecord(DataManager.userId, type)
        if (cached.isNotEmpty()) {
            liveData.postValue(cached)
            return
        }
    }
    runCatching {
        // The type is sent as a flag, true only when it is 1.
        val response = DataManager.homeService.postPatientListById(lastRecordId, pageSize, code, type == 1)
        // A server-side error is rethrown, so onFailure handles it and nothing is cached or
        // posted.
        response.getError()?.let { throw it }
        // A missing data or content yields an empty list, not a failure.
        val records = response.data?.content.orEmpty().map {
            TreatRecord().apply {
                userId = DataManager.userId
                orderId = StringUtil.emptyIfNull(it.orderId)
                recordId = StringUtil.emptyIfNull(it.recordId)
                prescriptionName = StringUtil.emptyIfNull(it.prescriptionName)
                finishedTime = DateUtil.fixServerTime(it.finishedTime)
                createTime = finishedTime
                courseGroupName = StringUtil.emptyIfNull(it.courseGroupName)
                moduleName = it.moduleName
                totalTime = it.totalTime
                sort = it.sort
                this.type = type
                this.code = code
                // Fetched rows are marked 1, unlike saveAssessRecord, which marks its local rows
                // 0.
                uploadStatus = 1
            }
        }.toMutableList()
        // On refresh the uploaded rows are replaced; the local rows not yet uploaded go first.
        val unUploadRecords = if (isRefresh) {
            // The read follows the clear, so it returns only the rows the clear left behind.
            DataManager.cache.clearTreatRecord(DataManager.userId, type)
            DataManager.cache.getTreatRecord(DataManager.userId, type)
        } else null
        // Only the fetched rows are inserted, before the kept local rows are prepended. For
        // example, a refresh that keeps 2 local rows and fetches 10 posts 12 rows with the 2
        // first.
        DataManager.cache.insertTreatRecord(records)
        if (!unUploadRecords.isNullOrEmpty()) records.addAll(0, unUploadRecords)
        liveData.postValue(records)
    }.onFailure {
        // The error is shown on the main thread; the cast only matches the helper's parameter
        // type.
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Main).launch { showTreatRecordError(it, liveData as MutableLiveData<Any?>) }
    }
}

internal fun saveAssessRecord(record: AssessRecord) {
    // This changes the caller's object as well, flagging it as not yet uploaded before it is
    // stored.
    record.uploadStatus = 0
    DataManager.cache.insertAssessRecord(record)
}

/** The record file saved under the order, downloaded from recordFileUrl when not yet here. */
internal suspend fun loadWaveData(
    orderId: String, casehstUUID: String, liveData: MutableLiveData<RecordResult?>,
    recordFileUrl: String, course: TreatDetail.Course?
) {
    // The file path depends only on orderId and casehstUUID, so a file that already exists is
    // reused and never downloaded again.
    val file = File(DataManager.getRecordFilePath(orderId, casehstUUID))
    runCatching {
        if (!file.exists() && recordFileUrl.isNotEmpty()) {
            val response = DataManager.homeService.downloadRecordFile(recordFileUrl)
            // The body is written only on a successful response, and use closes it afterwards. The
            // parent folders are created first so the write can succeed.
            response.body()?.takeIf { response.isSuccessful }?.use { body ->
                file.parentFile?.mkdirs()
                file.writeBytes(body.bytes())
            }
        }
    }.onFailure { it.printStackTrace() }
    // This runs even when the download was skipped or failed, because download errors are only
    // printed, so the result comes from whatever the file holds.
    liveData.postValue(JsonUtil.fromJson(FileUtil.readFile(file.path), RecordResult::class.java))
}
