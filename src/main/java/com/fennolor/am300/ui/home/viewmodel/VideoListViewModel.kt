/*
 * Loads a video list for a type into LiveData and downloads a video file into the project
 * directory, showing results by toast. getVideoList sends one request on the IO dispatcher and
 * posts its data to datas, or posts null if the request fails. downloadFile launches saveFile,
 * which takes the file name from the URL, fetches the response body and passes it to
 * OkHttpManager.downloadFile. fileName is shared state that each saveFile call overwrites.
 */
package com.fennolor.am300.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.R
import com.fennolor.am300.data.source.remote.UserInfoService
import com.fennolor.am300.ui.home.bean.VideoInfoBean
import com.fennolor.am300.util.OkHttpManager
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.util.AppPath
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.Http.conver.ProgressState
import com.lib.common.util.showToast
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class VideoListViewModel @Inject constructor(private val userInfoService: UserInfoService) :
    BaseViewModel() {

    /**
     * Holds the latest video info, or null after a failed request, so observers must handle null.
     */
    val datas = MutableLiveData<VideoInfoBean>()
    private var fileName = ""  //下载文件名

    fun getVideoList(type: String) {
        try {
            CoroutineScope(Dispatchers.Main).launch {

                flow<BaseResp<VideoInfoBean>> {
                    emit(userInfoService.postVideoList(type))
                }.flowOn(Dispatchers.IO)
                    .catch {
                        showToast(mContext.getString(R.string.networkError))
                        datas.postValue(null)
                    }.collect {
                        // Data is posted before its status is checked, so observers get it
                        // whatever the status is.
                        datas.postValue(it.data)
                        // Status 1 shows nothing, 3 shows a "data does not exist" toast, and any
                        // other status, or missing data, shows the network error toast.
                        when (it.data?.status) {
                            1 -> {

                            }
                            3 -> {
                                showToast("数据不存在")
                            }
                            else -> {
                                showToast(mContext.getString(R.string.networkError))

                            }
                        }
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(mContext.getString(R.string.networkError))
            datas.postValue(null)
        }
    }

    fun downloadFile(fileUrl: String) {
        launch {
            saveFile(fileUrl)
        }

    }
    private suspend fun saveFile(fileUrl: String) {
        // An empty URL returns quietly, without a toast.
        if (fileUrl.isEmpty()) {
            return
        }
        fileName = getFileName(fileUrl)
        val responseBody = try {
            userInfoService.downloadVideoFile(fileUrl)
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine is not reported as a network
            // error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            showToast(mContext.getString(R.string.networkError))
            return
        }
        OkHttpManager.downloadFile(
            responseBody,
            AppPath.PROJECT_DIR,  //下载目录
            fileName //文件名
        )
            .flowOn(Dispatchers.IO)
            .flowOn(Dispatchers.Main)
            .catch { _ ->
                showToast(mContext.getString(R.string.networkError))
            }
            .collect { state ->
                if (state?.stateEnum ?: return@collect == ProgressState.StateEnum.LOADING) {
                    showToast("正在下载${state.progress}")
                } else if (state.stateEnum == ProgressState.StateEnum.FINISH) {
                }

            }
    }
    private fun getFileName(fileUrl: String): String {
        var startIndex = 0
        var endIndex = fileUrl.length - 1
        var stopTrim = false
        while (startIndex <= endIndex) {
            // get char from either from the beginning or the end depending on whether
            // we trimmed the end or beginning
            val index = if (stopTrim) endIndex else startIndex
            val match = fileUrl[index] <= ' '

            if (!stopTrim) {
                // Leading characters are skipped until the first visible one; after that, only the
                // end is trimmed.
                if (!match) stopTrim = true else ++startIndex // we trim the beginning
            } else {
                if (!match) break else --endIndex // we trim the end
            }
        }
        // endIndex is inclusive, so one is added to it for the exclusive end of subSequence.
        val trimmed = fileUrl.subSequence(startIndex, endIndex + 1)

        val arr = trimmed.toString().split("/".toRegex())
            .toTypedArray()
        return arr[arr.size - 1]
    }
}
