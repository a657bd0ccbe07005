/*
 * Room access to course image rows, queried by patient together with course name, type, UUID or
 * cure record. Observable results return LiveData for screens, while the sync variants and export
 * lookups return values directly on the calling thread. The latest-result queries order by
 * CreateDate descending and cut the result off with LIMIT.
 */
package com.fennolor.am300a.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.fennolor.am300a.db.entities.CourseImage

@Dao
interface CourseImageDao {
    @Insert
    fun insert(courseImage: CourseImage)

    @Insert()
    fun insert(courseImage: List<CourseImage>)


    /**
     * Room expands the vararg into one bind parameter per value, matching them against CourseName.
     */
    @Query("SELECT * FROM courseImage WHERE CourseName IN (:courseUUID) and PatientUUID = :patientUUID ORDER BY CourseName asc")
    fun getCourseImageList(patientUUID: String, vararg courseUUID: String): LiveData<List<CourseImage>>

    @Query("SELECT DISTINCT * FROM courseImage WHERE PatientUUID = :patientUUID")
    fun getCourseImgDistinctByPUUID(patientUUID : String) : LiveData<List<CourseImage>>

    /**
     * Newest first, by CreateDate.
     */
    @Query("SELECT * FROM courseImage WHERE PatientUUID = :patientUUID ORDER BY CreateDate desc")
    fun getCourseImgByPUUID(patientUUID : String) : LiveData<List<CourseImage>>

    /**
     * Takes a single string, so this IN behaves as an equality test on CourseType.
     */
    @Query("SELECT * FROM courseImage WHERE CourseType IN (:courseImageUUID) and PatientUUID = :patientUUID ORDER BY CreateDate desc")
    fun getCourseImageByUUID(courseImageUUID: String, patientUUID : String): LiveData<List<CourseImage>>

    @Query("SELECT * FROM courseImage WHERE CourseImageUUID IN (:courseImageUUID) ORDER BY CourseName asc")
    fun getExportCourseImageList(courseImageUUID : String) : List<CourseImage>

    /**
     * Returns null when no row carries this CureRecordUUID.
     */
    @Query("SELECT * FROM courseImage WHERE CureRecordUUID = :courseImgUUID ORDER BY CourseName asc")
    fun getCourseImgByCUUID(courseImgUUID: String): CourseImage?

    @Query("SELECT * FROM courseImage WHERE PatientUUID = :patientUUID and CourseUUID = :courseUUID ORDER BY CreateDate DESC LIMIT 1")
    fun getLastCure(patientUUID: String, courseUUID: String): LiveData<CourseImage?>

    /**
     * Same query as getLastCure, returned synchronously; null when the patient has no image for
     * the course.
     */
    @Query("SELECT * FROM courseImage WHERE PatientUUID = :patientUUID and CourseUUID = :courseUUID ORDER BY CreateDate DESC LIMIT 1")
    fun getLastCureSync(patientUUID: String, courseUUID: String): CourseImage?

    @Query("SELECT BestGameStar FROM courseImage WHERE PatientUUID = :patientUUID and CourseUUID = :courseUUid ORDER BY CreateDate DESC LIMIT 5")
    fun getGameMaxScore(patientUUID: String, courseUUid: String): List<Int>

    /**
     * Room deletes the row whose primary key equals that of the passed object.
     */
    @Delete
    fun deleteCourseImg(courseImg: CourseImage)
}
