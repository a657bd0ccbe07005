package clinic

import com.lib.common.config.AppConfig
import com.lib.common.util.Http.HttpManager
import com.welsanex.module_common.util.DelegateSharedPre
import java.net.URI

/**
 * A fresh clinic server for each test, always at the same loopback address: NewUrl keeps the
 * address it reads first for the whole test JVM.
 */
object TestClinic {
    private var port = 0
    private var current: ClinicServer? = null
    lateinit var url: String
        private set

    /** Starts a new server and points the app at it, as InitApplication does. */
    fun start(): ClinicServer {
        current?.stop()
        val server = ClinicServer()
        url = server.start(port)
        port = URI(url).port
        AppConfig.setConfig(DelegateSharedPre.newBaseUrl, url)
        HttpManager.getInstance().init(url)
        current = server
        return server
    }
}
