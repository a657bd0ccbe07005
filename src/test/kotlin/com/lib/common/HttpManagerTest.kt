/*
 * Runs HttpManager against a MockWebServer through a small Retrofit interface whose absolute @Url
 * replaces the base URL. The tests check the token header and JSON body, that an error code comes
 * back as an ordinary body, and that a body which is not JSON throws ApiException.
 */
package com.lib.common

import com.lib.common.config.AppConfig
import com.lib.common.util.Http.HttpManager
import com.lib.common.util.Http.conver.ApiException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

@RunWith(RobolectricTestRunner::class)
class HttpManagerTest {
    /**
     * A number in the untyped data map arrives as a Double, so the first test expects 2.0 for n.
     */
    data class Resp(val code: Int?, val message: String?, val reason: String?, val data: Map<String, Any>?)

    interface Api {
        @POST
        fun post(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Call<Resp>
    }

    /**
     * Started when the instance is built; JUnit makes one instance per test, so each test gets its
     * own server, shut down in tearDown.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun api(): Api {
        // init runs before each create, so the singleton points at this test's server.
        HttpManager.getInstance().init(server.url("/").toString())
        return HttpManager.getInstance().create(Api::class.java)
    }

    @Test
    fun postsJsonWithTokenAndReadsTheEnvelope() {
        AppConfig.setConfig("token", "t-42")
        server.enqueue(MockResponse().setBody("""{"code":1,"message":"ok","data":{"n":2}}"""))
        val resp = api().post(server.url("/user/info").toString(), mapOf("phone" to "13800000000")).execute().body()!!
        val request = server.takeRequest()
        // The token header carries the value stored in AppConfig.
        assertEquals("t-42", request.getHeader("token"))
        assertEquals("""{"phone":"13800000000"}""", request.body.readUtf8())
        assertEquals(1, resp.code)
        assertEquals(2.0, resp.data!!["n"])
    }

    @Test
    fun errorCodeComesBackToTheCaller() {
        server.enqueue(MockResponse().setBody("""{"code":12,"message":"wrong password"}"""))
        // A nonzero code such as 12 raises no exception; the caller reads code and message from
        // the body.
        val resp = api().post(server.url("/login").toString(), mapOf()).execute().body()!!
        assertEquals(12, resp.code)
        assertEquals("wrong password", resp.message)
    }

    @Test
    fun bodyThatIsNotJsonIsAnApiException() {
        server.enqueue(MockResponse().setBody("<html>busy</html>"))
        try {
            api().post(server.url("/login").toString(), mapOf()).execute()
            fail()
        } catch (e: ApiException) {
            // The HTML body is replaced by error code -1 and the app's generic bad-network
            // message.
            assertEquals(-1, e.errorCode)
            assertEquals(BaseApplication.getInstance().getString(R.string.app_tip_network_bad), e.errorMessage)
        }
        // Exactly one request reached the server.
        assertTrue(server.requestCount == 1)
    }
}
