// Stand-in for the clinic server (the app's HTTP back end at UrlManager.getServerAddress()): a small
// working replacement on the JDK's HTTP server, loopback only, keeping everything in memory per
// instance. It serves only the paths the app calls (UserEndpoints, Am300bEndpoints, TreatEndpoints),
// answers in the app's envelope {code, message, reason, data} (1 = success, 100-199 = message shown,
// 405 = session expired) and works from what it was sent. Seeding methods below give it what only
// the clinic's own staff or tools would enter (probe codes, services, SN licences, versions...).
package clinic

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ClinicServer {
    /** One account with everything stored for it; `lists` holds the records of each kind. */
    class Account(val phone: String, var password: String) {
        val userId = uid()
        val user = JsonObject()
        var rehab: JsonObject? = null
        var probe: String? = null
        var trialUsed = false
        var link: JsonObject? = null
        var appInfo: JsonObject? = null
        val settings = HashMap<String, JsonObject>()
        val lists = HashMap<String, MutableList<JsonObject>>()
        fun list(kind: String) = lists.getOrPut(kind) { mutableListOf() }
    }

    class Call(val body: JsonObject, val files: Map<String, ByteArray>, val acc: Account?) {
        val a get() = acc!!
        fun s(key: String) = body.s(key)
    }

    private class Route(val open: Boolean, val handler: (Call) -> Any?)

    internal val accounts = HashMap<String, Account>()
    internal val sessions = HashMap<String, String>()                  // token -> phone
    internal val smsCodes = HashMap<String, Triple<String, String, Long>>() // phone -> type, code, time
    internal val probes = HashMap<String, JsonObject>()                // barCodeNum -> totalTimes, usedTimes, owner
    internal val services = HashMap<String, JsonObject>()              // organizeId -> clinic service
    internal val snInfos = HashMap<String, JsonObject>()
    internal val versions = mutableListOf<JsonObject>()
    internal val notices = HashMap<String, MutableList<String>>()      // modelId -> notice texts
    internal val knowledge = HashMap<String, MutableList<JsonObject>>()
    internal val videos = HashMap<String, JsonObject>()
    internal var appConfig = JsonArray()
    private val files = HashMap<String, Pair<String, ByteArray>>()
    private val routes = HashMap<String, Route>()
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null
    var baseUrl = ""
        private set

    init {
        userRoutes(); am300bRoutes(); treatRoutes()
    }

    internal fun open(path: String, h: (Call) -> Any?) { routes[path] = Route(true, h) }
    internal fun auth(path: String, h: (Call) -> Any?) { routes[path] = Route(false, h) }

    /** Starts on 127.0.0.1 and returns the base URL without a trailing slash (the app's paths start with one). */
    fun start(port: Int = 0): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { ex ->
            try { serve(ex) } catch (e: Exception) { e.printStackTrace(); runCatching { reply(ex, 500, "text/plain", "${e.message}".toByteArray()) } } finally { ex.close() }
        }
        pool = Executors.newCachedThreadPool().also { server.executor = it }
        server.start()
        http = server
        baseUrl = "http://127.0.0.1:${server.address.port}"
        return baseUrl
    }

    fun stop() {
        http?.stop(0); pool?.shutdownNow(); http = null
    }

    private fun serve(ex: HttpExchange) {
        val uri = ex.requestURI // "//api/x" (base URL given with a trailing slash) parses as authority "api"
        val path = ((if (uri.scheme == null && uri.rawAuthority != null) "/" + uri.rawAuthority else "") + uri.path).replace(Regex("/+"), "/")
        val body = ex.requestBody.readBytes()
        if (ex.requestMethod == "GET" && path in manuals) return reply(ex, 200, "application/pdf", onePagePdf())
        if (ex.requestMethod == "GET" && path.startsWith("/files/")) {
            val file = synchronized(this) { files[path.removePrefix("/files/").substringBefore('/')] }
            return if (file == null) reply(ex, 404, "text/plain", "not found".toByteArray())
            else reply(ex, 200, file.first, file.second)
        }
        val route = routes[path]
        if (route == null || ex.requestMethod != "POST") return reply(ex, 404, "text/plain", "not found".toByteArray())
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val fields = JsonObject()
        val parts = HashMap<String, ByteArray>()
        when {
            type.startsWith("multipart/") -> multipart(body, type.substringAfter("boundary=").trim('"'), fields, parts)
            body.isNotEmpty() && body[0] == '{'.code.toByte() -> runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }.getOrNull()
                ?.entrySet()?.forEach { fields.add(it.key, it.value) }
            type.startsWith("application/x-www-form-urlencoded") -> String(body, Charsets.UTF_8).split('&').filter { '=' in it }.forEach {
                fields.addProperty(URLDecoder.decode(it.substringBefore('='), "UTF-8"), URLDecoder.decode(it.substringAfter('='), "UTF-8"))
            }
        }
        val out = synchronized(this) {
            val acc = sessions[ex.requestHeaders.getFirst("token") ?: ""]?.let { accounts[it] }
            val env = if (!route.open && acc == null) fail(405, "登录过期，请重新登录")
            else route.handler(Call(fields, parts, acc)).let { it as? Envelope ?: ok(it) }
            gson.toJson(env.json).toByteArray(Charsets.UTF_8)
        }
        reply(ex, 200, "application/json; charset=UTF-8", out)
    }

    private fun reply(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    /** Splits a multipart/form-data body into text fields and file parts (by part name). */
    private fun multipart(body: ByteArray, boundary: String, fields: JsonObject, parts: MutableMap<String, ByteArray>) {
        val text = String(body, Charsets.ISO_8859_1)
        text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.forEach { part ->
            val head = part.substringBefore("\r\n\r\n")
            val data = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            if ("filename=" in head) parts[name] = data else fields.addProperty(name, String(data, Charsets.UTF_8))
        }
    }

    class Envelope(val json: JsonObject)

    /** The manuals the help tab opens (AM300BHelpFragment), one for each device type: a blank A4 page each. */
    private val manuals = setOf("/client/2022/0914/AM300B-DApp.pdf", "/client/2022/0914/AM300B-SApp.pdf")

    private fun onePagePdf(): ByteArray {
        val objects = listOf("<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
            "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<<>>>>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<</Size ${objects.size + 1}/Root 1 0 R>>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.US_ASCII)
    }

    // ---- store helpers shared by the endpoint files ----

    internal fun putFile(name: String, bytes: ByteArray, type: String = "application/octet-stream"): String {
        val id = uid()
        files[id] = type to bytes
        return "$baseUrl/files/$id/$name"
    }

    internal fun newSession(acc: Account): String {
        sessions.values.removeAll { it == acc.phone } // one signed-in device a user: a new sign-in ends the old session
        return uid().also { sessions[it] = acc.phone }
    }

    // ---- seeding and inspection for tests and runs ----

    /** The SMS code last sent to [phone] (there is no phone to receive it). */
    @Synchronized fun smsCode(phone: String): String? = smsCodes[phone]?.second

    /** An account as registration leaves it; [password] in the form the app sends it (its MD5). */
    @Synchronized fun addUser(phone: String, password: String): String = accounts.getOrPut(phone) { Account(phone, password) }.userId

    /** A session token for [phone], as sign-in issues (for tests that start signed in). */
    @Synchronized fun issueToken(phone: String): String = newSession(accounts.getValue(phone))

    /** Ends every session of [phone]: its next call answers 405. */
    @Synchronized fun expireSessions(phone: String) { sessions.values.removeAll { it == phone } }

    /** A probe code with [totalTimes] uses (-1 = unlimited). */
    @Synchronized fun addProbeCode(barCodeNum: String, totalTimes: Int) {
        probes[barCodeNum] = obj("totalTimes" to totalTimes, "usedTimes" to 0, "owner" to "")
    }

    /** A clinic service patients link to by QR; returns the QR content. [serviceDays] from linking to the service end. */
    @Synchronized fun addService(organizeId: String, organizeName: String, departmentsId: String, departmentsName: String,
                                 doctorName: String, serviceDays: Int): String {
        services[organizeId] = obj("organizeId" to organizeId, "organizeName" to organizeName, "departmentsId" to departmentsId,
            "departmentsName" to departmentsName, "doctorId" to "doc-$organizeId", "doctorName" to doctorName, "serviceDays" to serviceDays)
        return organizeId
    }

    /** Moves the end of [phone]'s linked service (format yyyy-MM-dd HH:mm:ss). */
    @Synchronized fun setServiceEnd(phone: String, endTime: String) { accounts[phone]?.link?.addProperty("serviceEndTime", endTime) }

    /** The licence of device [sn]: codeType "P" permanent or "N" with [availableNumber] uses, optionally owned by a clinic. */
    @Synchronized fun setSnLicence(sn: String, codeType: String, availableNumber: Int, organizeId: String = "", organizeName: String = "",
                                   departmentsId: String = "", departmentsName: String = "") {
        snInfos[sn] = snRecord(sn).apply {
            addProperty("codeType", codeType); addProperty("availableNumber", availableNumber)
            addProperty("organizeId", organizeId); addProperty("organizeName", organizeName)
            addProperty("departmentsId", departmentsId); addProperty("departmentsName", departmentsName)
        }
    }

    @Synchronized fun snLicence(sn: String): JsonObject? = snInfos[sn]?.deepCopy()

    /** A release: [type] 1 app, 2 firmware, 3 hot-fix; [upgrade] 1 forced, 2 optional, 3 IAP. Its file is served by URL. */
    @Synchronized fun addVersion(type: Int, modelId: Int, innerVersion: String, showVersion: String, softwareVersion: String = innerVersion,
                                 hardwareVersion: String = "", lowVersion: String = "0", upgrade: Int = 2, changeLog: String = "",
                                 fileName: String = "update.bin", file: ByteArray = ByteArray(0)) {
        versions += obj("versionInfoID" to uid(), "modelId" to "$modelId", "type" to type, "showVersion" to showVersion,
            "innerVersion" to innerVersion, "lowVersion" to lowVersion, "softwareVersion" to softwareVersion,
            "hardwareVersion" to hardwareVersion, "changeLog" to changeLog, "fileUrl" to putFile(fileName, file),
            "fileName" to fileName, "upgrade" to upgrade)
    }

    /** Any file to serve (manuals, videos); returns its URL. */
    @Synchronized fun addFile(name: String, bytes: ByteArray, type: String = "application/octet-stream") = putFile(name, bytes, type)

    /** A doctor's message to [phone] from the clinic the account is linked to. */
    @Synchronized fun doctorSay(phone: String, text: String) {
        val acc = accounts.getValue(phone)
        val link = acc.link ?: error("$phone is linked to no clinic")
        acc.list("chat") += obj("organizeId" to link.s("organizeId"), "organizeName" to link.s("organizeName"),
            "sponsor" to "00570001", "leaveWordContent" to text, "leaveWordTime" to now(), "read" to false)
    }

    /** A system reminder for [phone]. */
    @Synchronized fun remind(phone: String, text: String) {
        val acc = accounts.getValue(phone)
        acc.list("remind") += obj("organizeId" to (acc.link?.s("organizeId") ?: ""), "departmentsId" to (acc.link?.s("departmentsId") ?: ""),
            "sendContent" to text, "createTime" to now(), "updateTime" to now(), "read" to false)
    }

    /** A notice shown on the main screen of devices of [modelId]. */
    @Synchronized fun addNotice(modelId: Int, text: String) { notices.getOrPut("$modelId") { mutableListOf() } += text }

    /** A knowledge article for plan [code] (KnowledgeSharing fields as JSON). */
    @Synchronized fun addKnowledge(code: String, json: String) {
        knowledge.getOrPut(code) { mutableListOf() } += JsonParser.parseString(json).asJsonObject.apply { addProperty("id", uid()); addProperty("createTime", now()) }
    }

    /** The training video of [type] ("baseTrain", "furtherTrain"...). */
    @Synchronized fun setVideo(type: String, version: String, fileName: String, bytes: ByteArray) {
        videos[type] = obj("version" to version, "url" to putFile(fileName, bytes, "video/mp4"), "status" to 1)
    }

    /** The app's module configuration (a JSON array of Module). */
    @Synchronized fun setAppConfig(json: String) { appConfig = JsonParser.parseString(json).asJsonArray }

    /** The clinic's training limits for [phone] and plan [code]. */
    @Synchronized fun setHomeSetting(phone: String, code: String, ma: String = "60", professionalTimes: Int = 2, recommendTimes: Int = 1) {
        accounts.getValue(phone).settings[code] = obj("ma" to ma, "professionalTimes" to professionalTimes, "recommendTimes" to recommendTimes)
    }

    /** A plan the clinic pushes to [phone] (PrescriptionBean fields with courseGrpImgList); it reaches the app as type "2". */
    @Synchronized fun addPrescription(phone: String, code: String, json: String) {
        storePrescription(accounts.getValue(phone), JsonParser.parseString(json).asJsonObject, "2", code)
    }

    /** Copies of the records of [kind] stored for [phone]: treat, assess, daily, question, prescription, chat, remind, report, ask. */
    @Synchronized fun records(phone: String, kind: String): List<JsonObject> = accounts[phone]?.list(kind)?.map { it.deepCopy() } ?: emptyList()

    companion object {
        internal val gson = Gson()
        private val time = ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }
        internal fun now(offsetMs: Long = 0): String = time.get().format(Date(System.currentTimeMillis() + offsetMs))
        internal fun parseTime(s: String): Long = runCatching { time.get().parse(s)!!.time }.getOrDefault(0L)
        internal fun uid() = UUID.randomUUID().toString().replace("-", "")
        internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { add(it.first, tree(it.second)) } }
        internal fun tree(v: Any?): JsonElement = if (v is JsonElement) v else gson.toJsonTree(v)
        internal fun ok(data: Any?, message: String = "success") = Envelope(obj("code" to 1, "message" to message, "reason" to "", "data" to data))
        internal fun fail(code: Int, message: String) = Envelope(obj("code" to code, "message" to message, "reason" to message))
        internal fun status(status: Int, vararg more: Pair<String, Any?>) = obj("status" to status, "authCode" to "", *more)

        /** Pages [items] by a cursor: items after the one whose [key] is [after] ("" = from the start). */
        internal fun after(items: List<JsonObject>, key: String, after: String, size: Int): List<JsonObject> {
            val from = if (after.isEmpty()) 0 else items.indexOfFirst { it.s(key) == after } + 1
            return items.drop(from).take(if (size > 0) size else items.size)
        }

        internal fun page(items: List<JsonObject>, num: Int, size: Int, vararg more: Pair<String, Any?>): JsonObject {
            val n = if (num > 0) num else 1
            val sz = if (size > 0) size else 10
            return obj("pageNum" to n, "pageSize" to sz, "totalSize" to items.size, "totalPages" to (items.size + sz - 1) / sz,
                "content" to JsonArray().apply { items.drop((n - 1) * sz).take(sz).forEach { add(it) } }, *more)
        }

        /** Starts the stand-in on the port given (default 8080) and blocks. */
        @JvmStatic fun main(args: Array<String>) {
            val url = ClinicServer().start(args.firstOrNull()?.toInt() ?: 8080)
            println("clinic server stand-in on $url")
            Thread.currentThread().join()
        }
    }
}

/** A member as a string ("" when absent or null); numbers and booleans as their text. */
internal fun JsonObject.s(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
internal fun JsonObject.i(key: String, default: Int = 0): Int = s(key).toDoubleOrNull()?.toInt() ?: default
internal fun JsonObject.f(key: String): Float = s(key).toFloatOrNull() ?: 0f
