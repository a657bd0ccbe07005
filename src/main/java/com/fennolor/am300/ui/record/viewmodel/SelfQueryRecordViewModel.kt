/*
 * Supplies the daily check records between a start and end time by returning the LiveData that
 * DataManager builds for that range.
 */
package com.fennolor.am300.ui.record.viewmodel

import androidx.lifecycle.LiveData

import com.fennolor.am300.data.db.DailyCheck
import com.fennolor.am300.data.source.remote.HomeService
import com.fennolor.am300.manager.DataManager
import com.lib.common.mvvm.viewmodel.BaseViewModel

import javax.inject.Inject

class SelfQueryRecordViewModel @Inject
constructor(private val homeService: HomeService) : BaseViewModel() {

    fun dailyCheckByTime(startTime: String, endTime: String): LiveData<List<DailyCheck>?> {
        return DataManager.getDailyCheckByTime(startTime, endTime)
    }
}
