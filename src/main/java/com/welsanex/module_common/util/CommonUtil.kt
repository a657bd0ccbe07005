/*
 * Lets code in module_common reach the user module's DataManager singleton at runtime, by reading
 * its static INSTANCE field through ReflectUtil and calling its methods by name. LiveData wrappers
 * hand back the manager's own LiveData. On any exception they return a new MutableLiveData and
 * post null to it from an IO coroutine, so observers still get one emission. Suspend wrappers look
 * up the target with a trailing Continuation parameter and run it through invokeSuspend, while
 * cache wrappers call plain methods. Every wrapper catches exceptions, prints the stack trace and
 * falls back to null, an empty LiveData or nothing.
 */
package com.welsanex.module_common.util

import androidx.lifecycle.MutableLiveData
import com.welsanex.kangfu.util.ReflectUtil
import com.welsanex.kangfu.util.invokeSuspend
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.db.SnInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CommonUtil {
    /**
     *  CODE_TYPE = 0x00580001， 代表盆底设备编码、
     *  CODE_TYPE = 0x00580002， 代表产后功能康复设备编码
     *  CODE_TYPE = 0x00580003， 代表神经调制设备编码
     *  CODE_TYPE = 0x00580004， 代表肛肠功能康复设备编码
     * */
    const val CODE_PELVIC = "00580001"
    const val CODE_POSTPARTUM = "00580002"
    const val CODE_NERVE = "00580003"
    const val CODE_ANORECTUM = "00580004"

    /**
     * 获取App配置信息
     * */
    fun getAppConfig(useCache: Boolean = true): MutableLiveData<*> {
        var liveData: MutableLiveData<Any?>
        try {
            // Boolean::class.java is the primitive boolean class, so the lookup matches a method
            // declared with a Kotlin Boolean parameter; useCache is boxed into the argument array.
            val any = ReflectUtil.invokeMethod(
                ReflectUtil.getStaticFieldValue("com.welsanex.user.source.local.DataManager", "INSTANCE"),
                "getAppConfig",
                arrayOf(Boolean::class.java),
                arrayOf(useCache)
            )

            // A null or non-LiveData result makes this cast throw, and that exception is handled
            // by the same catch as a failed lookup.
            liveData = any as MutableLiveData<Any?>
        } catch (e: Exception) {
            e.printStackTrace()
            // 反射失败时返回空数据
            liveData = MutableLiveData()
            // postValue is used because the coroutine runs off the main thread; the null reaches
            // observers after this method has already returned the LiveData.
            CoroutineScope(Dispatchers.IO).launch {
                liveData.postValue(null)
            }
        }
        return liveData
    }

    fun getUser(): MutableLiveData<*> {
        var liveData: MutableLiveData<Any?>
        try {
            val any = ReflectUtil.invokeMethod(
                ReflectUtil.getStaticFieldValue("com.welsanex.user.source.local.DataManager", "INSTANCE"),
                "getUser"
                )

            liveData = any as MutableLiveData<Any?>
        } catch (e: Exception) {
            e.printStackTrace()
            liveData = MutableLiveData()
            CoroutineScope(Dispatchers.IO).launch {
                liveData.postValue(null)
            }
        }
        return liveData
    }

    /**
     * The raw return value is passed through untyped, so callers must cast it themselves; null
     * means either no user or a failed call.
     */
    fun getUserSync(): Any? {
        return try {
            ReflectUtil.invokeMethod(
                ReflectUtil.getStaticFieldValue("com.welsanex.user.source.local.DataManager", "INSTANCE"),
                "getUserSync"
                )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getPregnantWomenInfo(mobilePhone: String): MutableLiveData<*> {
        var liveData: MutableLiveData<Any?>
        try {
            val any = ReflectUtil.invokeMethod(
                ReflectUtil.getStaticFieldValue("com.welsanex.user.source.local.DataManager", "INSTANCE"),
                "getPregnantWomenInfo",
                arrayOf(String::class.java),
                arrayOf(mobilePhone)
                )

            liveData = any as MutableLiveData<Any?>
        } catch (e: Exception) {
            e.printStackTrace()
            liveData = MutableLiveData()
            CoroutineScope(Dispatchers.IO).launch {
                liveData.postValue(null)
            }
        }
        return liveData
    }

    suspend fun getPregnantWomenInfoSync(mobilePhone: String?): Any? {
        try {
            val obj = ReflectUtil.getStaticFieldValue("com.welsanex.user.source.local.DataManager", "INSTANCE")
            // On the JVM a Kotlin suspend function takes a trailing Continuation parameter, so the
            // lookup lists it after String, while invokeSuspend is given only mobilePhone.
            val method = ReflectUtil.getAccessibleMethod(obj, "getPregnantWomenInfoSync", String::class.java, Continuation::class.java)
            return invokeSuspend(method, obj, arrayOf(mobilePhone))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    fun getHomeSetting(code: String): MutableLiveData<*> {
        var liveData: MutableLiveData<Any?>
        try {
            val any = ReflectUtil.invokeMethod(
                ReflectUtil.getStaticFieldValue("com.welsanex.user.source.local.DataManager", "INSTANCE"),
                "getHomeSetting",
                arrayOf(String::class.java),
                arrayOf(code)
                )

            liveData = any as MutableLiveData<Any?>
        } catch (e: Exception) {
            e.printStackTrace()
            liveData = MutableLiveData()
            CoroutineScope(Dispatchers.IO).launch {
                liveData.postValue(null)
            }
        }
        return liveData
    }

    suspend fun getHomeSettingSync(code: String?): Any? {
        try {
            val obj = ReflectUtil.getStaticFieldValue("com.welsanex.user.source.local.DataManager", "INSTANCE")
            val method = ReflectUtil.getAccessibleMethod(obj, "getHomeSettingSync", String::class.java, Continuation::class.java)
            return invokeSuspend(method, obj, arrayOf(code))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    suspend fun getHomeSettingFromCache(code: String?): Any? {
        return try {
            val obj = ReflectUtil.getStaticFieldValue("com.welsanex.user.source.local.DataManager", "INSTANCE")
            val method = ReflectUtil.getAccessibleMethod(obj, "getHomeSettingFromCache", String::class.java)
            // The cache accessor is looked up with a single String parameter and no Continuation,
            // so it is called directly with method.invoke rather than through invokeSuspend.
            method.invoke(obj,code)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun linkServiceSync(code: String?, organizeId: String?, departmentsId: String?): BaseResp<*>?  {

        try {
            val obj = ReflectUtil.getStaticFieldValue("com.welsanex.user.source.local.DataManager", "INSTANCE")
            val method = ReflectUtil.getAccessibleMethod(obj, "linkServiceSync",
                String::class.java, String::class.java, String::class.java, Continuation::class.java)

            // The argument order code, organizeId, departmentsId must match the three String
            // parameter types listed in the lookup above.
            invokeSuspend(method, obj, arrayOf( code, organizeId, departmentsId)).let {
                // The safe cast turns a result of any other type into null instead of throwing, so
                // a null return can mean a failed call or an unexpected type.
                return it as? BaseResp<*>
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Unlike the other LiveData wrappers, failure returns null rather than an empty LiveData, and
     * a null result from the manager also passes through the nullable cast.
     */
    fun getLinkServiceInfo(): MutableLiveData<*>? {
        return try {
            ReflectUtil.invokeMethod(
                ReflectUtil.getStaticFieldValue("com.welsanex.user.source.local.DataManager", "INSTANCE"),
                "getLinkServiceInfo"
                ) as MutableLiveData<*>?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取具体的关注关系
     */
    suspend fun getLinkServiceInfoSync(): Any? {
        try {
            val obj = ReflectUtil.getStaticFieldValue("com.welsanex.user.source.local.DataManager", "INSTANCE")
            val method = ReflectUtil.getAccessibleMethod(obj, "getLinkServiceInfoSync", Continuation::class.java)

            // The argument array is empty because the only parameter in the lookup is the
            // Continuation.
            invokeSuspend(method, obj, arrayOf()).let {
                return it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 获取设备SN信息
     * */
    suspend fun getSnInfoSync(sn: String?): SnInfo? {
        try {
            val obj = ReflectUtil.getStaticFieldValue("com.welsanex.user.source.local.DataManager", "INSTANCE")
            val method = ReflectUtil.getAccessibleMethod(obj, "getSnInfoSync", String::class.java, Continuation::class.java)

            invokeSuspend(method, obj, arrayOf( sn)).let {
                // A result that is not a SnInfo, including null, comes back as null, the same as a
                // thrown exception.
                return it as? SnInfo
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Any failure is only printed; the caller gets no signal that the cache was not updated.
     */
    fun updateSnInfoCache(snInfo: SnInfo) {
        try {
            val obj = ReflectUtil.getStaticFieldValue("com.welsanex.user.source.local.DataManager", "INSTANCE")
            val method = ReflectUtil.getAccessibleMethod(obj, "updateSnInfoCache", SnInfo::class.java)
            method.invoke(obj, snInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This lookup is not suspending, so it can be called from any thread, and a missing entry, a
     * wrong type or an exception all give null.
     */
    fun getSnInfoFromCache(sn: String): SnInfo? {
        return try {
            val obj = ReflectUtil.getStaticFieldValue("com.welsanex.user.source.local.DataManager", "INSTANCE")
            val method = ReflectUtil.getAccessibleMethod(obj, "getSnInfoFromCache", String::class.java)
            method.invoke(obj, sn) as? SnInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads and writes of this property go through the AppConfigSp delegate under the key
     * app_course_time, with 0 as the default passed to it.
     */
    private var app_time: Int by AppConfigSp("app_course_time", 0)
    fun getAppTime(time: Int): Int {
        return time
    }
}
