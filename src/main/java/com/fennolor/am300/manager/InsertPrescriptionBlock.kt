/*
 * Sets a prescription's uploadStatus to 0, then inserts it through DataManager's shared cache.
 */
package com.fennolor.am300.manager

import com.fennolor.am300.data.db.Prescription

class InsertPrescriptionBlock(private val prescription: Prescription) {

    operator fun invoke() {
        prescription.uploadStatus = 0
        DataManager.cache.insertPrescription(prescription)
    }
}
