/*
 * Turns user-profile, probe-code, clinic-link, report-picture, question, leave-word,
 * notice-reminder and device SN requests into JSON POST calls on one Retrofit interface. Each
 * public suspend method builds a Gson JsonObject, picks an address from UrlManager or one of the
 * two NewUrl objects, and returns the server's BaseResp without inspecting or caching it. Seven of
 * the calls send an empty {} body, and getSnInfo forwards a body its caller built. No state is
 * shared between calls except the service proxy, so the methods may be called in any order.
 */
package com.welsanex.user.source

import com.google.gson.JsonObject
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.util.UrlManager
import com.welsanex.user.entity.BaseRespLogin
import com.welsanex.user.entity.GravidaInfo
import com.welsanex.user.entity.HomeSetting
import com.welsanex.user.entity.LeaveWordDetailRsp
import com.welsanex.user.entity.LeaveWordItem
import com.welsanex.user.entity.LinkService
import com.welsanex.user.entity.MessageCount
import com.welsanex.user.entity.MessageInterationBean
import com.welsanex.user.entity.Module
import com.welsanex.user.entity.NoticeSettingRemind
import com.welsanex.user.entity.ProbeInfo
import com.welsanex.user.entity.ReportsPicsInfo
import com.welsanex.user.entity.SnInfoBean
import com.welsanex.user.entity.User
import com.welsanex.user.util.NewUrl
import com.lib.common.util.Http.HttpManager

import java.util.Objects

import javax.inject.Inject

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Wraps IUserInfoService. Addresses come from two objects both named NewUrl: the imported
 * com.welsanex.user.util.NewUrl, and com.welsanex.module_common.util.NewUrl, which later methods name in
 * full; UrlManager supplies the rest.
 */
class UserInfoService  @Inject constructor() {

    interface IUserInfoService {

        @POST
        suspend fun postUserInfourl(
                @Url url: String,
                @Body map: JsonObject
        ): BaseResp<BaseRespLogin>



        @POST
        suspend fun getAppUserInfo(
                @Url url: String,
                @Body map: JsonObject
        ): BaseResp<BaseRespLogin>



        /**
         * The three probe-code endpoints all parse the reply's payload as ProbeInfo.
         */
        @POST
        suspend fun probeCodeInfoUrl(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<ProbeInfo>

        @POST
        suspend fun bindProbeCodeUrl(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<ProbeInfo>

        @POST
        suspend fun findOwnProbeCodeUrl(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<ProbeInfo>


        @POST
        suspend fun verifyLinkService(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<LinkService>

        @POST
        suspend fun linkService(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<LinkService>

        @POST
        suspend fun getLinkServiceInfo(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<LinkService>

        @POST
        suspend fun uploadReportsUrl(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<ReportsPicsInfo>

        @POST
        suspend fun removeReportUrl(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<Objects>

        @POST
        suspend fun askQuestionsUrl(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<Objects>

        @POST
        suspend fun askQuestionsListUrl(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<MessageInterationBean>

        @POST
        suspend fun reportListUrl(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<List<ReportsPicsInfo>>

        @POST
        suspend fun bindingReportUrl(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<Objects>

        @POST
        suspend fun getConfigInfo(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<List<Module>>

        @POST
        suspend fun getHomeSetting(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<HomeSetting>

        @POST
        suspend fun getMessageCount(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<MessageCount>

        @POST
        suspend fun getLeaveWordDetail(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<LeaveWordDetailRsp>

        @POST
        suspend fun postLeaveWordList(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<List<LeaveWordItem>>

        /**
         * The star-projected BaseResp<*> gives callers no typed payload; its data can only be read
         * as Any?.
         */
        @POST
        suspend fun postLeaveWordAllRead(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<*>

        @POST
        suspend fun postLeaveWordSend(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<*>

        @POST
        suspend fun postNoticeSettingRemindList(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<NoticeSettingRemind>

        @POST
        suspend fun postNoticeSettingRemindAllRead(
            @Url url: String,
            @Body map: JsonObject
        ):BaseResp<*>

        @POST
        suspend fun getSnInfo(
            @Url url: String,
            @Body map: JsonObject
        ): BaseResp<SnInfoBean>
    }

    /**
     * Proxy created once at construction from HttpManager's shared instance; every wrapper below
     * goes through it.
     */
    private val service = HttpManager.getInstance().create(IUserInfoService::class.java)

    /**
     * Profile and rehab data go in one nested body: top-level account fields plus a "rehabInfo"
     * object, with user.weight and user.height written at both levels.
     */
    suspend fun postUserInfo(user: User, gravidaInfo: GravidaInfo): BaseResp<BaseRespLogin> {
        val url = UrlManager.updateUserInfo
        val map = JsonObject()
        map.addProperty("mobilePhone", user.mobilePhone)
        map.addProperty("password", user.password)
        map.addProperty("unionid", user.unionid)
        // isApple is always the string "false", not a JSON boolean.
        map.addProperty("isApple", "false")
        map.addProperty("name", user.name)
        map.addProperty("birthday", user.birthday)
        map.addProperty("weight", user.weight)
        map.addProperty("height", user.height)
        map.addProperty("sex", user.sex)
        val rehabInfo = JsonObject()
        rehabInfo.addProperty("week", gravidaInfo.week)
        // labourWay alone is replaced by an empty string when null, so it is sent as "" rather
        // than JSON null.
        rehabInfo.addProperty("labourWay", gravidaInfo.labourWay?:"")
        rehabInfo.addProperty("pregTime", gravidaInfo.pregTime)
        rehabInfo.addProperty("womanType", gravidaInfo.womanType)
        rehabInfo.addProperty("weight", user.weight)
        rehabInfo.addProperty("height", user.height)
        map.add("rehabInfo", rehabInfo)
        return service.postUserInfourl(url,map)
    }



    suspend fun getAppUserInfo(
            mobilePhone: String
    ): BaseResp<BaseRespLogin> {
        val url = UrlManager.getAppUserInfo
        val map = JsonObject()
        map.addProperty("mobilePhone", mobilePhone)
        // service.getAppUserInfo is the interface method, not this wrapper, so the shared name
        // does not recurse; the body is {"mobilePhone": mobilePhone}.
        return service.getAppUserInfo(url,map)
    }


    /**
     * Looking up and binding a probe code send the same {"barCodeNum": ...} body; only the address
     * differs between this method and postBindProbeCode.
     */
    suspend fun postProbeCodeInfo(barCodeNum: String): BaseResp<ProbeInfo> {
        val map = JsonObject()
        map.addProperty("barCodeNum", barCodeNum)
        val url = NewUrl.findProbeCode
        return service.probeCodeInfoUrl(url,map)
    }

    suspend fun postBindProbeCode(barCodeNum: String): BaseResp<ProbeInfo> {
        val map = JsonObject()
        map.addProperty("barCodeNum", barCodeNum)
        val url = NewUrl.bindProbeCode
        return service.bindProbeCodeUrl(url,map)
    }

    /**
     * Sends an empty body; the request carries no code to look up.
     */
    suspend fun findOwnProbeCode(): BaseResp<ProbeInfo> {
        val url = NewUrl.findOwnProbeCode
        val map = JsonObject()
        return service.findOwnProbeCodeUrl(url,map)
    }


    /**
     * Body is {"qrCodeInfo": qrCodeInfo}, the same key linkService uses by default.
     */
    suspend fun verifyLinkService(qrCodeInfo:String):BaseResp<LinkService>{
        val url = NewUrl.verifyLinkService
        val map = JsonObject()
        map.addProperty("qrCodeInfo", qrCodeInfo)
        return service.verifyLinkService(url,map)
    }


    /**
     * The code argument is sent under the key "moduleCode"; the clinic goes under [key] (the
     * scanned "qrCodeInfo", or "organizeId" when a device's licence names the clinic).
     */
    suspend fun linkService(code:String,qrCodeInfo:String,departmentsId:String,key:String = "qrCodeInfo"):BaseResp<LinkService>{
        val url = NewUrl.linkService
        val map = JsonObject()
        map.addProperty("moduleCode", code)
        // With the default key, linkService("A", "Q", "D") sends
        // {"moduleCode":"A","qrCodeInfo":"Q","departmentsId":"D"}; with key = "organizeId" the
        // middle entry becomes "organizeId":"Q".
        map.addProperty(key, qrCodeInfo)
        map.addProperty("departmentsId", departmentsId)
        return  service.linkService(url,map)

    }


    /**
     * Empty body; the reply is parsed as LinkService, the same type verifyLinkService and
     * linkService return.
     */
    suspend fun getLinkServiceInfo():BaseResp<LinkService>{
        val url = NewUrl.getLinkServiceInfo
        val map = JsonObject()
        return service.getLinkServiceInfo(url,map)
    }

    suspend fun postUploadReports(pic:String): BaseResp<ReportsPicsInfo> {
        val url = NewUrl.UploadReports
        val map = JsonObject()
        map.addProperty("pic", pic)
        return service.uploadReportsUrl(url,map)
    }


    /**
     * The pic argument is sent under "picId", so callers pass an id here, while postUploadReports
     * sends its pic under "pic".
     */
    suspend fun postremoveReport(pic:String): BaseResp<Objects> {
        val url = NewUrl.removeReport
        val map = JsonObject()
        map.addProperty("picId", pic)
        return service.removeReportUrl(url,map)
    }


    /**
     * The pic argument carries the question text, sent under "questions".
     */
    suspend fun postAskQuestions(pic:String): BaseResp<Objects> {
        val url = NewUrl.askQuestions
        val map = JsonObject()
        map.addProperty("questions", pic)
        return service.askQuestionsUrl(url,map)
    }


    /**
     * Page size is fixed at 10 and the time range is left empty; pageNum 2 gives
     * {"pageNum":2,"pageSize":10,"startTime":"","endTime":""}.
     */
    suspend fun postAskQuestionsList(pageNum:Int): BaseResp<MessageInterationBean> {
        val url = NewUrl.askQuestionsList
        val map = JsonObject()
        map.addProperty("pageNum", pageNum)
        map.addProperty("pageSize", 10)
        map.addProperty("startTime", "")
        map.addProperty("endTime", "")
        return service.askQuestionsListUrl(url,map)
    }


    /**
     * Empty body, as in postbindingReport below; the reply's data is parsed as a list of
     * ReportsPicsInfo.
     */
    suspend fun postReportList(): BaseResp<List<ReportsPicsInfo>> {
        val url = NewUrl.ReportList
        val map = JsonObject()
        return service.reportListUrl(url,map)
    }

    suspend fun postbindingReport(): BaseResp<Objects> {
        val url = NewUrl.bindingReport
        val map = JsonObject()
        return service.bindingReportUrl(url,map)
    }


    suspend fun postGetConfigInfo(): BaseResp<List<Module>> {
        val url = NewUrl.getConfigInfo
        val map = JsonObject()
        // The code is a fixed literal here, whereas postGetHomeSetting sends the code its caller
        // passes.
        map.addProperty("code", "00540001")
        return service.getConfigInfo(url,map)
    }

    suspend fun postGetHomeSetting(code: String): BaseResp<HomeSetting> {
        // This NewUrl is the module_common one, not the imported com.welsanex.user.util.NewUrl; the
        // same name refers to two different objects.
        val url = com.welsanex.module_common.util.NewUrl.getHomeSetting
        val map = JsonObject()
        map.addProperty("code", code)
        return service.getHomeSetting(url, map)
    }

    suspend fun postMessageCount(): BaseResp<MessageCount> {
        val url = com.welsanex.module_common.util.NewUrl.leaveWordCount
        val map = JsonObject()
        return service.getMessageCount(url, map)
    }

    /**
     * organizeId and both paging values are passed through unchecked, so zero or negative pages
     * reach the server as given.
     */
    suspend fun postLeaveWordDetail(organizeId: String, pageNum: Int, pageSize: Int): BaseResp<LeaveWordDetailRsp> {
        val url = com.welsanex.module_common.util.NewUrl.leaveWordDetail
        val map = JsonObject()
        map.addProperty("organizeId", organizeId)
        map.addProperty("pageNum", pageNum)
        map.addProperty("pageSize", pageSize)
        return service.getLeaveWordDetail(url, map)
    }

    suspend fun postLeaveWordSend(msg: String): BaseResp<*> {
        val url = com.welsanex.module_common.util.NewUrl.leaveWordSend
        val map = JsonObject()
        // The message text goes under "patientEvaluation".
        map.addProperty("patientEvaluation", msg)
        return service.postLeaveWordSend(url, map)
    }

    suspend fun postNoticeSettingRemindList(pageNum: Int, pageSize: Int): BaseResp<NoticeSettingRemind> {
        val url = com.welsanex.module_common.util.NewUrl.noticeSettingRemindList
        val map = JsonObject()
        map.addProperty("pageNum", pageNum)
        // Paging values are forwarded as given; no default page size is applied, unlike
        // postAskQuestionsList.
        map.addProperty("pageSize", pageSize)
        return service.postNoticeSettingRemindList(url, map)
    }

    suspend fun postLeaveWordList(): BaseResp<List<LeaveWordItem>> {
        val url = com.welsanex.module_common.util.NewUrl.leaveWordList
        val map = JsonObject()
        return service.postLeaveWordList(url, map)
    }

    /**
     * Body is {"organizeId": organizeId}, the same key postLeaveWordDetail sends.
     */
    suspend fun postLeaveWordAllRead(organizeId: String): BaseResp<*> {
        val url = com.welsanex.module_common.util.NewUrl.leaveWordAllRead
        val map = JsonObject()
        map.addProperty("organizeId", organizeId)
        return service.postLeaveWordAllRead(url, map)
    }

    /**
     * No organizeId here: the all-read request for notice reminders sends an empty body.
     */
    suspend fun postNoticeSettingRemindAllRead(): BaseResp<*> {
        val url = com.welsanex.module_common.util.NewUrl.noticeSettingRemindAllRead
        val map = JsonObject()
        return service.postNoticeSettingRemindAllRead(url, map)
    }


    /**
     * The caller's JsonObject is sent as the body without adding or checking keys, so the caller
     * decides the request's fields.
     */
    suspend fun getSnInfo(param:JsonObject): BaseResp<SnInfoBean> {
        val url = com.welsanex.module_common.util.NewUrl.getSnInfoURL
        return service.getSnInfo(url, param)
    }

}
