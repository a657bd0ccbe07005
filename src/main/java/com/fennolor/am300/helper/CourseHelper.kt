/*
 * Splits a prescription's parameters into per-channel CourseParam entries, reads the first
 * parameter entry of a course image, and decides whether a course may start today.
 * checkTodayCureNum reads today's treatment records through Cache on the IO dispatcher. It then
 * switches to the main dispatcher, where it either runs the caller's callback or shows a dialog.
 */
package com.fennolor.am300.helper

import android.content.Context
import com.fennolor.am300.R
import com.fennolor.am300.data.db.CourseImage
import com.fennolor.am300.data.db.CourseParam
import com.fennolor.am300.data.entity.JsonUnitParameter
import com.fennolor.am300.manager.Cache
import com.fennolor.am300.manager.DataManager
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.util.DateFormatUtil
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CourseHelper {
    /**
     * 将处方里的通道分成两个
     */
    fun conversionUnitParamList(params: JsonUnitParameter): MutableList<CourseParam> {
        val courseParamList = mutableListOf<CourseParam>()
        // Channel A is added only when aFrequency is non-empty, and always before B, so the list
        // holds zero, one or two entries. For example, a non-empty aFrequency with an empty
        // bFrequency gives one entry, with channel "A".
        if (params.aFrequency.isNotEmpty()) {
            val courseParamA = CourseParam()

            courseParamA.channel = "A"
            courseParamA.frequency = params.aFrequency
            courseParamA.fulseWidth = params.aPulseWidth
            courseParamA.upTime = params.aUpTime
            courseParamA.downTime = params.aDownTime
            // workTime and offTime come from the shared fields of params, so both channels get the
            // same values.
            courseParamA.workTime = params.workTime
            courseParamA.offTime = params.offTime
            courseParamA.trWave = params.aTrWave
            courseParamList.add(courseParamA)
        }
        if (params.bFrequency.isNotEmpty()) {
            val courseParamB = CourseParam()
            courseParamB.channel = "B"
            courseParamB.frequency = params.bFrequency
            courseParamB.fulseWidth = params.bPulseWidth
            courseParamB.upTime = params.bUpTime
            courseParamB.downTime = params.bDownTime
            courseParamB.workTime = params.workTime
            courseParamB.offTime = params.offTime
            courseParamB.trWave = params.bTrWave
            courseParamList.add(courseParamB)
        }
        return courseParamList
    }

    /**
     * 获取courseImage里的第一个训练参数
     */
    fun getCourseParamA(courseImage: CourseImage): CourseParam? {
        val unitParmList = courseImage.unitParmList
        return if (unitParmList.isEmpty()) {
            null
        } else {
            // Index 0 is taken whatever its channel, so a list that holds only a B entry returns
            // that B entry.
            unitParmList[0]
        }
    }

    /**
     * 判断今天训练次数是否已经达到2次
     */
    fun checkTodayCureNum(context: Context,gotoCourse:()->Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            //计算今天的2次训练是否完成
            val todayString = DateFormatUtil.dateToString2(Date())
            // The String argument selects Cache's time-based getTreatRecord overload, not the Int
            // type one. The query runs here, on the IO dispatcher.
            var treatRecordList = Cache().getTreatRecord(
                DataManager.userId,
                todayString
            )
            // The callback and the dialog both touch the UI, so they run on the main dispatcher.
            withContext(Dispatchers.Main) {
                // With 0 or 1 records for today the course may start. From 2 records upward the
                // limit dialog is shown instead.
                if (treatRecordList.size < 2) {
                    gotoCourse()
                } else {
                    CommonDialogUtil.buildDialog(
                        context,
                        context.getString(R.string.tv_wireless_finish_day)
                    ){
                        // The dialog's button only closes it, so gotoCourse is not called on this
                        // path.
                        it.dismiss()
                    }.show()
                }
            }
        }
    }
}
