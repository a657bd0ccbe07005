/*
 * Inserts multimedia records and reads one user's records, either all of them or filtered by an
 * integer type.
 */
package com.fennolor.am300.data.source

import com.fennolor.am300.data.db.MultiMediaRecord

interface MultiMediaRecordDao {
    fun insert(record: MultiMediaRecord)
    fun getMultimediaByType(userId: String, type: Int): MutableList<MultiMediaRecord>?

    fun getAll(userId: String): List<MultiMediaRecord>
}
