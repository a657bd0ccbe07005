/*
 * Fetches questionnaire detail from HomeService on the IO dispatcher and publishes the returned
 * question list through detialBean; request failures show a network-error toast instead.
 */
package com.fennolor.am300.ui.questionnaire.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.MyQuestion
import com.fennolor.am300.data.source.remote.HomeService
import com.google.gson.JsonObject
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.showToast
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MyQuestionListModelView @Inject constructor(
   private val homeService: HomeService
) : BaseViewModel() {
    /**
     * Updated only when the response has non-null data and content, so otherwise observers keep
     * the previous list.
     */
    val detialBean = MutableLiveData<List<MyQuestion>>()

    fun getMyQuestion(number: JsonObject) {
        try {
            launch {
                flow {
                    emit(homeService.questionnaireDetail(number))
                }.flowOn(Dispatchers.IO)
                    .catch {
                        showToast(mContext.getString(R.string.networkError))
                    }.collect {
                        it.data?.content?.let {
                            // postValue lets the update be made from any thread.
                            detialBean.postValue(it)
                        }
                    }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
