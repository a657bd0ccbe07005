package com.welsanex.user.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The signed-in user (table user); field names are read by com.welsanex.module_common.entity.User. */
@Entity(tableName = "user")
class User {
    @PrimaryKey
    var userId: String = ""
    var account: String = ""
    var password: String = ""
    var name: String = ""
    var birthday: String = ""
    var sex: String = ""
    var height: String = ""
    var weight: String = ""
    var token: String = ""
    var mobilePhone: String = ""
    var unionid: String = ""
}
