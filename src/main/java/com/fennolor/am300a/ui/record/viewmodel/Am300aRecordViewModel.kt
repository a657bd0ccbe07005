/*
 * Starts an immediate sync through SyncDataManager and hands the caller the LiveData<Boolean> that
 * call returns, logging under the OkHttp tag first.
 */
package com.fennolor.am300a.ui.record.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData

import com.fennolor.am300a.data.SyncDataManager
import com.lib.common.mvvm.viewmodel.BaseViewModel

import javax.inject.Inject

class Am300aRecordViewModel @Inject constructor() :
    BaseViewModel() {
    fun upload(): LiveData<Boolean> {
        Log.i("OkHttp", "upload() ViewModel")
        return SyncDataManager.uploadImmediately()
    }
}
