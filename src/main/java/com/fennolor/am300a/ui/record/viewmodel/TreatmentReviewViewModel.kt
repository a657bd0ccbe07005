/*
 * Serves the treatment review screen from local sources: a course image and a stored review looked
 * up by ids the caller assigns, and a RecordResult parsed from a file. The ids must be set before
 * any query, since each method reads them at call time.
 */
package com.fennolor.am300a.ui.record.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fennolor.am300a.data.DataManager
import com.fennolor.am300a.data.RecordResult
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.repository.CourseImageRepository
import com.fennolor.am300a.repository.CureReviewRepository
import com.welsanex.module_common.util.FileUtil
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.JsonUtil

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TreatmentReviewViewModel @Inject constructor(
    private val courseImageRepository: CourseImageRepository,
    private val cureReviewRepository: CureReviewRepository
) : BaseViewModel() {

    var recordId = ""
    var courseId = ""
    var finishedTime = ""
    val recordData = MutableLiveData<RecordResult>()

    /**
     * 根据courseId查询图片信息.疗程中可能有图片
     */
    fun getCourseImageByCourseId(): CourseImage? {
        return courseImageRepository.getCourseImgByCUUID(courseId)
    }

    /**
     * 疗程复盘数据
     */
    fun getCureView(): LiveData<CureReview?>? {
        return cureReviewRepository.getReviewByCUUID2(recordId)
    }

    /**
     * 疗程复盘
     */
    fun getTreatDetail(): MutableLiveData<RecordResult> {
        val filePath = DataManager.getServerRecordFilePath(courseId)
        // This runs in a standalone scope rather than viewModelScope, so the read continues after
        // the ViewModel is cleared. The same recordData is returned at once and receives its value
        // later.
        CoroutineScope(Dispatchers.IO).launch {
            val string = FileUtil.readFile(filePath)
            // An empty read result, or JSON that parses to null, posts nothing, so observers keep
            // any earlier value.
            if (!TextUtils.isEmpty(string)) {
                val recordResult = JsonUtil.fromJson(string, RecordResult::class.java)
                recordResult?.let {
                    recordData.postValue(it)
                }

            }

        }
        return recordData
    }
}
