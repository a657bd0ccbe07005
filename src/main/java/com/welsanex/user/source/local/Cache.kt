/*
 * Thin local store that forwards each call to the DAO of the single AppDatabase instance and adds
 * no logic of its own. Users, link-service info, app config and home settings are stored and read
 * per user id, and device records per serial. Each getter returns null when no row matches. Every
 * call runs its query on the caller's thread.
 */
package com.welsanex.user.source.local

import com.welsanex.module_common.db.SnInfo
import com.welsanex.user.db.AppConfig
import com.welsanex.user.db.HomeSetting
import com.welsanex.user.db.LinkService
import com.welsanex.user.entity.User
import com.welsanex.user.source.remote.AppDatabase

class Cache {
    /**
     * The name says update, but this calls the DAO insert; DataRepository.updateUser calls the DAO
     * update instead.
     */
    fun updateUser(user: User) {
        AppDatabase.instance.wxDao().insertUser(user)
    }

    fun getUser(userId: String): User? {
        return AppDatabase.instance.wxDao().getUserInfo(userId)
    }

    // link service
    fun insertLinkServiceInfo(linkService: LinkService) {
        AppDatabase.instance.wxDao().insertLinkServiceInfo(linkService)
    }

    fun getLinkServiceInfo(userId: String): LinkService? {
        return AppDatabase.instance.wxDao().getLinkServiceInfo(userId)
    }

    fun deleteLinkServiceInfo(userId: String) {
        AppDatabase.instance.wxDao().deleteLinkServiceInfo(userId)
    }

    // app config
    fun insertAppConfig(config: AppConfig) {
        AppDatabase.instance.wxDao().insertAppConfig(config)
    }

    fun getAppConfig(userId: String): AppConfig? {
        return AppDatabase.instance.wxDao().getAppConfig(userId)
    }

    fun insertHomeSetting(setting: HomeSetting) {
        AppDatabase.instance.wxDao().insertHomeSetting(setting)
    }

    /**
     * Needs both keys: the unique index on userId and code from MIGRATION_1_2 allows at most one
     * setting row per pair, so this finds one row or none.
     */
    fun getHomeSetting(userId: String, code: String): HomeSetting? {
        return AppDatabase.instance.wxDao().getHomeSetting(userId, code)
    }

    fun deleteHomeSetting(userId: String, code: String) {
        AppDatabase.instance.wxDao().deleteHomeSetting(userId, code)
    }

    fun insertSnInfo(snInfo: SnInfo) {
        AppDatabase.instance.wxDao().insertSnInfo(snInfo)
    }

    /**
     * Keyed by serial, which the sn_info table from MIGRATION_3_4 holds as its deviceSn primary
     * key.
     */
    fun getSnInfo(sn: String): SnInfo? {
        return AppDatabase.instance.wxDao().getSnInfo(sn)
    }


}
