/*
 * Exposes evaluation records to the record screens as LiveData. Paged loads go to DataManager,
 * while older stored records are read from the DataManager cache for the current user on an IO
 * coroutine.
 */
package com.fennolor.am300.ui.record.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fennolor.am300.data.db.AssessRecord
import com.fennolor.am300.data.source.remote.HomeService
import com.fennolor.am300.manager.DataManager
import com.lib.common.mvvm.viewmodel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EvaluationRecordViewModel @Inject
constructor(private val homeService: HomeService) : BaseViewModel() {

    fun postTreatmentList(lastRecordId: String, pageSize: Int, isRefresh: Boolean): LiveData<List<AssessRecord>?> {
        return DataManager.getAssessRecord(lastRecordId, pageSize, isRefresh)
    }

    fun getOldTreatmentList(): LiveData<List<AssessRecord>> {
        val result = MutableLiveData<List<AssessRecord>>()
        CoroutineScope(Dispatchers.IO).launch {
            val list = DataManager.cache.getOldAssessRecord(DataManager.userId)
            // An empty list posts nothing, so observers keep the unset initial state instead of
            // receiving an empty result.
            if (list.isNotEmpty()) {
                result.postValue(list)
            }
        }
        return result
    }
}
