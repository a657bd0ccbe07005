// Stand-in for WeChat's sign-in service (the open platform's OAuth endpoints /sns/..., not reachable here):
// loopback, in memory. The WeChat app's part, the user approving a sign-in request, is [authorize], which gives
// the one-time code the app receives in SendAuth.Resp; the app then exchanges it for tokens, checks or refreshes
// them and reads the user's profile (WxModel), each answered from what was issued here.
package wechat

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class WeChatServer(private val appId: String, private val secret: String) {
    class Profile(val openid: String, val unionid: String, val nickname: String, val headimgurl: String, val sex: Int)

    private val codes = HashMap<String, Profile>()
    private val tokens = HashMap<String, Profile>()
    private val refreshTokens = HashMap<String, Profile>()
    private var http: HttpServer? = null

    private fun id() = UUID.randomUUID().toString().replace("-", "")

    /** The user approves the sign-in in WeChat: a one-time code for this app. */
    @Synchronized
    fun authorize(unionid: String, nickname: String, headimgurl: String = "", sex: Int = 0): String =
        id().also { codes[it] = Profile("o$unionid", unionid, nickname, headimgurl, sex) }

    /** The access token runs out (as after its two hours); the refresh token stays good. */
    @Synchronized
    fun expire(accessToken: String) { tokens.remove(accessToken) }

    fun start(): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/sns/") { ex ->
            val q = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val out = Gson().toJson(synchronized(this) { answer(ex.requestURI.path, q) }).toByteArray(Charsets.UTF_8)
            ex.responseHeaders.set("Content-Type", "application/json; charset=UTF-8")
            ex.sendResponseHeaders(200, out.size.toLong())
            ex.responseBody.write(out)
            ex.close()
        }
        server.start()
        http = server
        return "http://127.0.0.1:${server.address.port}"
    }

    fun stop() { http?.stop(0); http = null }

    private fun error(code: Int, msg: String) = mapOf("errcode" to code, "errmsg" to msg)

    private fun issue(p: Profile): Map<String, Any> {
        val access = id(); val refresh = id()
        tokens[access] = p; refreshTokens[refresh] = p
        return mapOf("access_token" to access, "expires_in" to 7200, "refresh_token" to refresh, "openid" to p.openid,
            "scope" to "snsapi_userinfo", "unionid" to p.unionid)
    }

    private fun answer(path: String, q: Map<String, String>): Map<String, Any> = when (path) {
        "/sns/oauth2/access_token" -> when {
            q["appid"] != appId || q["secret"] != secret -> error(40125, "invalid appsecret")
            else -> codes.remove(q["code"])?.let { issue(it) } ?: error(40029, "invalid code")
        }
        "/sns/oauth2/refresh_token" -> if (q["appid"] != appId) error(40013, "invalid appid")
            else refreshTokens[q["refresh_token"]]?.let { issue(it) } ?: error(40030, "invalid refresh_token")
        "/sns/auth" -> if (tokens[q["access_token"]]?.openid == q["openid"]) error(0, "ok") else error(40001, "invalid credential")
        "/sns/userinfo" -> tokens[q["access_token"]]?.takeIf { it.openid == q["openid"] }?.let {
            mapOf("openid" to it.openid, "nickname" to it.nickname, "sex" to it.sex, "headimgurl" to it.headimgurl, "unionid" to it.unionid)
        } ?: error(40001, "invalid credential")
        else -> error(-1, "unknown api")
    }
}
