/*
 * Holds the training-course state for one product code and mode, and decides whether the user may
 * start another session. updateHomeSetting must run first to fill homeSetting. getRestDays,
 * isRestDate, checkTimesLimit and getTodayCureCount all read it, and calling them earlier throws
 * because the property is lateinit. Course pages and sync status come from DataManager and
 * SyncDataManger. Daily counts are recomputed from cached course groups queried with the fixed
 * arguments 2 and 4.
 */
package com.fennolor.am300.ui.home.viewmodel

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import com.fennolor.am300.data.entity.TrainBean
import com.fennolor.am300.data.source.remote.HomeService
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.manager.SyncDataManger
import com.welsanex.module_common.entity.HomeSetting
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.module_common.util.NewUrl
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.Http.HttpManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class TrainVM @Inject constructor(
    private val courseService: HomeService,
) : BaseViewModel() {
    /**
     * A value of 1 selects the professional limits and enables rest days; any other value uses the
     * recommend limits and makes getRestDays return 0.
     */
    var mType = 1

    var mIsLinkService :Boolean = false

    lateinit var homeSetting: HomeSetting

    /**
     * Page size is fixed at 20, and mCode is read at call time, so it must be set before paging.
     */
    fun getCourseGroup(pageNum: Int, type: Int, isRefresh: Boolean, status: Int): LiveData<TrainBean?> {
        return DataManager.getCourseGroupList(
            page = pageNum,
            pageSize = 20,
            type = type,
            status = status,
            isRefresh = isRefresh,
            code = mCode,
        )
    }

    fun needUpload(): LiveData<Boolean> {
        return SyncDataManger.needUpload()
    }

    fun upload(): LiveData<Boolean>{
        return SyncDataManger.uploadImmediately()
    }

    suspend fun updateHomeSetting() {
        homeSetting = withContext(Dispatchers.IO) {
            // Waits at most 10000 ms for the remote setting; on timeout withTimeoutOrNull yields
            // null and the run block supplies the cached one instead.
            withTimeoutOrNull(10000) {
                HomeSetting.convert(CommonUtil.getHomeSettingSync(mCode))
            } ?: run {
                // Remote request timed out: drop it and fall back to the cached setting
                HttpManager.getInstance().cancel(NewUrl.getHomeSetting)
                HomeSetting.convert(CommonUtil.getHomeSettingFromCache(mCode))
                    .apply {
                        // Cached completion counts are zeroed, so today's counts then come from
                        // local records in checkTimesLimit and getTodayCureCount.
                        completeProfessionalTimes = 0
                        completeRecommendTimes = 0
                    }
            }
        }
    }

    fun getRestDays(): Int {
        return if (mType == 1){
            homeSetting.restDays
        }else{
            0
        }
    }

    suspend fun isRestDate():Boolean{
        if (getRestDays() == 0) {
            return false
        }
        // When no last completion date is known, the newest cached finishedTime is written back
        // into homeSetting, so later calls skip this lookup; with no records the value stays
        // empty.
        val lastCompleteTime = if (homeSetting.lastCureCompleteTime.isEmpty()) {
            withContext(Dispatchers.IO) {
                val mRecordList = DataManager.cache.getCourseGroupList(DataManager.userId,  mCode, mType, 2, 4).toMutableList()
                if (mRecordList.size > 1) {
                    mRecordList.sortByDescending { it.finishedTime }
                }
                mRecordList.firstOrNull()?.run {
                    homeSetting.lastCureCompleteTime = finishedTime?:""
                }
            }

            homeSetting.lastCureCompleteTime
        } else {
            homeSetting.lastCureCompleteTime
        }

        val secondsGap = DateFormatUtil.string2Milliseconds(lastCompleteTime, "yyyy-MM-dd").let {
            DateFormatUtil.getCurTimeMills() - it
        }
        // True only when the gap from midnight of that date is strictly between one day and
        // restDays+1 days. For example, with restDays 2 and a 30-hour gap, 24h < 30h < 72h gives
        // true.
        return (secondsGap > DateUtils.DAY_IN_MILLIS && secondsGap < ((getRestDays() + 1) * DateUtils.DAY_IN_MILLIS))
    }

    suspend fun checkTimesLimit(): Boolean {
        val count = if (mType == 1) {
            homeSetting.professionalTimes
        } else {
            homeSetting.recommendTimes
        }

        val completeCount = if (mType == 1) {
            homeSetting.completeProfessionalTimes
        } else {
            homeSetting.completeRecommendTimes
        }

        // A reached server-side count decides at once. Otherwise today's cached records, matched
        // by the date text inside finishedTime, must reach count, and zero records never block.
        if (completeCount >= count) {
            return true
        } else {
            return withContext(Dispatchers.IO) {
                DataManager.cache.getCourseGroupList(
                    DataManager.userId, mCode, mType,  2, 4
                ).let { list ->
                    val todayCureCount = list.count { record ->
                        record.finishedTime?.contains(DateFormatUtil.getCurrentTimeToYMD()) == true
                    }
                    todayCureCount > 0 && todayCureCount >= count
                }
            }
        }
    }

    suspend fun getTodayCureCount(): Int {
        val minCureCount = if (mType == 1) {
            homeSetting.completeProfessionalTimes
        } else {
            homeSetting.completeRecommendTimes
        }

        return withContext(Dispatchers.IO) { DataManager.cache.getCourseGroupList(
            DataManager.userId, mCode, mType,  2, 4
        ).let { list ->
            val todayCureCount = list.count { record ->
                record.finishedTime?.contains(DateFormatUtil.getCurrentTimeToYMD()) == true
            }

            // Returns the larger of the stored completion count and the locally counted sessions,
            // e.g. 1 and 3 gives 3.
            if (minCureCount < todayCureCount) {
                todayCureCount
            } else {
                minCureCount
            }
        }
        }
    }


    var mCode: String = "00580001"  //产品Id
}
