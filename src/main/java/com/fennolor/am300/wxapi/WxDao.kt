/*
 * Declares Room queries and inserts for users, WeChat profiles, home settings, app config, bound
 * devices and link services. Each REPLACE insert overwrites any row with the same primary key.
 * Each query with a nullable return gives null when no row matches.
 */
package com.fennolor.am300.wxapi

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.welsanex.module_common.db.SnInfo
import com.welsanex.user.db.AppConfig
import com.welsanex.user.db.HomeSetting
import com.welsanex.user.db.LinkService
import com.welsanex.user.entity.User
import com.welsanex.user.entity.WxInfo

@Dao
interface WxDao {

    @Query("select * from user where userId = :userId")
    fun getUserInfo(userId: String): User

    /**
     * WXEntryActivity calls this on each WeChat login that returns a user, so a repeat login
     * replaces the stored User.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(users: User)

    /**
     * Changes only an existing row matched by primary key; unlike insertUser, it adds nothing when
     * no such row exists.
     */
    @Update
    fun update(user: User)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHomeSetting(setting: HomeSetting)

    @Query("select * from home_setting where userId = :userId and code = :code")
    fun getHomeSetting(userId: String, code: String): HomeSetting?

    @Query("delete from home_setting where userId = :userId and code = :code")
    fun deleteHomeSetting(userId: String, code: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppConfig(config: AppConfig)

    @Query("select * from appconfig where userId = :userId")
    fun getAppConfig(userId: String): AppConfig?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWxInfo(wxInfo: WxInfo)

    /**
     * Looks up the profile that insertWxInfo stored during WeChat login.
     */
    @Query("select * from wxinfo where unionid = :unionId")
    fun getWxInfoByUnionId(unionId: String): WxInfo?

    @Query("select * from wxinfo where userId = :userId")
    fun getWxInfoByUserId(userId: String?): WxInfo?


    // 绑定设备
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSnInfo(snInfo: SnInfo)
    // 绑定设备 Query
    @Query("select * from sn_info where deviceSn = :sn")
    fun getSnInfo(sn:String): SnInfo?

    //Link
    @Query("select * from LinkService where userId = :userId")
    fun getLinkServiceInfo(userId: String): LinkService?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLinkServiceInfo(linkService: LinkService)

    /**
     * Removes every LinkService row for this user, not a single entry.
     */
    @Query("delete from LinkService where userId = :userId")
    fun deleteLinkServiceInfo(userId: String)

}
