/*
 * While the base context is attached, sets file paths, points the HTTP manager at the server
 * address, and adds a token interceptor built by reflection.
 */
package com.welsanex.home

import android.content.Context
import com.welsanex.kangfu.util.ReflectUtil
import com.welsanex.module_common.util.AppPath
import com.welsanex.module_common.util.NewUrl
import com.lib.common.BaseApplication
import com.lib.common.util.Http.HttpManager
import okhttp3.Interceptor

open class InitApplication : BaseApplication() {


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // 文件路径
        AppPath.initPath(this)

        // 初始化网络请求相关配置
        HttpManager.getInstance().init(NewUrl.serverAddress)
        // The interceptor class is looked up by name and built with empty argument and type
        // arrays.
        ReflectUtil.newInstance(
            "com.welsanex.user.http.TokenInterceptor",
            arrayOf(),
            arrayOf()
        ).let {
            // When newInstance yields null, requests go out without the token interceptor.
            if (it != null) {
                HttpManager.getInstance().addInterceptor(it as Interceptor)
            }
        }
    }
}
