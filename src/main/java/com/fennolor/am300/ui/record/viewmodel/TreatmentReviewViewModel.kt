/*
 * Holds the selected record's identifiers and course position as mutable screen state, and loads
 * that record's treatment detail and wave data through DataManager.
 */
package com.fennolor.am300.ui.record.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.ui.home.bean.RecordResult
import com.lib.common.mvvm.viewmodel.BaseViewModel

import javax.inject.Inject

class TreatmentReviewViewModel @Inject
constructor() : BaseViewModel() {
    var recordId: String = ""
    var courseId: String = ""
    var coursePosition: Int = 0
    var recordOrderId: String = ""

    // Reads recordId when called, so it has to be set first, and an empty id is passed on
    // unchanged.
    fun getTreatDetail(): MutableLiveData<TreatDetail?> {
        return DataManager.getTreatDetail(recordId)
    }
    fun getWaveData(recordOrderId:String, casehstUUID: String, recordFileUrl: String, course: TreatDetail.Course)
    : MutableLiveData<RecordResult?> {
        return DataManager.getWaveData(recordOrderId, casehstUUID, recordFileUrl, course)
    }


}
