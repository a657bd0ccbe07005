/*
 * Gives the treatment record screens LiveData for paged treatment records, postpartum records,
 * wave data and older cached records, passing each request to DataManager. The upload check and
 * the immediate upload go to SyncDataManger instead. Older records are read on an IO coroutine and
 * posted only when the list is non-empty.
 */
package com.fennolor.am300.ui.record.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.manager.SyncDataManger
import com.fennolor.am300.ui.home.bean.RecordResult
import com.lib.common.mvvm.viewmodel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TreatmentRecordViewModel @Inject
constructor() : BaseViewModel() {

    fun postPatientList(lastRecordId: String, pageSize: Int, isRefresh: Boolean, code: String, type: Int): LiveData<List<TreatRecord>?> {
        return DataManager.getTreatRecord(lastRecordId, pageSize, isRefresh, code, type)
    }

    fun getPostpartum(): LiveData<List<TreatRecord>?> {
        return DataManager.getTreatRecordPostpartum()
    }

    fun getWaveData(
        recordOrderId: String, casehstUUID: String, recordFileUrl: String
    ): MutableLiveData<RecordResult?> {
        // No course is passed here, unlike the review screen, which sends the selected course
        // along.
        return DataManager.getWaveData(recordOrderId, casehstUUID, recordFileUrl, null)
    }

    fun getOldTreatmentList(): LiveData<List<TreatRecord>> {
        val result = MutableLiveData<List<TreatRecord>>()
        CoroutineScope(Dispatchers.IO).launch {
            val list = DataManager.cache.getOldTreatRecord(DataManager.userId)
            if (list.isNotEmpty()) {
                result.postValue(list)
            }
        }
        return result
    }

    fun needUpload(): LiveData<Boolean> {
        return SyncDataManger.needUpload()
    }

    // Returns the Boolean LiveData from SyncDataManger's immediate upload, and callers can check
    // needUpload first.
    fun upload(): LiveData<Boolean> {
        return SyncDataManger.uploadImmediately()
    }
}
