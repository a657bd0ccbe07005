/*
 * Fetches the knowledge-sharing list from HomeService and exposes it to observers through
 * knowledgeSharingList. getKnowledgeSharing runs the service call upstream on the IO dispatcher
 * and collects the result on the main dispatcher. It then either shows a toast or posts the
 * returned data.
 */
package com.fennolor.am300.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.KnowledgeSharing
import com.fennolor.am300.data.source.remote.HomeService
import com.welsanex.module_common.ext.getError
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.ToastUtil
import com.lib.common.util.showToast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class HelpVM @Inject constructor(private val homeService: HomeService) : BaseViewModel() {

    private val knowledgeSharingList = MutableLiveData<List<KnowledgeSharing>>()

    fun getKnowledgeSharingList(): MutableLiveData<List<KnowledgeSharing>> {
        return knowledgeSharingList
    }

    fun getKnowledgeSharing() {
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                emit(homeService.getKnowledgeSharing("00580001"))
            }.flowOn(Dispatchers.IO)
                .catch { showToast(mContext.getString(R.string.networkError)) }
                .collect {
                    // When getError yields an error, its message is toasted, with empty text if
                    // the message is null, and the return skips the data step.
                    getError(it)?.let { error ->
                        ToastUtil.showMsg(error.message ?: "")
                        return@collect
                    }
                    // A null data field also leaves the previously posted list untouched.
                    it.data?.let { list ->
                        knowledgeSharingList.postValue(list)
                    }
                }
        }
    }

}
