/*
 * Room entity for the home_setting table, mapping a user and code to a setting string.
 */
package com.welsanex.user.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on userId and code rejects a second row for the same pair, even though id
 * differs.
 */
@Entity(tableName = "home_setting", indices = [Index(value = ["userId", "code"], unique = true)])
class HomeSetting {
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id:Long=0
    @ColumnInfo(name = "userId")
    var userId:String=""
    @ColumnInfo(name = "code")
    var code:String=""

    @ColumnInfo(name = "setting")
    var setting:String=""

}
