// Stand-in for the clinic server: the AM300B data the app sends and reads back (prescriptions and
// their course groups, assessments with their JSON and PDF files, daily checks, questionnaires) and
// what the clinic publishes (knowledge articles, training videos).
package clinic

import clinic.ClinicServer.Companion.fail
import clinic.ClinicServer.Companion.now
import clinic.ClinicServer.Companion.obj
import clinic.ClinicServer.Companion.page
import clinic.ClinicServer.Companion.parseTime
import clinic.ClinicServer.Companion.uid
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

private const val P = "/api/rehab/v1/patient"
private const val PROFESSIONAL = "2" // prescription type on the wire: "2" clinic plan, "1" plan the app made from an assessment

/** Stores a prescription of [type] for plan [code], giving its groups ids, order ids and unfinished state. */
internal fun ClinicServer.storePrescription(a: ClinicServer.Account, json: JsonObject, type: String, code: String) {
    val p = json.deepCopy()
    if (p.s("prescriptionImgId").isEmpty()) p.addProperty("prescriptionImgId", uid())
    p.addProperty("type", type); p.addProperty("code", code.ifEmpty { "00580001" }); p.addProperty("changeTime", now())
    if (p.s("createTime").isEmpty()) p.addProperty("createTime", now())
    val groups = p.getAsJsonArray("courseGrpImgList") ?: JsonArray().also { p.add("courseGrpImgList", it) }
    groups.map { it.asJsonObject }.forEach { g ->
        if (g.s("orderId").isEmpty()) g.addProperty("orderId", uid())
        if (g.s("courseGrpImgId").isEmpty()) g.addProperty("courseGrpImgId", uid())
        if (g.s("createTime").isEmpty()) g.addProperty("createTime", now())
        if (g.s("updateTime").isEmpty()) g.addProperty("updateTime", now())
        if (!g.has("isFinished")) g.addProperty("isFinished", 0)
    }
    a.list("prescription").removeIf { it.s("prescriptionImgId") == p.s("prescriptionImgId") }
    a.list("prescription") += p
}

private fun groupsOf(p: JsonObject) = p.getAsJsonArray("courseGrpImgList").map { it.asJsonObject }

private fun statusMatches(c: ClinicServer.Call, finished: Int) =
    c.s("status").isEmpty() || (c.body.i("status") == 1) == (finished == 1)

/** Dates as ISO 8601, the form the app's plain Gson reads into java.util.Date. */
private fun iso(s: String): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(Date(parseTime(s).takeIf { it > 0 } ?: System.currentTimeMillis()))

internal fun ClinicServer.am300bRoutes() {
    // ---- prescriptions and course groups ----
    auth("$P/add/prescription") { c -> storePrescription(c.a, c.body, "1", c.s("code")); null }
    auth("$P/get/prescription/v2") { c ->
        val p = c.a.list("prescription").lastOrNull {
            (c.s("type").isEmpty() || it.s("type") == c.s("type")) && (c.s("code").isEmpty() || it.s("code") == c.s("code"))
        } ?: return@auth null
        val groups = groupsOf(p).filter { statusMatches(c, it.i("isFinished")) }
        p.deepCopy().apply {
            remove("courseGrpImgList")
            addProperty("isFinished", if (groupsOf(p).all { it.i("isFinished") == 1 }) 1 else 0)
            add("courseGrpImgPage", page(groups, c.body.i("pageNum"), c.body.i("pageSize").takeIf { it > 0 } ?: maxOf(1, groups.size)))
        }
    }
    auth("$P/courseGroup/list") { c ->
        val type = if (c.body.i("type") == 1) PROFESSIONAL else "1"
        val units = c.a.list("prescription").filter { it.s("type") == type }.flatMap { groupsOf(it) }
            .filter { statusMatches(c, it.i("isFinished")) }.map { g ->
                obj("orderId" to g.s("orderId"), "createTime" to g.s("createTime"), "finishedTime" to g.s("finishedTime"),
                    "courseGroupId" to g.s("courseGrpId"), "courseGroupName" to g.s("groupImgName"), "totalTime" to g.i("lengthInSec"),
                    "status" to g.i("isFinished"), "courseList" to (g.getAsJsonArray("courseImgList") ?: JsonArray()).map { it.asJsonObject }.map {
                        obj("courseId" to it.s("courseId"), "courseName" to it.s("courseImageName"), "time" to it.i("lenthInSec"),
                            "courseType" to it.i("functionTypeValue"), "order" to it.i("stepOrder"))
                    })
            }
        page(units, c.body.i("page"), c.body.i("pageSize"))
    }

    // ---- assessments ----
    auth("$P/assess/uploadResult") { c ->
        val orderId = c.s("orderId")
        if (orderId.isEmpty()) return@auth fail(101, "orderId为空")
        val list = c.a.list("assess")
        val old = list.firstOrNull { it.s("orderId") == orderId }
        val rec = obj("recordId" to (old?.s("recordId") ?: uid()), "finishedTime" to c.s("updateTime").ifEmpty { c.s("createTime") },
            "time" to c.body.i("courseTime"), "totalTime" to c.body.i("courseTime"), "courseType" to 0,
            "fileData" to (c.files["fileData"]?.let { putFile(c.s("fileName").ifEmpty { "$orderId.json" }, it, "application/json") } ?: ""),
            "reportData" to (c.files["reportData"]?.let { putFile(c.s("reportName").ifEmpty { "$orderId.pdf" }, it, "application/pdf") } ?: ""))
        listOf("orderId", "createTime", "updateTime", "deviceSn", "score", "courseId", "courseName", "fileName", "fileVersion",
            "reportName", "reportVersion", "arithmeticVersion", "assessResult").forEach { rec.addProperty(it, c.s(it)) }
        list.remove(old); list += rec
        null
    }
    auth("$P/assess/list") { c ->
        val all = c.a.list("assess")
        val items = if (c.body.has("pageNum")) all.sortedByDescending { it.s("finishedTime") }.drop((maxOf(1, c.body.i("pageNum")) - 1) * c.body.i("pageSize", 10))
            .take(c.body.i("pageSize", 10))
        else newestAfter(all, "recordId", c.s("recordId"), c.body.i("pageSize"))
        obj("pageNum" to maxOf(1, c.body.i("pageNum")), "pageSize" to "${c.body.i("pageSize")}", "totalSize" to "${all.size}", "content" to items)
    }
    auth("$P/assess/lastResult") { c ->
        c.a.list("assess").maxByOrNull { it.s("createTime") }?.let {
            obj("resultId" to it.s("recordId"), "orderId" to it.s("orderId"), "createTime" to it.s("createTime"), "updateTime" to it.s("updateTime"),
                "reportUrl" to it.s("reportData"), "dataUrl" to it.s("fileData"), "assessResult" to it.s("assessResult"))
        }
    }

    // ---- daily checks ----
    auth("$P/dailyCheck/uploadResult") { c ->
        val orderId = c.s("orderId").ifEmpty { c.s("id") }
        if (orderId.isEmpty()) return@auth fail(101, "orderId为空")
        c.a.list("daily").removeIf { it.s("orderId") == orderId }
        c.a.list("daily") += obj("orderId" to orderId, "date" to c.s("createTime").ifEmpty { now() }, "deviceSn" to c.s("deviceSn"),
            "fastMuscle" to c.body.f("fastMuscle"), "synthesisMuscle" to c.body.f("synthesisMuscle"))
        null
    }
    fun daily(a: ClinicServer.Account, items: List<JsonObject>) = obj("total" to a.list("daily").size, "data" to items.map {
        obj("date" to it.s("date"), "fastMuscle" to it.f("fastMuscle"), "synthesisMuscle" to it.f("synthesisMuscle"))
    })
    auth("$P/dailyCheck/byNumber") { c -> daily(c.a, c.a.list("daily").sortedByDescending { it.s("date") }.take(c.body.i("number"))) }
    auth("$P/dailyCheck/byTime") { c ->
        val from = c.s("startTime"); val to = c.s("endTime")
        daily(c.a, c.a.list("daily").filter { it.s("date") >= from && (to.isEmpty() || it.s("date").take(to.length) <= to) }.sortedBy { it.s("date") })
    }

    // ---- questionnaires ----
    auth("$P/questionnaire/uploadResult") { c ->
        val id = c.s("id").ifEmpty { uid() }
        c.a.list("question").removeIf { it.s("id") == id }
        c.a.list("question").add(0, obj("id" to id, "templateId" to c.s("templateId").ifEmpty { c.s("fileName") },
            "templateType" to c.body.i("templateType"), "score" to c.s("score"), "version" to c.s("templateVersion"), "deviceSn" to c.s("deviceSn"),
            "answerUrl" to putFile(c.s("fileName").ifEmpty { "$id.json" }, c.s("fileData").toByteArray(Charsets.UTF_8), "application/json"),
            "createTime" to iso(c.s("createTime")), "updateTime" to iso(c.s("updateTime"))))
        null
    }
    auth("$P/questionnaire/detail") { c -> page(c.a.list("question"), c.body.i("pageNum"), c.body.i("pageSize")) }

    // ---- published by the clinic ----
    auth("$P/inHome/knowledgeSharing") { c -> knowledge[c.s("code")].orEmpty() }
    auth("$P/video/info") { c -> videos[c.s("type")] ?: obj("version" to "", "url" to "", "status" to 3) }
}
