/*
 * Loads the multimedia course list from a bundled JSON asset and the media records from
 * AppDatabase, and publishes each into its own LiveData. Both loaders run on the IO dispatcher in
 * viewModelScope, so a load still running stops when the view model is cleared. Each loader posts
 * a new list on every call.
 */
package com.fennolor.am300.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fennolor.am300.data.db.MultiMediaRecord
import com.fennolor.am300.data.source.local.AppDatabase
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.ui.home.bean.MultiMedia
import com.google.gson.reflect.TypeToken
import com.lib.common.BaseApplication
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.JsonUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MultiMediaVM @Inject constructor() : BaseViewModel() {
    val mediaList: MutableLiveData<List<MultiMedia>> = MutableLiveData()
    val mediaRecordList: MutableLiveData<List<MultiMediaRecord>> = MutableLiveData()


    fun getMediaList_2() {
        viewModelScope.launch(Dispatchers.IO) {
            val list: ArrayList<MultiMedia> = ArrayList()
            val inputStream = BaseApplication.getInstance().assets.open("source/MediaCourse.json")
            val listType = object : TypeToken<List<MultiMedia>>() {}.type
            // The TypeToken keeps the List element type at runtime so the JSON array is parsed
            // into MultiMedia items.
            val dataList: List<MultiMedia>? = JsonUtil.fromJson(inputStream, listType)
            // If parsing yields null, an empty list is still posted, so observers get a list
            // rather than nothing.
            dataList?.let { list.addAll(it) }
            mediaList.postValue(list)
        }
    }

    fun getMediaRecordList_2() {
        viewModelScope.launch(Dispatchers.IO) {
            val list: ArrayList<MultiMediaRecord> = ArrayList()
            // Records stored under the id "0" come first, then those for the current
            // DataManager.userId, and the two are joined without removing duplicates.
            val dataList =
                AppDatabase.getInstance().multiMediaRecordDao().getAll("0")
            list.addAll(dataList)
            val dataUser =
                AppDatabase.getInstance().multiMediaRecordDao().getAll(DataManager.userId)
            list.addAll(dataUser)
            mediaRecordList.postValue(list)
        }
    }

}
