/*
 * Room entity holding at most one row per userId and module pair.
 */
package com.welsanex.user.db

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["userId","module"])
class AppConfig {
    @ColumnInfo(name = "userId")
    var userId:String=""
    @ColumnInfo(name = "module")
    var module:String=""
}
