/*
 * Persistence contract for a user's assessment and treatment history: AssessRecord, TreatRecord,
 * TreatEvaluation, TreatDetail and a per-user LastResult. Assess and treat records share one
 * cycle: insert singly or in bulk, update, query the upload rows or their count for a user, then
 * call a reset that takes no user id. Treat records are read and deleted either by type or as the
 * postpartum set.
 */
package com.fennolor.am300.data.source

import com.fennolor.am300.data.db.AssessRecord
import com.fennolor.am300.data.db.LastResult
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.db.TreatEvaluation
import com.fennolor.am300.data.db.TreatRecord

interface RecordDao {
    fun queryOldAssessRecord(userId: String): MutableList<AssessRecord>?

    fun queryOldTreatRecord(userId: String): MutableList<TreatRecord>?

    fun insertLastResult(lastResult: LastResult)

    /**
     * Returns one LastResult per user, nullable.
     */
    fun queryLastResult(userId: String): LastResult?

    fun deleteAllAssessRecord(userId: String)

    /**
     * Removes only one type of a user's treatment records. The postpartum delete below needs just
     * the user id.
     */
    fun deleteAllTreatRecord(userId: String, type: Int)

    fun deleteAllTreatRecordPostpartum(userId: String)

    fun insertAssessRecord(assessRecord: AssessRecord)

    fun insertAssessRecord(list: List<AssessRecord>)

    fun queryAssessRecord(userId: String): MutableList<AssessRecord>?

    fun updateAssessRecord(record: AssessRecord)

    fun queryUploadAssessRecord(userId: String): MutableList<AssessRecord>?

    fun queryUploadAssessRecordCount(userId: String): Int

    /**
     * Takes no user id, unlike queryUploadAssessRecord and its count.
     */
    fun resetAssessRecordUploadStatus()

    fun insertTreatRecord(treatRecord: TreatRecord)

    fun insertTreatRecord(list: List<TreatRecord>)

    /**
     * An overload of the same name takes an Int type instead, so the argument's type decides which
     * query runs. This one filters by a currentTime string.
     */
    fun queryTreatRecord(userId: String, currentTime: String): MutableList<TreatRecord>?

    fun queryTreatRecord(userId: String, type: Int): MutableList<TreatRecord>?

    fun queryTreatRecordPostpartum(userId: String): MutableList<TreatRecord>?

    fun queryUploadTreatRecord(userId: String): MutableList<TreatRecord>?

    fun resetTreatRecordUploadStatus()

    fun queryUploadTreatRecordCount(userId: String): Int

    fun updateTreatRecord(record: TreatRecord)

    fun insertTreatEvaluation(treatEvaluation: TreatEvaluation)

    fun updateTreatEvaluation(treatEvaluation: TreatEvaluation)

    /**
     * Evaluations name their count method getUpload rather than queryUpload, and this interface
     * has no reset call for them.
     */
    fun queryUploadTreatEvaluation(userId: String): MutableList<TreatEvaluation>?

    fun getUploadTreatEvaluationCount(userId: String): Int

    fun insertTreatDetail(item: TreatDetail)

    /**
     * Fetches one TreatDetail by record id, nullable.
     */
    fun queryTreatDetail(recordId:String):TreatDetail?

    fun deleteTreatEvaluation(treatEvaluation: TreatEvaluation)
}
