/*
 * Forwards cure review reads and writes to the DAO that AppDatabase.getInstance() returns, which
 * is fetched again on every call. Insert, the upload-status query, update, reset and lookup by
 * record id all run on the caller's thread. deleteReview alone launches onto the IO dispatcher and
 * returns at once.
 */
package com.fennolor.am300a.repository

import androidx.lifecycle.LiveData
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.db.local.AppDatabase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class CureReviewRepository @Inject constructor() {

    fun insert(cureReview: CureReview) {
        AppDatabase.getInstance().cureReviewDao().insert(cureReview)
    }

    fun queryNotUploadReview(patientUUID: String): MutableList<CureReview> {
        return AppDatabase.getInstance().cureReviewDao().getNotUploadReviewByPUUID(patientUUID)
    }

    fun updateReview(cureReview: CureReview) {
        AppDatabase.getInstance().cureReviewDao().updateReview(cureReview)
    }

    fun resetTreatRecordUploadStatus() {
        AppDatabase.getInstance().cureReviewDao().resetTreatRecordUploadStatus()
    }

    fun deleteReview(cureReview: CureReview){
        // The deletion runs in a scope that nothing keeps, so it has no completion signal and may
        // still be pending when later reads run.
        CoroutineScope(Dispatchers.IO).launch {
            AppDatabase.getInstance().cureReviewDao().deleteReview(cureReview)
        }
    }

    /**
     * Both the LiveData and its value are nullable, so callers must check twice.
     */
    fun getReviewByCUUID2(cureReviewUUID: String): LiveData<CureReview?>? {
        return AppDatabase.getInstance().cureReviewDao().getCureReviewByCUUID2(cureReviewUUID)
    }

    fun getReviewByRecordId(recordId: String): CureReview? {
        return AppDatabase.getInstance().cureReviewDao().getReviewByRecordId(recordId)
    }
}
