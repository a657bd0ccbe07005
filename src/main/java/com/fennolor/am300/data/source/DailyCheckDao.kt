/*
 * Daily check storage per user: insert, update, and query by count, by time range or for upload. A
 * separate per-user DailyCheckTotal is read and inserted.
 */
package com.fennolor.am300.data.source

import com.fennolor.am300.data.db.DailyCheck
import com.fennolor.am300.data.db.DailyCheckTotal

interface DailyCheckDao {

    fun insert(list: List<DailyCheck>)

    fun insert(list: DailyCheck)

    fun update(dailyCheck: DailyCheck)

    fun queryByNum(userId: String, num: Int): List<DailyCheck>

    fun queryUploadDailyCheck(userId: String): List<DailyCheck>

    fun queryUploadDailyCheckCount(userId: String): Int

    /**
     * Takes no user id, unlike the upload query and count above it.
     */
    fun resetDailyCheckUploadStatus()

    fun queryTotal(userId: String): DailyCheckTotal

    fun insertTotal(total: DailyCheckTotal)

    /**
     * Both time bounds are passed as strings.
     */
    fun queryByTime(userId: String,startTime:String,endTime:String):List<DailyCheck>
}
