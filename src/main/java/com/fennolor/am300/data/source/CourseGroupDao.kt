/*
 * Stores two record kinds. CourseGroup rows are inserted, updated, queried and deleted by user id,
 * code and type, and optionally by status. CourseGroupOriginal root rows are bulk-inserted,
 * listed, fetched by id or id list, and deleted by id list.
 */
package com.fennolor.am300.data.source

import com.fennolor.am300.data.db.CourseGroup
import com.fennolor.am300.data.db.CourseGroupOriginal

interface CourseGroupDao {
    fun insert(list: List<CourseGroup>)

    fun insert(courseGroup: CourseGroup)

    fun insertCourseGroups(courseGroups: List<CourseGroupOriginal>)

    fun queryAll(userId: String, code: String, type: Int): List<CourseGroup>

    /**
     * The vararg takes any number of status values and passes them on as an IntArray. The delete
     * at 69 takes exactly one status.
     */
    fun queryAll(userId: String, code: String, type: Int, vararg status: Int): List<CourseGroup>

    fun update(courseGroup: CourseGroup)

    /**
     * Marks completion by order id rather than by the user, code and type scope.
     */
    fun updateCourseGroupComplete(orderId: String)

    fun deleteAll(userId: String, code: String, type: Int)

    fun deleteAll(userId: String, code: String, type: Int, status: Int)

    suspend fun getCourseGroupOriginal(idList: List<String>): List<CourseGroupOriginal>

    fun getAllCourseGroupRoot(): List<CourseGroupOriginal>

    suspend fun getCourseGroupRootById(courseGrpId:String):CourseGroupOriginal

    suspend fun deleteCourseGroupRootById(idList: List<String>)
}
