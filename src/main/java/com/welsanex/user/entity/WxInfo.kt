package com.welsanex.user.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** The WeChat profile the server keeps for an account (table wxinfo). */
@Entity(tableName = "wxinfo")
class WxInfo {
    @PrimaryKey
    @ColumnInfo(name = "unionid")
    @SerializedName("unionid")
    var unionId: String = ""
    var userId: String = ""
    var sex: String = ""
    var nickName: String? = null
    var avatarUrl: String? = null
    var mobilePhone: String? = null
}
