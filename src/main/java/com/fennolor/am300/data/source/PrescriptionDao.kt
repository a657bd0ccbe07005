/*
 * Prescription storage in two forms. A per-user Prescription is inserted, updated, read, and
 * queried or counted for upload. PrescriptionOriginal rows are bulk-inserted, fetched by id or by
 * key, and deleted by id list.
 */
package com.fennolor.am300.data.source

import com.fennolor.am300.data.db.Prescription
import com.fennolor.am300.data.db.PrescriptionOriginal

interface PrescriptionDao {
    fun insert(list: List<Prescription>)

    fun insert(prescription: Prescription)

    fun update(prescription: Prescription)

    /**
     * Returns at most one Prescription per user, nullable.
     */
    fun queryPrescription(userId: String): Prescription?

    fun queryPrescriptionOriginal(prescriptionId: String): PrescriptionOriginal?

    fun queryPrescriptionOriginalForKey(prescriptionKey: String): PrescriptionOriginal?

    fun queryUploadPrescription(userId: String): List<Prescription>

    fun queryUploadPrescriptionCount(userId: String): Int

    /**
     * Takes no user id, unlike the upload query and count.
     */
    fun resetPrescriptionUploadStatus()

    fun insertPrescription(prescription: List<PrescriptionOriginal>)

    suspend fun delete(idList: List<String>)
}
