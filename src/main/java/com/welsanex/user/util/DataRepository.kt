/*
 * Injected singleton over the same DAO for users and WxInfo records. Each read returns a new
 * LiveData at once and fills it from an IO coroutine with postValue, so observers get the row
 * later on the main thread. Writes run directly on the caller's thread.
 */
package com.welsanex.user.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsanex.user.entity.User
import com.welsanex.user.entity.WxInfo
import com.welsanex.user.source.remote.AppDatabase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class DataRepository @Inject constructor() {
    fun addUser(user: User) {
        AppDatabase.instance.wxDao().insertUser(user)
    }

    fun updateUser(user: User) {
        // Uses the DAO update, while addUser uses insert.
        AppDatabase.instance.wxDao().update(user)
    }

    fun getUserInfo(userid: String): LiveData<User> {
        val data: MutableLiveData<User> = MutableLiveData<User>()
        // Each call starts its own coroutine outside any lifecycle scope; observers get nothing
        // until the query posts, and the posted value is null if no user matches.
        CoroutineScope(Dispatchers.IO).launch {
           data.postValue(AppDatabase.instance.wxDao().getUserInfo(userid))
        }
        return data
    }

    fun getWxInfoByID(userid: String): LiveData<WxInfo> {
        val data: MutableLiveData<WxInfo> = MutableLiveData<WxInfo>()
        CoroutineScope(Dispatchers.IO).launch {
            data.postValue(AppDatabase.instance.wxDao().getWxInfoByUserId(userid))
        }
        return data
    }

    /**
     * Same as getWxInfoByID but matches on union id instead of user id.
     */
    fun getWxInfoByUniID(unionId: String): LiveData<WxInfo> {
        val data: MutableLiveData<WxInfo> = MutableLiveData<WxInfo>()
        CoroutineScope(Dispatchers.IO).launch {
            data.postValue(AppDatabase.instance.wxDao().getWxInfoByUnionId(unionId))
        }
        return data
    }

    fun addWxInfo(wxInfo: WxInfo) {
        AppDatabase.instance.wxDao().insertWxInfo(wxInfo)
    }
}
