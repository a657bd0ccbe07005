/*
 * Serves as one app-wide entry point for training, daily-check, treatment, assessment,
 * prescription and wave data, and builds the on-disk paths for record and report files. Nearly
 * every getter creates an empty LiveData, launches a new coroutine on the IO dispatcher that
 * passes it to a worker function, and returns it at once, so observers see a value only after that
 * worker sets one. Treatment writes are suspend calls into the shared cache, while assessment and
 * prescription writes are launched and not awaited. Every file path starts with
 * UrlManager.DATA_PATH, then the stored userId, then a record id.
 */
package com.fennolor.am300.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fennolor.am300.data.db.AssessRecord
import com.fennolor.am300.data.db.DailyCheck
import com.fennolor.am300.data.db.LastResult
import com.fennolor.am300.data.db.Prescription
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.db.TreatEvaluation
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.data.entity.OldAssessReport
import com.fennolor.am300.data.entity.TrainBean
import com.fennolor.am300.data.source.local.OldVersionRepository
import com.fennolor.am300.data.source.remote.HomeService
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.util.GuideFileUtil
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.FileUtil
import com.welsanex.module_common.util.UrlManager
import com.lib.common.util.JsonUtil

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DataManager {
    /**
     * Every path builder reads this delegated property, so paths use whatever user id AppConfigSp
     * returns at call time.
     */
    val userId: String by AppConfigSp("userId", "")
    val homeService = HomeService()
    val cache = Cache()

    fun getRecommendWithReport(type:Int):LiveData<Boolean> {
      val resultLiveData = MutableLiveData<Boolean>()
      // Each call makes its own scope, not tied to any lifecycle, so the work keeps running after
      // the observer is gone and cannot be cancelled from here.
      CoroutineScope(Dispatchers.IO).launch {
          getRecommendWithReport(type,resultLiveData)
        }
      return resultLiveData
    }

    //////////////// 训练 ////////////////

    /**
     * 请求训练组 分页
     * isRefresh: 请求第一页
     */
    fun getCourseGroupList(page: Int, pageSize: Int, type: Int, status: Int, isRefresh: Boolean, code: String): LiveData<TrainBean?> {
        val resultLiveData = MutableLiveData<TrainBean?>()
        // A fresh TrainBean for each request is handed to the worker together with the LiveData.
        val trainBean = TrainBean()
        CoroutineScope(Dispatchers.IO).launch {
            fetchCourseGroupList(status, page, code, type, resultLiveData, trainBean, pageSize, isRefresh)
        }
        return resultLiveData
    }


    //////////////// 日常监测 ////////////////

    // 日常监测：list界面
    fun getDailyTotal() : LiveData<Int?> {
        val resultLiveData = MutableLiveData<Int?>()
        CoroutineScope(Dispatchers.IO).launch {
            fetchDailyTotal(resultLiveData)
        }
        return resultLiveData
    }

    // 日常监测：跳转折线图界面
    fun getDailyCheckByNum(num: Int) : LiveData<List<DailyCheck>?> {
        val resultLiveData = MutableLiveData<List<DailyCheck>?>()
        CoroutineScope(Dispatchers.IO).launch {
            fetchDailyCheckByNum(num,resultLiveData)
        }
        return resultLiveData
    }

    fun getDailyCheckByTime(startTime: String, endTime: String) : LiveData<List<DailyCheck>?> {
        val resultLiveData = MutableLiveData<List<DailyCheck>?>()
        CoroutineScope(Dispatchers.IO).launch {
            fetchDailyCheckByTime(startTime, endTime,resultLiveData)
        }
        return resultLiveData
    }

    //////////////// 治疗 ////////////////

    fun getTreatRecordPostpartum(): LiveData<List<TreatRecord>?> {
        val resultLiveData = MutableLiveData<List<TreatRecord>?>()
        CoroutineScope(Dispatchers.IO).launch {
            loadTreatRecordPostpartum(resultLiveData)
        }
        return resultLiveData
    }

    /**
     * 治疗记录列表:分页
     */
    fun getTreatRecord(lastRecordId: String, pageSize: Int, isRefresh: Boolean, code: String, type: Int): LiveData<List<TreatRecord>?> {
        // Paging is keyed by the id of the last record already loaded rather than by a page
        // number.
        val resultLiveData = MutableLiveData<List<TreatRecord>?>()
        CoroutineScope(Dispatchers.IO).launch {
            // The arguments are passed in a different order than this method's parameters, so
            // match them to the worker's signature when editing.
            loadTreatRecord(isRefresh,lastRecordId,code,type,resultLiveData,pageSize)
        }
        return resultLiveData
    }

    /**
     * This returns MutableLiveData, unlike the list getters, so callers can also set its value.
     */
    fun getTreatDetail(recordId: String): MutableLiveData<TreatDetail?> {
        val resultLiveData = MutableLiveData<TreatDetail?>()
        CoroutineScope(Dispatchers.IO).launch {
            getTreatDetail(recordId,resultLiveData)
        }
        return resultLiveData
    }

    suspend fun insertTreat(record: TreatRecord, detail: TreatDetail) {
        // apply sets uploadStatus to 0 on the caller's own record object, then wraps it in a
        // one-element list. The record is stored before its detail.
        cache.insertTreatRecord(listOf(record.apply { uploadStatus = 0 }))
        cache.insertTreatDetail(detail)
    }

    suspend fun insertTreatEvaluation(treatEvaluation: TreatEvaluation) {
        cache.insertTreatEvaluation(treatEvaluation)
    }

    //////////////// 评估 ////////////////

    /** 康复评估列表:分页
     */
    fun getAssessRecord(lastRecordId: String, pageSize: Int, isRefresh: Boolean): LiveData<List<AssessRecord>?> {
        val resultLiveData = MutableLiveData<List<AssessRecord>?>()
        CoroutineScope(Dispatchers.IO).launch {
            getAssessRecord(isRefresh,lastRecordId,resultLiveData,pageSize)
        }
        return resultLiveData
    }

    fun insertAssessRecord(record: AssessRecord) {
        // This returns before the write finishes and gives no completion or error signal, so a
        // read made right after may not see the record yet.
        CoroutineScope(Dispatchers.IO).launch {
            saveAssessRecord(record)
        }
    }

    fun insertPrescription(prescription: Prescription) {
        CoroutineScope(Dispatchers.IO).launch {
            // The block is constructed and then invoked at once inside the coroutine.
            InsertPrescriptionBlock(prescription)()
        }
    }

    fun getPrescription(): MutableLiveData<Prescription?> {
        val resultLiveData = MutableLiveData<Prescription?>()
        CoroutineScope(Dispatchers.IO).launch {
            fetchPrescription(resultLiveData)
        }
        return resultLiveData
    }

    /**
     * 文件存储路径
     *
     * @param recordId 登记id--记录id
     * @param fileId 波形数据--fileId为casehstuuid，报告文件--fileId为assessId
     */

    fun getRecordFilePath(recordId: String, fileId: String): String {
        // Example: recordId "r1" with fileId "abc" gives DATA_PATH + userId + "/r1/abc.json", and
        // fileId "abc.json" gives the same path, so ".json" is never doubled.
        return if (fileId.endsWith(".json")) {
            UrlManager.DATA_PATH + userId + "/" + recordId+"/" + fileId
        } else {
            UrlManager.DATA_PATH + userId + "/" + recordId+"/" + fileId + ".json"
        }
    }

    fun getAssessPdfPath(recordId: String, fileId: String): String {
        // Example: recordId "r1" and fileId "a1" give DATA_PATH + userId + "/r1/a1.pdf", which is
        // the same folder getRecordFilePath writes into.
        return getAssessPath(recordId)+ "/" + fileId + ".pdf"
    }

    fun getAssessPath(recordId: String): String {
        return UrlManager.DATA_PATH + userId + "/" + recordId
    }


    ///////////////// 波形数据的读取、存储
    suspend fun saveWaveData(recordOrderId:String, casehstUUID:String,data: RecordResult): String {
        // casehstUUID is used as the fileId, so the data lands in "<casehstUUID>.json" under the
        // record folder. The path written is returned.
        val path = getRecordFilePath(recordOrderId, casehstUUID)
        FileUtil.exportFile(File(path), JsonUtil.toJson(data))
        return path
    }

    fun getWaveData(recordOrderId:String, casehstUUID:String, recordFileUrl:String, course: TreatDetail.Course?): MutableLiveData<RecordResult?> {
        val resultLiveData = MutableLiveData<RecordResult?>()
        CoroutineScope(Dispatchers.IO).launch {
            loadWaveData(recordOrderId,casehstUUID,resultLiveData,recordFileUrl,course)
        }
        return resultLiveData
    }

    fun convertArr(charArray: CharArray):IntArray{
        // Any character that is not a digit becomes 0. Example: ['1','a','9'] gives [1, 0, 9].
        return charArray.map { it.digitToIntOrNull() ?: 0 }.toIntArray()
    }

    fun isReport(name: String):Boolean {
        // The length check keeps substring in range, since it needs at least 22 characters. It
        // then compares the characters at indices 20 and 21. Example: a 41-character name with
        // "81" there returns true, and a 40-character one returns false.
        return name.length >= 41 && name.substring(20, 22) == "81"
    }


    @Throws(IOException::class)
    fun convertCure(filepath:String, fileName:String, course: TreatDetail.Course):RecordResult {
        return OldVersionRepository().initdata(filepath,fileName,course)
    }

    @Throws(IOException::class)
    fun convertReport(oldCreateTime:String,
                               waveFile: GuideFileUtil.GuideFile,
                               fileName:String,
                               oldAssessReport: OldAssessReport): RecordResult {

        // This runs synchronously on the calling thread, and any IOException from the repository
        // reaches the caller.
        return OldVersionRepository().getRecordResult(oldCreateTime,waveFile,fileName,oldAssessReport)
    }


    fun getLastResult():MutableLiveData<LastResult?> {
        val resultLiveData = MutableLiveData<LastResult?>()
        CoroutineScope(Dispatchers.IO).launch {
            fetchLastResult(resultLiveData)
        }
        return resultLiveData
    }

}
