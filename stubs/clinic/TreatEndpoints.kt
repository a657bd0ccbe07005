// Stand-in for the clinic server: treatment records of AM300A and AM300B (upload v2, list V3,
// detail, their wave files served by URL). An upload counts a use of the device's SN licence and of
// the account's probe code (or its one trial), once per order.
package clinic

import clinic.ClinicServer.Companion.fail
import clinic.ClinicServer.Companion.obj
import clinic.ClinicServer.Companion.page
import clinic.ClinicServer.Companion.uid

private const val P = "/api/rehab/v1/patient/treat"

internal fun ClinicServer.treatRoutes() {
    auth("$P/uploadResult/v2") { c ->
        val orderId = c.s("orderId")
        val content = c.body.getAsJsonArray("content")?.map { it.asJsonObject }
        if (orderId.isEmpty() || content.isNullOrEmpty()) return@auth fail(101, "治疗数据不完整")
        val list = c.a.list("treat")
        val old = list.firstOrNull { it.s("orderId") == orderId }
        val courses = content.map {
            obj("courseType" to it.i("courseType"), "courseId" to it.s("courseId"), "courseName" to it.s("courseName"), "order" to it.i("order"),
                "time" to it.i("courseTime"), "fileName" to it.s("fileName"), "version" to it.s("fileVersion"), "score" to it.f("score"),
                "fileData" to putFile(it.s("fileName").ifEmpty { "${uid()}.json" }, it.s("fileData").toByteArray(Charsets.UTF_8), "application/json"))
        }
        var prescriptionName = ""
        c.a.list("prescription").forEach { p ->
            p.getAsJsonArray("courseGrpImgList").map { it.asJsonObject }.filter { it.s("orderId") == orderId }.forEach {
                prescriptionName = p.s("prescriptionName"); it.addProperty("isFinished", 1); it.addProperty("finishedTime", c.s("finishedTime"))
            }
        }
        val rec = obj("recordId" to (old?.s("recordId") ?: uid()), "totalTime" to c.body.i("courseGroupTime"), "sort" to 1,
            "score" to courses.map { it.f("score") }.average().toFloat(), "prescriptionName" to prescriptionName, "doctorEvaluation" to "",
            "courseList" to courses)
        listOf("orderId", "code", "createTime", "updateTime", "finishedTime", "deviceSn", "courseGroupId", "courseGroupName", "moduleName")
            .forEach { rec.addProperty(it, c.s(it)) }
        if (old == null) {
            snInfos[c.s("deviceSn")]?.takeIf { it.s("codeType") == "N" && it.i("availableNumber") > 0 }
                ?.let { it.addProperty("availableNumber", it.i("availableNumber") - 1) }
            if (c.s("code") == "00580001" || c.s("code") == "00580002") {
                val probe = c.a.probe?.let { probes[it] }
                if (probe != null && probe.i("totalTimes") < 0) Unit
                else if (probe != null && probe.i("usedTimes") < probe.i("totalTimes")) probe.addProperty("usedTimes", probe.i("usedTimes") + 1)
                else c.a.trialUsed = true
            }
        }
        list.remove(old); list += rec
        null
    }
    auth("$P/list/V3") { c ->
        val all = c.a.list("treat").filter {
            (c.s("code").isEmpty() || it.s("code") == c.s("code")) && (c.s("isCustomize") != "true" || it.s("moduleName") == "专业定制方案")
        }
        val items = newestAfter(all, "recordId", c.s("recordId"), c.body.i("pageSize")).map { r ->
            obj(*listOf("prescriptionName", "finishedTime", "orderId", "recordId", "moduleName", "courseGroupName").map { it to r.s(it) }.toTypedArray(),
                "totalTime" to r.i("totalTime"), "sort" to r.i("sort"), "score" to r.f("score"))
        }
        val size = maxOf(1, c.body.i("pageSize", 10))
        page(items, 1, size).apply { addProperty("totalSize", all.size); addProperty("totalPages", (all.size + size - 1) / size) }
    }
    auth("$P/detail") { c -> c.a.list("treat").firstOrNull { it.s("recordId") == c.s("recordId") }?.deepCopy() ?: fail(101, "记录不存在") }
}
