/*
 * Sends questionnaire answers to the server and loads a saved questionnaire result, reporting both
 * through LiveData. Upload posts true to isok on success, and false when the request throws or the
 * response carries an error, with a toast on each failure. Loading downloads a body from a URL,
 * parses it with Gson into a QuestionResult and posts it to resultBeans only if both steps
 * succeed. Each call starts its own coroutine, so results arrive asynchronously through postValue.
 */
package com.fennolor.am300.ui.questionnaire.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.QuestionResult
import com.fennolor.am300.data.source.remote.HomeService
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.welsanex.module_common.ext.getError
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.ToastUtil
import com.lib.common.util.showToast
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class QuestionDetialViewModel @Inject constructor(
    private val homeService: HomeService
) : BaseViewModel() {

    /**
     * Outcome of the latest upload: true on success, false on any failure path.
     */
    val isok: MutableLiveData<Boolean> = MutableLiveData()
    val resultBeans = MutableLiveData<QuestionResult>()

    fun UploadQuestionResult(json: JsonObject) {
        CoroutineScope(Dispatchers.IO).launch {
            flow {
                emit(homeService.postQuestion(json))
            }
                .catch {
                    ToastUtil.showMsg("网络异常，请稍后再试！")
                    isok.postValue(false)
                }
                .collect {
                    // A non-null error from getError means the server rejected the upload even
                    // though the request itself completed.
                    val error = it.getError()
                    if (error != null) {
                        ToastUtil.showMsg(error.message ?: "")
                        isok.postValue(false)
                    } else {
                        isok.postValue(true)
                    }
                }
        }
    }

    fun getMyQuestionJson(url: String) {
        try {
            CoroutineScope(Dispatchers.Main).launch {
                flow { emit(homeService.downloadMyQuestionJson(url)) }
                    .flowOn(Dispatchers.IO)
                    .catch {
                        showToast(mContext.getString(R.string.networkError))
                    }
                    .collect {
                        val json = it.body()?.string()
                        if (json != null) {
                            // Dates in the body must match this pattern, otherwise Gson throws a
                            // JsonParseException subtype caught below.
                            val gson = GsonBuilder()
                                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                                .create()
                            val fromJson: QuestionResult? = try {
                                gson.fromJson(
                                    json,
                                    object : TypeToken<QuestionResult>() {}.type
                                )
                            } catch (e: JsonParseException) {
                                e.printStackTrace()
                                null
                            }
                            // A missing body or failed parse leaves resultBeans unchanged, so
                            // observers get no update.
                            if (fromJson != null) {
                                resultBeans.postValue(fromJson)
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
