/*
 * Fetches one page of ask-question messages off the main thread and publishes it through
 * messageInterationBean. A transport error shows the network-error toast. A reply code other than
 * 1 shows the server's message. A successful reply with data posts that data to the LiveData.
 */
package com.welsanex.user.vm

import androidx.lifecycle.MutableLiveData
import com.welsanex.user.R
import com.welsanex.user.entity.MessageInterationBean
import com.welsanex.user.source.UserInfoService
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.showToast
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class MessageInterationViewModel @Inject constructor(
    private val userInfoService: UserInfoService
) : BaseViewModel() {
    val messageInterationBean = MutableLiveData<MessageInterationBean>()
    fun getAskQuestionsList(pageNum: Int) {
        // The handler prints exceptions that escape the flow's catch, such as ones thrown inside
        // collect, instead of letting them crash the scope.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            flow {
                emit(userInfoService.postAskQuestionsList(pageNum))
            }.flowOn(Dispatchers.IO)
                .catch {
                    showToast(mContext.getString(R.string.networkError))
                }.collect { it ->
                    if (it.code != 1){
                        // If the server sends no message, a failed reply produces no feedback at
                        // all.
                        it.message?.let { it1 -> showToast(it1)}
                    }else{
                        // On success with null data, the LiveData keeps its previous value.
                        it.data?.let { it1 -> messageInterationBean.postValue(it1) }
                    }
                }
        }
    }
}
