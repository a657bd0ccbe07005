/*
 * Course storage contract: bulk insert, plus suspend lookups by an id list, one UUID, a function
 * type value, or all courses.
 */
package com.fennolor.am300.data.source

import com.fennolor.am300.data.db.Course

interface CourseDao {
    fun insert(courses: List<Course>)

    /**
     * The default order is built from the same idList, so callers usually pass only the ids.
     */
    suspend fun getCourses(idList: List<String>, order: String = getInOrder(idList)): List<Course>

    suspend fun getCourseById(courseUUID: String): Course

    suspend fun getCourses(): List<Course>

    suspend fun getCourseByFunctionTypeID(functionTypeValue: Int): List<Course>

    // Joins the ids with commas and wraps the whole list in single quotes
    private fun getInOrder(idList: List<String>): String {
        return idList.foldIndexed(StringBuilder("'")) { index, acc, s ->
            acc.append(s)
            // For [a, b, c] this gives 'a,b,c'. An empty list gives '', because the fold returns
            // the opening quote unchanged.
            if (index < idList.size - 1) acc.append(",")
            acc
        }.append("'").toString()
    }
}
