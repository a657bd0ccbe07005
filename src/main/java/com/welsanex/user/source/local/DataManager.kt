/*
 * Serves user, bound-service, app-config, home-setting, pregnancy and device-SN data by combining
 * the local Cache with UserInfoService requests. Most getters first read the cached row for the
 * current userId, then call the server: code 1 with data refreshes the cache, code 1 with null
 * data clears it, and any other code or exception falls back to the cached value. The LiveData
 * variants launch on Dispatchers.IO and deliver through postValue, while the Sync variants return
 * the result directly to the caller. All per-user cache entries are keyed by userId, which is
 * delegated to AppConfigSp.
 */
package com.welsanex.user.source.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.db.SnInfo
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.DateUtil
import com.welsanex.user.db.AppConfig
import com.welsanex.user.db.HomeSetting
import com.welsanex.user.db.LinkService
import com.welsanex.user.entity.GravidaInfo
import com.welsanex.user.entity.User
import com.welsanex.user.entity.HomeSetting as WxHomeSetting
import com.welsanex.user.source.UserInfoService
import com.lib.common.util.JsonUtil
import com.lib.common.util.log.KLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object DataManager {

    /**
     * Delegated to AppConfigSp under the key "userId"; it keys the user, link-service, app-config
     * and home-setting cache entries.
     */
    val userId by AppConfigSp("userId", "")

    val userInfoService = UserInfoService()
    val cache = Cache()

    /**更新用户信息*/
    fun updateUser(user: User) {
        // Fire-and-forget write on IO; the call returns before the cache update has finished.
        CoroutineScope(Dispatchers.IO).launch {
            cache.updateUser(user)
        }
    }

    /**获取用户信息*/
    fun getUser(): LiveData<User> {
        // The LiveData starts with no value; the cached user arrives later through postValue from
        // the IO coroutine.
        val data = MutableLiveData<User>()
        CoroutineScope(Dispatchers.IO).launch {
            data.postValue(cache.getUser(userId))
        }
        return data
    }

    /**获取用户信息*/
    fun getUserSync(): User? {
        // Reads the cache on the calling thread without switching dispatcher.
        return cache.getUser(userId)
    }

    /**绑定服务*/
    suspend fun linkServiceSync(code: String, organizeId: String, departmentsId: String): BaseResp<*>? {
        // Any Throwable, network or otherwise, collapses to null, so callers cannot tell a failed
        // request from an unusable reply.
        return try {
            userInfoService.linkService(code, organizeId, departmentsId, "organizeId")
        }catch (e: Throwable){
            null
        }
    }

    /**获取绑定服务信息*/
    fun getLinkServiceInfo(): MutableLiveData<LinkService?>{
        val data = MutableLiveData<LinkService?>()
        CoroutineScope(Dispatchers.IO).launch {
            data.postValue(getLinkServiceInfoSync())
        }
        return data
    }

    /**获取绑定服务信息*/
    suspend fun getLinkServiceInfoSync(): LinkService? {
        // Read before the request so it can serve as the fallback and as the baseline for
        // detecting an organization change.
        val linkServiceInfo = cache.getLinkServiceInfo(userId)
        try {
            val resp = userInfoService.getLinkServiceInfo()
            // Only code 1 counts as success; any other code is thrown into the catch below and
            // yields the cached value.
            if (resp.code == 1) {
                if (resp.data != null) {
                    val data = resp.data
                    val service = LinkService().apply {
                        userId = this@DataManager.userId
                        patientCaseId = data.patientCaseId
                        patientName = data.patientName
                        organizeId = data.organizeId
                        organizeName = data.organizeName
                        departmentsId = data.departmentsId
                        departmentsName = data.departmentsName
                        doctorId = data.doctorId
                        doctorName = data.doctorName
                        serviceEndTime = DateUtil.fixServerTime(data.serviceEndTime)
                        serverTime = DateUtil.fixServerTime(data.serverTime)
                    }
                    // isChanged is set only when a previous binding exists and its organizeId
                    // differs: cached organizeId A against server B gives true; with no cached row
                    // the flag keeps its default.
                    if (linkServiceInfo != null){
                        if (service.organizeId != linkServiceInfo.organizeId){
                            service.isChanged = true
                        }
                    }
                    cache.insertLinkServiceInfo(service)
                    return service
                }else {
                    // Success without data means no binding: the cached row is removed and null
                    // returned.
                    cache.deleteLinkServiceInfo(userId)
                    return null
                }
            }else{
                throw RuntimeException()
            }
        }catch (e: Throwable){
            // The fallback is the row read before the request, which may itself be null.
            return linkServiceInfo
        }
    }

    /**获取app配置信息*/
    fun getAppConfig(useCache: Boolean = true): MutableLiveData<AppConfig?> {
        val liveData = MutableLiveData<AppConfig?>()
        CoroutineScope(Dispatchers.IO).launch {
            val appConfig = cache.getAppConfig(userId)
            // With useCache the cached value is posted at once, so an observer can receive two
            // values: cached first, fresh second.
            if (useCache) liveData.postValue(appConfig)
            try {
                val resp = userInfoService.postGetConfigInfo()
                if (resp.code == 1) {
                    if (resp.data != null) {
                        val data = resp.data
                        AppConfig().also { config ->
                            config.userId = userId
                            config.module = JsonUtil.toJson(data)
                            // The serialized JSON is compared; only a differing module is stored
                            // and posted. When equal and useCache is true nothing more is posted,
                            // since the cached copy was already delivered.
                            if (appConfig?.module != config.module){
                                //和本地缓存不一致,更新本地缓存
                                cache.insertAppConfig(config)
                                liveData.postValue(config)
                            }else{
                                if (!useCache){
                                    liveData.postValue(appConfig)
                                }
                            }
                        }
                        return@launch
                    } else {
                        cache.deleteLinkServiceInfo(userId)
                        // Success without data is delivered to observers as null.
                        liveData.postValue(null)
                        return@launch
                    }
                } else {
                    throw RuntimeException()
                }
            }catch (e: Throwable){
                // Without useCache nothing has been posted yet, so the cached value is delivered
                // here; with useCache it already was.
                if (!useCache){
                    liveData.postValue(appConfig)
                }
            }
        }
        return liveData
    }

    /**获取孕妇信息*/
    fun getPregnantWomenInfo(mobilePhone: String): MutableLiveData<GravidaInfo>{
        val data = MutableLiveData<GravidaInfo>()
        try {
            // Collection runs on Main while flowOn moves the request to IO; request errors reach
            // the flow's catch, which posts null, and the outer try only covers the launch call
            // itself.
            CoroutineScope(Dispatchers.Main).launch {
                flow{
                    emit(getPregnantWomenInfoSync(mobilePhone))
                }.flowOn(Dispatchers.IO)
                    .catch {
                        data.postValue(null)
                    }
                    .collect {
                        data.postValue(it)
                    }
            }
        }catch (e: Exception){
            e.printStackTrace()
            data.postValue(null)
        }
        return data
    }

    /**获取孕妇信息*/
    suspend fun getPregnantWomenInfoSync(mobilePhone: String): GravidaInfo?{
        try {
            val resp = userInfoService.getAppUserInfo(mobilePhone)
            // The response code is not checked; a null data field yields null.
            return resp.data?.rehabInfo
        }catch (e: Exception){
            e.printStackTrace()
            return null
        }
    }

    /**获取首页配置*/
    fun getHomeSetting(code: String): MutableLiveData<HomeSetting?>{
        val data = MutableLiveData<HomeSetting?>()
        CoroutineScope(Dispatchers.IO).launch {
            data.postValue(getHomeSettingSync(code))
        }
        return data
    }

    /**获取首页配置*/
    private suspend fun getHomeSettingSync(code: String): HomeSetting? {
        // A var because it is replaced by the fresh config when the server copy differs.
        var element = cache.getHomeSetting(userId, code)
        try {
            val resp = userInfoService.postGetHomeSetting(code)
            if (resp.code == 1) {
                if (resp.data != null) {
                    val data = resp.data
                    // Normalized before serialization so both the stored JSON and the comparison
                    // below use the fixed time.
                    data.lastCureCompleteTime = DateUtil.fixServerTime(data.lastCureCompleteTime)
                    HomeSetting().also { config ->
                        config.userId = userId
                        config.code = code
                        config.setting = JsonUtil.toJson(data)
                        // Inserted only when the JSON differs; otherwise the cached element is
                        // returned unchanged.
                        if (element?.setting != config.setting){
                            //和本地缓存不一致,更新本地缓存
                            cache.insertHomeSetting(config)
                            element = config
                        }
                    }
                    return element
                } else {
                    cache.deleteHomeSetting(userId, code)
                    return null
                }
            } else {
                throw RuntimeException()
            }
        }catch (e: Throwable){
            e.printStackTrace()
            //请求失败时使用缓存,并清零完成次数
            element?.let {
                // On failure the cached JSON is parsed, completeProfessionalTimes and
                // completeRecommendTimes are zeroed (for example 3 becomes 0), and the result is
                // written only into the returned object, with no insert back to the cache.
                it.setting?.let { setting ->
                    JsonUtil.fromJson(setting, WxHomeSetting::class.java)?.let {data ->
                        data.completeProfessionalTimes = 0
                        data.completeRecommendTimes = 0
                        it.setting = JsonUtil.toJson(data)
                    }
                }
            }
            return element
        }
    }

    /**获取缓存中的首页配置*/
    fun getHomeSettingFromCache(code: String): HomeSetting?{
        return cache.getHomeSetting(userId, code)
    }

    /**获取缓存中的SN信息*/
    fun getSnInfoFromCache(sn: String): SnInfo?{
        return cache.getSnInfo(sn)
    }

    /**更新缓存中的SN信息*/
    fun updateSnInfoCache(snInfo: SnInfo){
        cache.insertSnInfo(snInfo)
    }

    /**获取SN信息*/
    suspend fun getSnInfoSync(sn: String): SnInfo? {
        // An empty sn returns null without touching the cache or the network.
        if (sn.isEmpty()) return null
        var snInfo = cache.getSnInfo(sn)
        if (snInfo == null){
            // Default record for an sn not yet cached, with codeType "N" and availableNumber 5; it
            // is what gets stored and returned if the request then fails.
            snInfo = SnInfo()
            snInfo.deviceSn = sn
            snInfo.codeType = "N"
            snInfo.availableNumber = 5
        }
        try {
            val obj = JsonObject().apply {
                addProperty("deviceSn", sn)
            }
            // Only whether data is null is checked; the response code is ignored.
            val data = userInfoService.getSnInfo(obj).data
            if (data != null){
                snInfo.name = data.name
                snInfo.organizeId = data.organizeId
                snInfo.organizeName = data.organizeName
                snInfo.departmentsId = data.departmentsId
                snInfo.departmentsName = data.departmentsName
                snInfo.availableNumber = data.availableNumber
                snInfo.codeType = data.codeType
                snInfo.cycle = data.cycle
                snInfo.productStartTime = DateUtil.fixServerTime(data.productStartTime)
                snInfo.productEndTime = DateUtil.fixServerTime(data.productEndTime)
                snInfo.durationTime = data.durationTime
                snInfo.isUpdate = data.isUpdate
                snInfo.daysRemaining = data.daysRemaining
                snInfo.releaseMode = data.releaseMode
                snInfo.status = data.status
            }else{
                //返回数据为空
                snInfo = SnInfo().let {value ->
                    value.deviceSn = sn
                    value.codeType = "P"
                    value.availableNumber = 0
                    value
                }
            }
        }catch (e: Throwable){
            //请求失败时保留现有SN信息
        }
        // Reached on all three paths (server data, null data, failure), so the cache always ends
        // up holding the returned record.
        cache.insertSnInfo(snInfo!!)
        KLog.d("SnInfo", snInfo.toString())
        return snInfo
    }

}
