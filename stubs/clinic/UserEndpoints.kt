// Stand-in for the clinic server: accounts, sessions, profile, probe codes, linked clinic service,
// report photos, messages and chat, notices, app config, device SN licence, versions and app info.
// The account paths (/pendi/..., /getPendiVerifyCode, /ModifyPassword, /LogoutServlet) are the ones
// UrlManager names after the server address; the rest are the paths in the app's NewUrl objects.
package clinic

import clinic.ClinicServer.Companion.after
import clinic.ClinicServer.Companion.fail
import clinic.ClinicServer.Companion.now
import clinic.ClinicServer.Companion.obj
import clinic.ClinicServer.Companion.ok
import clinic.ClinicServer.Companion.page
import clinic.ClinicServer.Companion.parseTime
import clinic.ClinicServer.Companion.status
import clinic.ClinicServer.Companion.uid
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Base64
import kotlin.random.Random

private const val P = "/api/rehab/v1/patient"
private const val CODE_TTL = 5 * 60 * 1000L
private const val DAY = 24 * 3600 * 1000L
private val PHONE = Regex("1\\d{10}")

internal fun ClinicServer.userJson(a: ClinicServer.Account, token: String = "") = a.user.deepCopy().apply {
    addProperty("userId", a.userId); addProperty("account", a.phone); addProperty("mobilePhone", a.phone)
    addProperty("password", a.password); addProperty("token", token)
    listOf("name", "birthday", "sex", "height", "weight", "unionid").forEach { if (!has(it)) addProperty(it, "") }
}

internal fun ClinicServer.snRecord(sn: String) = obj("deviceSn" to sn, "name" to "", "organizeId" to "", "organizeName" to "",
    "departmentsId" to "", "departmentsName" to "", "availableNumber" to 0, "codeType" to "N", "cycle" to "", "productStartTime" to "",
    "productEndTime" to "", "durationTime" to 0, "isUpdate" to 0, "daysRemaining" to 0, "releaseMode" to "", "status" to "")

private fun probeInfo(code: String, p: JsonObject): JsonObject {
    val total = p.i("totalTimes"); val used = p.i("usedTimes")
    return obj("usableTimes" to if (total < 0) -1 else maxOf(0, total - used), "totalTimes" to "$total", "usedTimes" to "$used", "barCodeNum" to code)
}

/** Checks the SMS code of [type] sent to [phone]: null when right (and spends it), else which fault. */
private fun ClinicServer.codeFault(phone: String, type: String, code: String): String? {
    val sent = smsCodes[phone]?.takeIf { it.first == type } ?: return "none"
    if (System.currentTimeMillis() - sent.third > CODE_TTL) return "late"
    if (sent.second != code) return "wrong"
    smsCodes.remove(phone)
    return null
}

internal fun ClinicServer.userRoutes() {
    // ---- accounts ----
    open("/getPendiVerifyCode") { c ->
        val phone = c.s("mobilePhone"); val type = c.s("messageType")
        // Unlike a real verify-code call, this sends no SMS, since there is no phone to receive
        // one. The six-digit code is only stored in memory with its type and time. smsCode() reads
        // it back, and codeFault accepts it for five minutes.
        status(when {
            !PHONE.matches(phone) -> 6
            type == "GET_REGISTER_CODE" && phone in accounts -> 2
            type == "GET_MODPASS_CODE" && phone !in accounts -> 7
            type != "GET_REGISTER_CODE" && type != "GET_MODPASS_CODE" -> 5
            else -> { smsCodes[phone] = Triple(type, "%06d".format(Random.nextInt(1000000)), System.currentTimeMillis()); 1 }
        })
    }
    open("/pendi/regiter") { c ->
        val phone = c.s("mobilePhone")
        status(when {
            !PHONE.matches(phone) -> 8
            phone in accounts -> 5
            c.s("password").isEmpty() -> 7
            else -> when (codeFault(phone, "GET_REGISTER_CODE", c.s("authCode"))) {
                "none" -> 2; "late" -> 3; "wrong" -> 4
                else -> { accounts[phone] = ClinicServer.Account(phone, c.s("password")); 1 }
            }
        })
    }
    open("/pendi/login") { c ->
        val a = accounts[c.s("mobilePhone")]
        when {
            a == null -> status(3)
            a.password != c.s("password") -> status(2)
            else -> newSession(a).let { t -> status(1, "token" to t, "user" to userJson(a, t), "rehabInfo" to a.rehab) }
        }
    }
    open("/ModifyPassword") { c ->
        val phone = c.s("mobilePhone"); val a = accounts[phone]
        status(when {
            !PHONE.matches(phone) -> 8
            a == null -> 6
            c.s("newPassword").isEmpty() -> 3
            else -> when (codeFault(phone, "GET_MODPASS_CODE", c.s("authCode"))) {
                "none" -> 4; "late" -> 5; "wrong" -> 7
                else -> { a.password = c.s("newPassword"); 1 }
            }
        })
    }
    open("/pendi/bindUser") { c ->
        val a = accounts[c.s("mobilePhone")]; val union = c.s("unionid")
        when {
            a == null || union.isEmpty() -> status(4)
            a.user.s("unionid").let { it.isNotEmpty() && it != union } || accounts.values.any { it !== a && it.user.s("unionid") == union } -> status(3)
            else -> { a.user.addProperty("unionid", union); status(1, "user" to userJson(a)) }
        }
    }
    // WeChat sign-in: status 2 with the user (and a new session) when the unionid is bound to an account, else 2 with
    // the WeChat info alone (WXEntryActivity then opens the phone binding)
    open("/pendi/wxLogin") { c ->
        val union = c.s("unionid")
        val wx = obj("unionId" to union, "nickName" to c.s("nickname"), "avatarUrl" to c.s("headimgurl"), "sex" to c.s("sex"))
        val a = accounts.values.firstOrNull { union.isNotEmpty() && it.user.s("unionid") == union }
        if (a == null) status(2, "wxInfo" to wx)
        else { wx.addProperty("userId", a.userId); wx.addProperty("mobilePhone", a.phone); status(2, "user" to userJson(a, newSession(a)), "wxInfo" to wx) }
    }
    auth("/LogoutServlet") { c ->
        if (c.s("telNumber") != c.a.phone) status(3)
        else { accounts.remove(c.a.phone); sessions.values.removeAll { it == c.a.phone }; status(1) }
    }
    auth("/pendi/updateUserInfo") { c ->
        if (c.s("mobilePhone").let { it.isNotEmpty() && it != c.a.phone }) status(2)
        else {
            listOf("name", "birthday", "weight", "height", "sex").forEach { if (c.body.has(it)) c.a.user.addProperty(it, c.s(it)) }
            if (c.s("unionid").isNotEmpty()) c.a.user.addProperty("unionid", c.s("unionid"))
            (c.body.get("rehabInfo") as? JsonObject)?.let { r ->
                c.a.rehab = r.deepCopy().apply { addProperty("userId", c.a.userId); addProperty("mobilePhone", c.a.phone); addProperty("createdDate", now()) }
            }
            status(1, "user" to userJson(c.a), "rehabInfo" to c.a.rehab)
        }
    }
    auth("/pendi/getAppUserInfo") { c -> status(1, "user" to userJson(c.a), "rehabInfo" to c.a.rehab) }

    // ---- probe codes ----
    auth("$P/barCodeNum/getInfo") { c -> probes[c.s("barCodeNum")]?.let { probeInfo(c.s("barCodeNum"), it) } ?: fail(101, "探头码不存在") }
    auth("$P/barCodeNum/binding") { c ->
        val code = c.s("barCodeNum"); val p = probes[code]
        when {
            p == null -> fail(101, "探头码不存在")
            p.s("owner").let { it.isNotEmpty() && it != c.a.phone } -> fail(102, "该探头码已被其他账号绑定")
            else -> {
                val renewal = c.a.probe != null && c.a.probe != code
                p.addProperty("owner", c.a.phone); c.a.probe = code
                ok(probeInfo(code, p), if (renewal) "续费耳机绑定成功" else "绑定成功")
            }
        }
    }
    auth("$P/barCodeNum/myBarCodeNum") { c -> c.a.probe?.let { probeInfo(it, probes.getValue(it)) } ?: fail(110, "尚未绑定探头") }
    auth("$P/barCodeNum/triesNumber") { c -> obj("isTries" to !c.a.trialUsed) }

    // ---- linked clinic service ----
    fun preview(c: ClinicServer.Call): Any {
        val svc = services[c.s("qrCodeInfo")] ?: services[c.s("organizeId")]?.takeIf { !c.body.has("qrCodeInfo") } ?: return fail(101, "二维码无效，请扫描机构的服务二维码")
        val same = c.a.link?.takeIf { it.s("organizeId") == svc.s("organizeId") }
        return svc.deepCopy().apply {
            remove("serviceDays")
            addProperty("patientCaseId", same?.s("patientCaseId") ?: ""); addProperty("patientName", c.a.user.s("name"))
            addProperty("serviceEndTime", same?.s("serviceEndTime") ?: now(svc.i("serviceDays") * DAY)); addProperty("serverTime", now())
        }
    }
    auth("$P/scanning/getQrCode") { c -> preview(c) }
    auth("$P/scanning/binding") { c ->
        val p = preview(c)
        val link = p as? JsonObject ?: return@auth p
        val dep = c.s("departmentsId")
        if (dep.isNotEmpty() && dep != link.s("departmentsId")) return@auth fail(102, "科室不存在")
        if (link.s("patientCaseId").isEmpty()) link.addProperty("patientCaseId", uid())
        link.addProperty("moduleCode", c.s("moduleCode"))
        c.a.link = link
        link
    }
    auth("$P/scanning/getInfo") { c -> c.a.link?.deepCopy()?.apply { addProperty("serverTime", now()) } }

    // ---- report photos ----
    auth("$P/report/save") { c ->
        val bytes = runCatching { Base64.getMimeDecoder().decode(c.s("pic")) }.getOrNull()
        if (bytes == null || bytes.isEmpty()) fail(101, "图片为空")
        else obj("picId" to uid(), "picUrl" to putFile("report.jpg", bytes, "image/jpeg"), "organizeId" to "", "createTime" to now())
            .also { c.a.list("report") += it }
    }
    auth("$P/report/delete") { c -> if (c.a.list("report").removeIf { it.s("picId") == c.s("picId") }) null else fail(101, "报告单不存在") }
    auth("$P/report/list") { c -> c.a.list("report") }
    auth("$P/report/binging") { c ->
        val org = c.a.link?.s("organizeId") ?: return@auth fail(101, "请先关联服务")
        c.a.list("report").filter { it.s("organizeId").isEmpty() }.forEach { it.addProperty("organizeId", org) }
        null
    }

    // ---- questions, chat with the clinic, reminders, notices ----
    auth("$P/leaveWord/askQuestions") { c ->
        if (c.s("questions").isBlank()) fail(101, "内容不能为空")
        else { c.a.list("ask").add(0, obj("id" to uid(), "questions" to c.s("questions"), "userId" to c.a.userId,
            "userName" to c.a.user.s("name"), "createTime" to now(), "status" to "0")); null }
    }
    auth("$P/leaveWord/list") { c -> page(c.a.list("ask"), c.body.i("pageNum"), c.body.i("pageSize")) }
    auth("$P/leaveWord/send") { c ->
        val link = c.a.link ?: return@auth fail(101, "请先关联服务")
        val text = c.s("patientEvaluation")
        if (text.isBlank() && c.s("orderId").isEmpty()) return@auth fail(102, "内容不能为空")
        val treat = c.a.list("treat").firstOrNull { it.s("orderId") == c.s("orderId") && c.s("orderId").isNotEmpty() }
        c.a.list("chat") += obj("organizeId" to link.s("organizeId"), "organizeName" to link.s("organizeName"), "sponsor" to "00570002",
            "leaveWordContent" to text, "leaveWordTime" to now(), "read" to true, "patientEvaluationType" to c.s("patientEvaluationType"),
            "orderId" to (treat?.s("orderId") ?: ""), "recordId" to (treat?.s("recordId") ?: ""),
            "prescriptionName" to (treat?.s("prescriptionName") ?: ""), "courseGroupName" to (treat?.s("courseGroupName") ?: ""),
            "finishedTime" to (treat?.s("finishedTime") ?: ""))
        null
    }
    auth("$P/leaveWord/list/V3") { c ->
        val current = c.a.link?.s("organizeId") ?: ""
        val orgs = (c.a.list("chat").map { it.s("organizeId") } + listOf(current).filter { it.isNotEmpty() }).distinct()
        orgs.map { org ->
            val msgs = c.a.list("chat").filter { it.s("organizeId") == org }
            obj("organizeId" to org, "organizeName" to (msgs.lastOrNull()?.s("organizeName") ?: c.a.link?.s("organizeName")),
                "leaveWordTime" to (msgs.lastOrNull()?.s("leaveWordTime") ?: ""), "leaveWordContent" to (msgs.lastOrNull()?.s("leaveWordContent") ?: ""),
                "isHistory" to (org != current), "total" to msgs.count { it.s("sponsor") == "00570001" && !it.get("read").asBoolean })
        }
    }
    auth("$P/leaveWord/detail") { c ->
        val msgs = c.a.list("chat").filter { it.s("organizeId") == c.s("organizeId") }.reversed()
        page(msgs, c.body.i("pageNum"), c.body.i("pageSize")).apply {
            add("content", JsonArray().apply { getAsJsonArray("content").reversed().forEach { add(it) } })
        }
    }
    auth("$P/leaveWord/all/read") { c -> c.a.list("chat").filter { it.s("organizeId") == c.s("organizeId") }.forEach { it.addProperty("read", true) }; null }
    auth("$P/leaveWord/count/V2") { c ->
        obj("total" to c.a.list("chat").count { it.s("sponsor") == "00570001" && !it.get("read").asBoolean } +
            c.a.list("remind").count { !it.get("read").asBoolean })
    }
    auth("$P/noticeSetting/remind/list") { c ->
        page(c.a.list("remind").reversed(), c.body.i("pageNum"), c.body.i("pageSize"), "total" to c.a.list("remind").count { !it.get("read").asBoolean })
    }
    auth("$P/noticeSetting/remind/readAll") { c -> c.a.list("remind").forEach { it.addProperty("read", true) }; null }
    auth("$P/noticeSetting/list") { c -> notices[c.s("modelId")].orEmpty().map { obj("noticeContent" to it) } }

    // ---- configuration, usage, app info ----
    auth("$P/software/getConfigInfo") { appConfig }
    auth("$P/inHome/getSetting") { c ->
        val code = c.s("code"); val today = now().take(10)
        val treats = c.a.list("treat").filter { it.s("code") == code }
        val last = treats.maxOfOrNull { it.s("finishedTime") } ?: ""
        val set = c.a.settings[code] ?: obj("ma" to "60", "professionalTimes" to 2, "recommendTimes" to 1)
        set.deepCopy().apply {
            addProperty("code", code)
            addProperty("completeProfessionalTimes", treats.count { it.s("finishedTime").startsWith(today) && it.s("moduleName") == "专业定制方案" })
            addProperty("completeRecommendTimes", treats.count { it.s("finishedTime").startsWith(today) && it.s("moduleName") != "专业定制方案" })
            addProperty("lastCureCompleteTime", last)
            addProperty("restDays", if (last.isEmpty()) 0 else ((parseTime("$today 00:00:00") - parseTime(last.take(10) + " 00:00:00")) / DAY).toInt())
        }
    }
    auth("$P/collectAppInfo") { c -> c.a.appInfo = c.body.deepCopy(); null }
    auth("$P/getAppInfo") { c -> c.a.appInfo }

    // ---- device licence and versions (asked before sign-in too) ----
    open("/api/platform/v1/device/getInfoV2") { c ->
        val sn = c.s("deviceSn")
        if (sn.isEmpty()) fail(101, "设备序列号为空") else (snInfos[sn] ?: snRecord(sn)).deepCopy()
    }
    open("$P/version/lastInfo") { c ->
        val hv = c.s("hardVersion")
        versions.filter { it.s("type") == c.s("type") && it.s("modelId") == c.s("modelId") &&
            (hv.isEmpty() || it.s("hardwareVersion").isEmpty() || it.s("hardwareVersion") == hv) }
            .maxByOrNull { it.s("innerVersion").toLongOrNull() ?: 0L }
    }
}

/** Used cursors by the record endpoints: newest first, after the given id. */
internal fun newestAfter(items: List<JsonObject>, key: String, cursor: String, size: Int) =
    after(items.sortedByDescending { it.s("finishedTime").ifEmpty { it.s("createTime") } }, key, cursor, size)
