/*
 * Room access to cure_review rows, keyed by RecordId, CureRecordUUID or PatientUUID. An empty
 * RecordId is the state that resetTreatRecordUploadStatus restores to every row, and
 * getCureReviewsByPUUID2 and getUploadReviewData filter on that value. Reads come back both as
 * LiveData and as direct lists.
 */
package com.fennolor.am300a.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.fennolor.am300a.db.entities.CureReview

@Dao
interface CureReviewDao {
    @Insert
    fun insert(cureReview: CureReview)

    /**
     * A list insert runs in one transaction and aborts on a duplicate key.
     */
    @Insert
    fun insert(cureReview: List<CureReview>)

    @Delete
    fun deleteReview(vararg cureReview: CureReview)

    @Update
    fun updateReview(cureReview: CureReview)

    /**
     * If several rows share the RecordId, Room returns the first one, which is the oldest by
     * CreateDate.
     */
    @Query("SELECT * FROM cure_review WHERE RecordId == :recordId ORDER BY CreateDate")
    fun getReviewByRecordId(recordId: String): CureReview?

    @Query("SELECT * FROM cure_review WHERE CureRecordUUID = :cureReviewUUID")
    fun getCureReviewByCUUID(cureReviewUUID: String): CureReview

    /**
     * Emits null while no review exists for the record.
     */
    @Query("SELECT * FROM cure_review WHERE CureRecordUUID = :cureReviewUUID")
    fun getCureReviewByCUUID2(cureReviewUUID: String): LiveData<CureReview?>

    @Query("SELECT * FROM cure_review WHERE PatientUUID = :patientUUID ORDER BY CreateDate")
    fun getCureReviewsByPUUID(patientUUID: String): LiveData<List<CureReview>>

    /**
     * Returns all of the patient's reviews, newest first, as a mutable list.
     */
    @Query("SELECT * FROM cure_review WHERE PatientUUID = :patientUUID ORDER BY CreateDate desc")
    fun getNotUploadReviewByPUUID(patientUUID: String): MutableList<CureReview>

    /**
     * Keeps only the rows whose RecordId is non-empty.
     */
    @Query("SELECT * FROM cure_review WHERE PatientUUID = :patientUUID and RecordId <> '' ORDER BY CreateDate")
    fun getCureReviewsByPUUID2(patientUUID: String): List<CureReview>


    @Query("SELECT * FROM cure_review WHERE PatientUUID = :patientUUID ORDER BY CreateDate")
    fun getExportCureReviewList(patientUUID: String): List<CureReview>

    /**
     * Returns the count of deleted rows.
     */
    @Query("DELETE FROM cure_review WHERE CureRecordUUID = :courseImageUUid")
    fun deleteUploadReviewCourseImageData(courseImageUUid: String): Int

    /**
     * Sets every non-empty RecordId back to an empty string, across all patients.
     */
    @Query("UPDATE cure_review set RecordId = '' WHERE RecordId <> ''")
    fun resetTreatRecordUploadStatus()


    /**
     * The subquery collects the patient's CureRecordUUIDs where RecordId is empty, CureRecordUUID
     * equals UUID, and a course_image row shares both patient and CureRecordUUID. The outer query
     * returns every review not in that set.
     */
    @Query("SELECT * from cure_review where CureRecordUUID not in (SELECT t1.CureRecordUUID from cure_review t1 INNER JOIN " +
            "course_image t2 on t1.PatientUUID = t2.PatientUUID WHERE t1.PatientUUID = :patientUUID and t1.RecordId = '' and t1.CureRecordUUID = t1.UUID and t1.CureRecordUUID = t2.CureRecordUUID)")
    fun getUploadReviewData(patientUUID: String): List<CureReview>


}
