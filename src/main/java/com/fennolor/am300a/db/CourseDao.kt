/*
 * Room access to the course table: inserts, updates and deletes of Course rows, plus queries that
 * select rows by CourseType and CourseSubType. The display list comes back as LiveData, which Room
 * re-runs and re-emits whenever the table changes. Custom, Import and export queries return plain
 * lists, so they run synchronously on the calling thread.
 */
package com.fennolor.am300a.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.fennolor.am300a.db.entities.Course

@Dao
interface CourseDao {
    /**
     * Default conflict strategy is ABORT, so inserting a CourseUUID that already exists throws.
     */
    @Insert
    fun insertCourse(course: Course)

    /**
     * Room runs a list insert in one transaction, so one duplicate key rolls back the whole list.
     */
    @Insert()
    fun insert(course: List<Course>)

    @Insert
    fun insertAll(course: List<Course>)

    @Update
    fun update(vararg users: Course)

    @Delete
    fun delete(course: Course)

    /**
     * Returns the number of rows removed, 0 when no course has this uuid.
     */
    @Query("DELETE FROM course WHERE CourseUUID = :uuid")
    fun deleteCustomCourse(uuid : String) : Int

    /**
     * CourseSubType is sorted descending, so 'Training' rows come before 'Preset' rows, and each
     * group is sorted by name.
     */
    @Query("SELECT * FROM course WHERE CourseType = :courseType AND (CourseSubType = 'Preset' OR CourseSubType = 'Training') ORDER BY CourseSubType desc, CourseName asc")
    fun getCourseList(courseType: String): LiveData<List<Course>>

    @Query("SELECT * FROM course ORDER BY CourseSubType DESC, CourseType ASC")
    fun getExportAll(): List<Course>

    @Query("SELECT * FROM course WHERE (CourseSubType = 'Custom' or CourseSubType = 'Import') AND courseType = :courseType ORDER BY CourseName asc")
    fun getCustomCourse(courseType: String) : List<Course>

    @Query("SELECT * FROM course WHERE (CourseSubType = 'Custom' or CourseSubType = 'Import') ORDER BY CourseName asc")
    fun getAllCustomCourse(courseType: String) : List<Course>

    /**
     * The argument is compared with CourseType, so this returns every course of that type.
     */
    @Query("SELECT * FROM course WHERE (CourseType = :courseUUID) ORDER BY CourseName asc")
    fun getExportCourseList(courseUUID : String) : List<Course>

    /**
     * Returns null when no row matches both name and type.
     */
    @Query("SELECT * FROM course WHERE CourseName = :courseName AND courseType = :courseType")
    fun getCourseByNameAndType(courseName: String, courseType: String) : Course?

    @Query("SELECT * FROM course WHERE CourseUUID = :courseUUID")
    fun getCourseByUUID(courseUUID : String) : Course?

    @Query("SELECT * FROM (SELECT min(CourseSubType, CourseType) FROM course)")
    fun getAll(): LiveData<Course>

    @Query("SELECT * FROM (SELECT min(CourseSubType, CourseType) FROM course WHERE id IN (:uuids))")
    fun loadAllByIds(uuids: IntArray): LiveData<Course>
}
