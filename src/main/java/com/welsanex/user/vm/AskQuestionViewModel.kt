/*
 * Sends a user's question through UserInfoService off the main thread and reports the outcome: a
 * result code of 1 is posted to LiveData, and any other result or a failed request shows a toast.
 */
package com.welsanex.user.vm

import androidx.lifecycle.MutableLiveData
import com.welsanex.user.R
import com.welsanex.user.source.UserInfoService
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.showToast
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AskQuestionViewModel @Inject constructor(private val userInfoService: UserInfoService) :
    BaseViewModel() {

    /**
     * Set only to 1, so any emission means the question was accepted.
     */
    val askMessageCode = MutableLiveData<Int>()

    fun askQuestions(questions: String) {

        // Receives exceptions the flow's catch does not cover, such as those thrown while
        // collecting.
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }

        CoroutineScope(Dispatchers.Main).launch(handler) {

            // flowOn moves the request to IO; catch and collect still run on Main.
            flow { emit(userInfoService.postAskQuestions(questions)) }//处理请求
                .flowOn(Dispatchers.IO)
                .catch {
                    //请求异常 ，toast提示
                    showToast(mContext.getString(R.string.networkError))
                }.collect {
                    //请求结果 处理
                    if (it.code == 1) {
                        askMessageCode.postValue(it.code!!)
                    } else {
                        showToast(it.message!!)
                    }
                }
        }


    }


}
