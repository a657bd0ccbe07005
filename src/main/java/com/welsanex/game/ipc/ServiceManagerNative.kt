package com.welsanex.game.ipc

import android.net.Uri
import android.os.IBinder
import com.welsanex.game.GameInit
import java.util.concurrent.ConcurrentHashMap

/**
 * Registry of binder services by name. The services live in the process of [BinderProvider]
 * (":game"); any process fetches them through that provider's authority.
 */
object ServiceManagerNative {
    var SERVICE_CP_AUTH = ""

    private val services = ConcurrentHashMap<String, IBinder>()

    fun addService(name: String, service: IBinder) {
        services[name] = service
    }

    internal fun localService(name: String?): IBinder? = name?.let { services[it] }

    fun getService(name: String): IBinder? {
        val bundle = GameInit.context.contentResolver.call(Uri.parse("content://$SERVICE_CP_AUTH"), BinderProvider.METHOD_GET_SERVICE, name, null)
        return bundle?.getBinder(BinderProvider.KEY_BINDER)
    }
}
