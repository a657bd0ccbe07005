/*
 * Gathers the patient-side home endpoints behind suspend methods: daily checks, questionnaires,
 * treatment and assessment records, course groups, prescriptions, probe codes and knowledge
 * sharing. Each wrapper either builds a small JsonObject from typed arguments or forwards a
 * caller-built JsonObject or MultipartBody. It then calls the nested IHomeService proxy with a
 * full URL from NewUrl. Results come back as BaseResp unchanged, so checking their status is left
 * to callers. The two download methods instead return the raw streamed Response. The methods share
 * only the proxy and need no call order.
 */
package com.fennolor.am300.data.source.remote

import com.fennolor.am300.data.entity.AM300BVideo
import com.fennolor.am300.data.entity.CourseGroup
import com.fennolor.am300.data.entity.DailCheckBean
import com.fennolor.am300.data.entity.EvaluationRecordBean
import com.fennolor.am300.data.entity.KnowledgeSharing
import com.fennolor.am300.data.entity.LastResult
import com.fennolor.am300.data.entity.MyQuestionContent
import com.fennolor.am300.data.entity.PrescriptionBean
import com.fennolor.am300.data.entity.ProbeInfo
import com.fennolor.am300.data.entity.TreatDetailBean
import com.fennolor.am300.data.entity.TreatmentRecordBean
import com.google.gson.JsonObject
import com.welsanex.module_common.BaseResp
import com.lib.common.util.Http.HttpManager
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

class HomeService @Inject constructor() {

    /**
     * The proxy is created once per HomeService instance from HttpManager, and every wrapper below
     * goes through it.
     */
    private val service = HttpManager.getInstance().create(IHomeService::class.java)

    suspend fun postDailyCheck(number: Int): BaseResp<DailCheckBean> {
        val jsonObject = JsonObject().apply {
            addProperty("number", number)
        }
        return service.postDailyCheckUrl(NewUrl.dailyCheckbyNumber, jsonObject)
    }

    suspend fun dailyCheckbyTime(startTime: String, endTime: String): BaseResp<DailCheckBean> {
        val jsonObject = JsonObject().apply {
            addProperty("startTime", startTime)
            addProperty("endTime", endTime)
        }
        // startTime and endTime are sent verbatim as strings; nothing here parses them or checks
        // their format.
        return service.dailyCheckbyTimeUrl(NewUrl.dailyCheckbyTime, jsonObject)
    }

    /**
     * Forwards the caller-built body untouched, so its field names must already match what the
     * questionnaire upload endpoint expects.
     */
    suspend fun postQuestion(json: JsonObject): BaseResp<Any?> {
        return service.postQuestionUrl(NewUrl.uploadResult, json)
    }

    suspend fun questionnaireDetail(json: JsonObject): BaseResp<MyQuestionContent> {
        return service.questionnaireDetialUrl(NewUrl.questionNaireDetial, json)
    }

    /**
     * Takes any absolute URL rather than one from NewUrl. The caller must read and close the
     * streamed body, and a non-2xx status arrives inside the Response rather than as an exception.
     */
    suspend fun downloadMyQuestionJson(url: String): Response<ResponseBody> {
        return service.downloadMyQuestionJsonUrl(url)
    }


    suspend fun postPatientListById(
        lastRecordId: String,
        pageSize: Int,
        code: String,
        isCustomize: Boolean
    ): BaseResp<EvaluationRecordBean> {
        // Cursor-style paging: lastRecordId goes out under the key "recordId", together with
        // pageSize, code and the isCustomize flag.
        val jsonObject = JsonObject().apply {
            addProperty("code", code)
            addProperty("recordId", lastRecordId)
            addProperty("pageSize", pageSize)
            addProperty("isCustomize", isCustomize)
        }
        return service.postpatientListUrl(NewUrl.patientList, jsonObject)
    }

    suspend fun postTreatDetail(recordId: String): BaseResp<TreatDetailBean> {
        val jsonObject = JsonObject().apply {
            addProperty("recordId", recordId)
        }
        return service.postTreatDetailUrl(NewUrl.treatDetail, jsonObject)
    }

    /**
     * Page-number paging, with number sent as "pageNum". Example: number 2 and pageSize 10 post
     * {"pageNum":2,"pageSize":10} to treatmentList.
     */
    suspend fun posttreatmentList(number: Int, pageSize: Int): BaseResp<TreatmentRecordBean> {
        val jsonObject = JsonObject().apply {
            addProperty("pageNum", number)
            addProperty("pageSize", pageSize)
        }
        return service.posttreatmentListUrl(NewUrl.treatmentList, jsonObject)
    }

    suspend fun posttreatmentListById(
        lastRecordId: String,
        pageSize: Int
    ): BaseResp<TreatmentRecordBean> {
        // Hits the same endpoint as posttreatmentList but pages by the last record's id. The
        // server therefore receives "recordId" where the other call sends "pageNum".
        val jsonObject = JsonObject().apply {
            addProperty("recordId", lastRecordId)
            addProperty("pageSize", pageSize)
        }
        return service.posttreatmentListUrl(NewUrl.treatmentList, jsonObject)
    }


    suspend fun postCourseGroupList(
        page: Int,
        pageSize: Int,
        type: Int,
        status: String = ""
    ): BaseResp<CourseGroup> {
        // status is always added to the body, including when the caller keeps the default
        // argument.
        val json = JsonObject().apply {
            addProperty("page", page)
            addProperty("pageSize", pageSize)
            addProperty("type", type)
            addProperty("status", status)
        }
        return service.postcourseGroupListUrl(NewUrl.courseGroupList, json)
    }

    suspend fun uploadDaily(params: JsonObject): BaseResp<Any?> {
        return service.uploadDailyUrl(NewUrl.uploaddailyCheck, params)
    }


    /**
     * No JSON fields are sent; the request is identified only by its URL.
     */
    suspend fun lastResult(): BaseResp<LastResult> {
        return service.lastResultUrl(NewUrl.lastResult)
    }

    /**
     * Posts a caller-assembled multipart body without adding any parts.
     */
    suspend fun assessmentUpload(params: MultipartBody): BaseResp<Any?> {
        return service.assessmentUploadUrl(NewUrl.assessmentUpload, params)
    }

    suspend fun treatUpload(json: JsonObject): BaseResp<Any?> {
        return service.treatUploadUrl(NewUrl.treatUpload, json)
    }

    suspend fun treatEvaluationUpload(json: JsonObject): BaseResp<Any?> {
        return service.treatEvaluationUpload(NewUrl.treatEvaluationUpload, json)
    }


    //获取处方信息
    suspend fun getPrescription(json: JsonObject): BaseResp<PrescriptionBean> {
        return service.postGetPrescription(NewUrl.getPrescription, json)
    }

    suspend fun addPrescription(json: JsonObject): BaseResp<Any?> {
        return service.postAddPrescription(NewUrl.addPrescription, json)
    }


    /**
     * Streams a file from any absolute URL; body handling and error reporting work as in
     * downloadMyQuestionJson.
     */
    suspend fun downloadRecordFile(fileUrl: String): Response<ResponseBody> {
        return service.downloadRecordFile(fileUrl)
    }


    /**
     * barCodeNum is posted unchanged. Binding and lookup share this single-field body and differ
     * only in URL.
     */
    suspend fun postBindProbeCode(barCodeNum: String): BaseResp<ProbeInfo> {
        val json = JsonObject().apply {
            addProperty("barCodeNum", barCodeNum)
        }
        return service.bindProbeCodeUrl(NewUrl.bindProbeCode, json)
    }

    /**
     * Posts an empty JSON object, {}, rather than no body at all.
     */
    suspend fun findOwnProbeCode(): BaseResp<ProbeInfo> {
        val url = NewUrl.findOwnProbeCode

        val json = JsonObject()
        return service.findOwnProbeCodeUrl(url, json)
    }

    suspend fun findProbeCode(barCodeNum: String): BaseResp<ProbeInfo> {
        val url = NewUrl.findProbeCode

        val json = JsonObject().apply {
            addProperty("barCodeNum", barCodeNum)
        }
        return service.findProbeCodeUrl(url, json)
    }

    suspend fun getKnowledgeSharing(code: String): BaseResp<List<KnowledgeSharing>> {
        val json = JsonObject().apply {
            addProperty("code",code)
        }
        return service.getKnowledgeSharing(NewUrl.knowledgeSharing,json)
    }



    interface IHomeService {

        @POST
        suspend fun postDailyCheckUrl(
            @Url url: String, @Body json: JsonObject
        ): BaseResp<DailCheckBean>


        @POST
        suspend fun dailyCheckbyTimeUrl(
            @Url url: String, @Body json: JsonObject
        ): BaseResp<DailCheckBean>

        @POST
        suspend fun postQuestionUrl(
            @Url url: String, @Body json: JsonObject
        ): BaseResp<Any?>

        @GET
        @Streaming
        suspend fun downloadMyQuestionJsonUrl(
            @Url url: String
        ): Response<ResponseBody>

        @POST
        suspend fun questionnaireDetialUrl(
            @Url url: String, @Body json: JsonObject
        ): BaseResp<MyQuestionContent>

        @POST
        suspend fun postpatientListUrl(
            @Url url: String, @Body json: JsonObject
        ): BaseResp<EvaluationRecordBean>

        @POST
        suspend fun postTreatDetailUrl(
            @Url url: String, @Body json: JsonObject
        ): BaseResp<TreatDetailBean>

        @POST
        suspend fun posttreatmentListUrl(
            @Url url: String, @Body json: JsonObject
        ): BaseResp<TreatmentRecordBean>

        @POST
        suspend fun postcourseGroupListUrl(
            @Url url: String, @Body json: JsonObject
        ): BaseResp<CourseGroup>

        @POST
        suspend fun uploadDailyUrl(
            @Url url: String, @Body json: JsonObject
        ): BaseResp<Any?>


        @Headers("Content-Type: application/json; charset=UTF-8")
        @POST
        suspend fun lastResultUrl(
            @Url url: String
        ): BaseResp<LastResult>

        @POST
        suspend fun assessmentUploadUrl(
            @Url url: String, @Body map: MultipartBody
        ): BaseResp<Any?>

        @POST
        suspend fun treatUploadUrl(
            @Url url: String, @Body json: JsonObject
        ): BaseResp<Any?>

        @POST
        suspend fun treatEvaluationUpload(
            @Url url: String, @Body json: JsonObject
        ): BaseResp<Any?>


        @POST
        suspend fun postGetPrescription(
            @Url url: String, @Body json: JsonObject
        ): BaseResp<PrescriptionBean>

        @POST
        suspend fun postAddPrescription(
            @Url url: String, @Body json: JsonObject
        ): BaseResp<Any?>

        @GET
        @Streaming
        suspend fun downloadRecordFile(
            @Url url: String
        ): Response<ResponseBody>

        /**
         * Sends the raw RequestBody unchanged and decodes the response straight into AM300BVideo,
         * not into a BaseResp.
         */
        @POST
        suspend fun getAM300BVideo(
            @Url url: String,
            @Body body: RequestBody
        ): AM300BVideo

        @POST
        suspend fun bindProbeCodeUrl(
            @Url url: String,
            @Body json: JsonObject
        ): BaseResp<ProbeInfo>

        @POST
        suspend fun findProbeCodeUrl(
            @Url url: String,
            @Body json: JsonObject
        ): BaseResp<ProbeInfo>

        @POST
        suspend fun findOwnProbeCodeUrl(
            @Url url: String,
            @Body json: JsonObject
        ): BaseResp<ProbeInfo>

        @POST
        suspend fun getKnowledgeSharing(
            @Url url: String,
            @Body json: JsonObject
        ): BaseResp<List<KnowledgeSharing>>


    }


}
