/*
 * Requests daily check records for a start and end time through homeService, runs the request on
 * the IO dispatcher and shows a network error toast when the request flow throws.
 */
package com.fennolor.am300.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.DailCheckBean
import com.fennolor.am300.data.source.remote.HomeService
import com.welsanex.module_common.BaseResp
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.showToast
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DailyCheckViewModel @Inject constructor(
    private val homeService: HomeService
): BaseViewModel() {
    val userinfo = MutableLiveData<Objects>();
    fun DailyCheck(startTime:String,endTime:String,){
        try {
            launch {

                val getDailyCheckFlow = flow {
                    // Runs on the IO dispatcher because of the flowOn below, and emits once for
                    // each collection.
                    emit(homeService.dailyCheckbyTime(startTime,endTime))

                }.flowOn(Dispatchers.IO).catch {
                    // Placed after flowOn, this catch takes failures from the IO request and shows
                    // a toast, so they do not reach collect.
                    showToast(mContext.getString(R.string.networkError))

                }

                getDailyCheckFlow.collect(object : FlowCollector<BaseResp<DailCheckBean>> {
                    override suspend fun emit(value: BaseResp<DailCheckBean>) {
                    }
                })
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
}
