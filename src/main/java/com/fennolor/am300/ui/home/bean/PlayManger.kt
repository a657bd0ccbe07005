/*
 * Steps a demo bar one point at a time, checks for sound cues and adjusts the per-channel
 * thresholds as it goes. Each moveAndCheckPlay call advances pointOffset and feeds the A and B
 * samples to the head ThresholdUnit. It then returns the type of the SoundUnit whose x matches the
 * new offset, or 0. Units are used from the front of thresholdUnitList: samples inside a unit's
 * window are buffered, thresholds are recomputed from the buffer at the unit's end times, and then
 * the unit is removed. init must run first, because it sets the lateinit lists and reads the first
 * element of each.
 */
package com.fennolor.am300.ui.home.bean

import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.data.ThresholdType
import com.lib.common.util.log.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Des： 播放音效和bar演示条
 */
class PlayManger {
    companion object {
        const val TAG = "PlayManger"
        /**
         * These values act as bit flags: TYPE_AB_FALL_OFF equals TYPE_A_FALL_OFF or
         * TYPE_B_FALL_OFF, and TYPE_B_TOO_HIGH is the 32 that countThresholdB sets on
         * thresholdLiveData.
         */
        const val TYPE_CLEAR = 0x0000_0000
        const val TYPE_A_FALL_OFF = 0x0000_0001
        const val TYPE_B_FALL_OFF = 0x0000_0002
        const val TYPE_AB_FALL_OFF = 0x0000_0003 // A/B都掉落
        const val TYPE_B_TOO_HIGH = 0x0000_0020 // B通道 电极片接触太紧
        const val TYPE_CURE_END = 0x0000_1000 // 治疗模式结束
        const val TYPE_ESTIMATE_END = 0x0000_2000 // 评估模式结束
        // 以下为标准course中body部位对应的guid 用于身体部位动画
        const val GUID_POLYGON = 0 // complex 为多边形,正四边形
        const val GUID_TRIANGLE = 1 // etc 为等腰三角形,正三角形
        const val GUID_TRAPEZOID = 2 //etc 为 等腰梯形,直角梯形
        const val GUID_RECTANGLE = 3 // simple 为长方形,正方形
        const val GUID_TRIANGLE_D = 4 //etcDeform 为 修饰三角形,修饰梯形,非凸多变形
        // 收缩类型
        const val MUSCLE_TYPE_FAST = 1 // 快肌
        const val MUSCLE_TYPE_SLOW = 2 // 慢肌
        const val MUSCLE_TYPE_COMPOSITE = 3 // 综合
        const val MUSCLE_TYPE_RESET = 4 // 放松
        const val MSG_DURATION = 1
    }

    var pointOffset = 0 // 总线的偏移量
    var soundIndex = 0 // 听音效的音效索引

    /**
     * Computed by init as beginTime of the first unit minus 10, capped at 100.
     */
    private var firstThresholdX = 0 // 第一个阈值生效的点,之前的都是0

    /**
     * Set to true through postValue when trigger runs.
     */
    val isStimulate = MutableLiveData(false)
    lateinit var soundUnit: SoundUnit //当前的soundUnit
    private lateinit var soundUnitList: List<SoundUnit> //所有的soundUnit
    lateinit var thresholdUnitList: List<ThresholdUnit> //所有的thresholdUnit
    /**
     * B-channel samples inside the head unit's window; emptied only when countThresholdB reaches
     * that unit's endTime.
     */
    private var thresholdAverageBuffer = mutableListOf<Float>()

    /**
     * A-channel samples buffered from the head unit's beginTime; emptied when clearLastUnit
     * removes that unit.
     */
    private val thresholdBufferA = mutableListOf<Float>()

    /**
     * Starts at 6, the lowest value changeAndFormatThresholdVal will set.
     */
    var thresholdA = 6
    var thresholdB = 6
    var thresholdAType = ThresholdType.TYPE_AUTO
    var thresholdBType = ThresholdType.TYPE_AUTO
    /**
     * Supplies isNeedTrigger and yLimit; when it is null nothing triggers and there is no upper
     * clamp.
     */
    var param: StimulateCourseParam? = null

    /**
     * B通道的预警状态
     * null-啥事没有 0-清除 32-B通道 电极片接触太紧的预警
     */
    var thresholdLiveData = MutableLiveData<Int>()
    /**
     * 音效和触发阈值,只用线的偏移量完成
     * @param thresholdUnits 阈值
     * @param soundUnits 音效
     * @param param 参数
     */
    fun init(thresholdUnits: List<ThresholdUnit>, soundUnits: List<SoundUnit>, param: StimulateCourseParam? = null) {
        pointOffset = 0
        soundIndex = 0
        this.soundUnitList = soundUnits
        this.soundUnit = soundUnits[0]

        this.thresholdUnitList = thresholdUnits
        // Example: a first beginTime of 50 gives 40, and a first beginTime of 300 gives 100.
        this.firstThresholdX = min(thresholdUnits[0].beginTime - 10, 100)
        this.param = param
        thresholdBufferA.clear()
        thresholdAverageBuffer.clear()
        // Resets A to the floor value of 6; thresholdB is not touched.
        initThreshold(true, 6)
    }

    /**
     * Only the A channel is written; with isA false this does nothing.
     */
    private fun initThreshold(isA: Boolean, value: Int) {
        if (isA) {
            thresholdA = value
        }
    }

    /**
     * 移动bar演示条  检测是否播放音效
     */
    fun moveAndCheckPlay(dataA: Float, dataB: Float?): Int {
        // The increment comes first, so the first sample is at offset 1 and thresholds update
        // before the sound check.
        pointOffset++
        moveChangeThreshold(pointOffset, dataA, dataB)
        return movePlaySound(pointOffset)
    }

    /**
     * 检测是否播放音效 返回播放的音效类型
     * @param pointOffset 总线的偏移量
     */
    private fun movePlaySound(pointOffset: Int): Int {
        KLog.d("soundUnitList", "$pointOffset---${soundUnit.x.toInt()}---${pointOffset != soundUnit.x.toInt()}")
        // The match is exact against x truncated to an int. Example: x values 5.7 and 12 match
        // offsets 5 and 12.
        if (pointOffset != soundUnit.x.toInt()) return 0
        val type = soundUnit.type
        // The last unit stays current after it fires, and because the offset keeps growing it
        // never matches again.
        if (soundIndex + 1 < soundUnitList.size) {
            soundUnit = soundUnitList[++soundIndex]
        }
        return type
    }


    /**
     * 移动bar演示条  检测是否切换阈值
     */
    private fun moveChangeThreshold(pointOffset: Int, dataA: Float, dataB: Float?) {
        // Once every unit has been removed, the thresholds stop changing.
        if (thresholdUnitList.size == 0) return
        val thresholdUnit = thresholdUnitList[0]
        countThresholdA(thresholdUnit, pointOffset, dataA)
        countThresholdB(thresholdUnit, pointOffset, dataB)
        // Runs after both channels so that the sample at the end point is still counted before the
        // unit goes.
        clearLastUnit(thresholdUnit, pointOffset)
    }

    /**
     * 清除上一个unit的信息
     * @param thresholdUnit 阈值生效的线段
     * @param pointOffset 总线的偏移量
     */
    private fun clearLastUnit(thresholdUnit: ThresholdUnit, pointOffset: Int) {
        // The unit is removed at whichever comes first, endTime2 when it is positive or endTime.
        // The list passed to init must therefore support removeAt.
        if (thresholdUnit.endTime2 > 0 && pointOffset == thresholdUnit.endTime2) { //触发阈值之前的阈值线结束时 把bufferA清空一下 并且删除这一段unit
            thresholdBufferA.clear()
            (thresholdUnitList as MutableList).removeAt(0)
        } else if (pointOffset == thresholdUnit.endTime) {
            //上升期 触发阈值 阈值线结束时 把bufferA清空一下 上升期/下降期的阈值线结束时刻 删除这一段unit
            thresholdBufferA.clear()
            (thresholdUnitList as MutableList).removeAt(0)//到这里删除没有历史纪录了所以可以删除
        }
    }

    /**
     * 计算A通道的阈值
     * @param thresholdUnit 阈值生效的线段
     * @param pointOffset 总线的偏移量
     * @param dataA A通道参与计算的值
     */
    private fun countThresholdA(thresholdUnit: ThresholdUnit, pointOffset: Int, dataA: Float) {
        // Nothing is buffered before the unit's window opens.
        if (pointOffset < thresholdUnit.beginTime) return //当前的点没到阈值线的起始时间 return
        triggerOrChangeThreshold(thresholdUnit, pointOffset, dataA)
    }

    /**
     * 点到不了阈值生效时间 return
     * 检查触发/只是到达时间
     * @param thresholdUnit 阈值生效的线段
     * @param offset 总线的偏移量
     * @param data 参与计算的值
     */
    private fun triggerOrChangeThreshold(thresholdUnit: ThresholdUnit, offset: Int, data: Float) {
        //1. 所有需要的时间点,触发值 等参数
        val lastTime = if (thresholdUnit.endTime2 > thresholdUnit.endTime) thresholdUnit.endTime2 else thresholdUnit.endTime
        // The window ends at the later of endTime and endTime2; samples after it are not added.
        if (thresholdUnit.beginTime <= pointOffset && pointOffset <= lastTime) thresholdBufferA.add(data)
        val max = thresholdBufferA.maxOrNull() ?: data
        val min = thresholdBufferA.minOrNull() ?: data
        // An empty buffer gives NaN here, which toInt turns into 0 and the clamp then raises to 6.
        val avg = thresholdBufferA.average()
        val isThresholdHold1End = thresholdUnit.thresholdChangeTime2 == offset
        val isLastUnitEnd1 = thresholdUnit.endTime2 == offset
        val isThresholdHold2End = thresholdUnit.thresholdChangeTime == offset //切换阈值的线结束
        val isLastUnitEnd2 = thresholdUnit.endTime == offset
        val noneIn = thresholdA
        // In order: all samples are at or above the threshold, all are below it, some are above
        // it, some are below it.
        val isLowSum = min >= noneIn
        val isLowDiff = max < noneIn
        val isHightSum = max > noneIn
        val isHightDiff = min < noneIn
        // With a null param this is false, so no trigger branch can fire.
        val isNeedTrigger = param?.isNeedTrigger() ?: false && !thresholdUnit.isStimulated
        when {
            // Triggers at thresholdChangeTime when every sample is below the threshold, or at
            // thresholdChangeTime2 when the second-phase maximum is below it. The threshold
            // becomes the window maximum at either end time.
            thresholdUnit.type == 1 || thresholdUnit.type == 4 -> {   // 1-上升期  4-复位期
                // 如果阈值切换第二阶段 就计算第二段的最高值
                val threshold2Max = getTrigger2Max(max, isThresholdHold1End, thresholdUnit, data)
                // Example: with a threshold of 6 and second-phase samples 3, 4 and 5, the maximum
                // is 5, so this is true.
                val realTrigger = threshold2Max < noneIn

                //触发
                if ((isNeedTrigger && isThresholdHold2End && isLowDiff) || (isThresholdHold1End && realTrigger)) trigger(thresholdUnit)
                //切换阈值
                if (isLastUnitEnd2 || isLastUnitEnd1) changeAndFormatThresholdVal(true, max.toInt())
            }
            thresholdUnit.type == 0 && thresholdUnit.courseType == 1 -> {
                // 如果阈值切换第二阶段 就计算第二段的最高值
                val threshold2Max = getTrigger2Max(max, isThresholdHold1End, thresholdUnit, data)
                val realTrigger = threshold2Max < noneIn

                //触发
                if ((isNeedTrigger && isThresholdHold2End && isLowDiff) || (isThresholdHold1End && realTrigger)) trigger(thresholdUnit)
                //切换阈值
                if (isLastUnitEnd2 || isLastUnitEnd1) changeAndFormatThresholdVal(true, max.toInt())
            }
            // Checked at each point from beginTime to thresholdChangeTime: with a threshold of 6,
            // a sample of 5 triggers, and so does a sample of exactly 6 at beginTime.
            thresholdUnit.type == 2 || (thresholdUnit.type == 0 && (thresholdUnit.courseType == 2 || thresholdUnit.courseType == 3)) -> {
                val isTriggerTime = (offset <= thresholdUnit.thresholdChangeTime && thresholdUnit.beginTime <= offset)
                val isNormalTrigger = offset > thresholdUnit.beginTime && data < noneIn
                val isStartPointTrigger = offset == thresholdUnit.beginTime && data <= noneIn
                // 1.到了触发的时机 2.正常阶段未触发 或者 开始点刚好为零

                //触发
                if (isNeedTrigger && isTriggerTime && (isNormalTrigger || isStartPointTrigger)) {
                    trigger(thresholdUnit)
                }
                //切换阈值 在开始没触发并且结束时计算下一个阈值
                val isStartEnd = (thresholdBufferA[0] > noneIn && isHightDiff)
                if (isLastUnitEnd2 && !isStartEnd) changeAndFormatThresholdVal(true, avg.toInt())
            }
            // Triggers at thresholdChangeTime when all samples are at or above the threshold, or
            // when any is above it. At endTime the average is used only if all samples sit on one
            // side.
            thresholdUnit.type == 3 -> {
                //触发
                if (isNeedTrigger && isThresholdHold2End && (isLowSum || isHightSum)) trigger(thresholdUnit)
                //切换阈值
                if (isLastUnitEnd2 && (isLowSum || isLowDiff)) changeAndFormatThresholdVal(true, avg.toInt())
            }
            else -> {
            }
        }
    }

    /**
     * Buffer index i holds offset beginTime + i. Example: beginTime 10, beginTime2 15 and offset
     * 21 give subList(5, 11), which covers offsets 15 to 20. The newest sample is excluded because
     * the end index is exclusive.
     */
    private fun getTrigger2Max(max: Float, trigger2Time: Boolean, thresholdUnit: ThresholdUnit, data: Float): Float {
        if (trigger2Time && thresholdUnit.beginTime2 >= thresholdUnit.beginTime) { //如果阈值切换第二阶段 就计算第二段的最高值
            val thresholdBufferA2 = thresholdBufferA.subList(
                thresholdUnit.beginTime2 - thresholdUnit.beginTime,
                thresholdBufferA.size - 1 //阈值线切换阶段 数据到头就切
            )
            return thresholdBufferA2.maxOrNull() ?: data
        }
        return max
    }

    /**
     * 计算B通道的阈值
     * @param thresholdUnit 阈值生效的线段
     * @param pointOffset 总线的偏移量
     * @param bData B通道参与计算的值
     */
    private fun countThresholdB(thresholdUnit: ThresholdUnit, pointOffset: Int, bData: Float?) {
        // A null B sample skips all B-channel work, including the warning count.
        if (bData == null) return
        val endTime = if (thresholdUnit.endTime2 > thresholdUnit.endTime) thresholdUnit.endTime2 else thresholdUnit.endTime
        if (thresholdUnit.beginTime <= pointOffset && pointOffset <= endTime) {
            thresholdAverageBuffer.add(bData)
        }
        //每个阶段的时间内 取最大值
        if (thresholdUnit.endTime == pointOffset) {
            // Example: a maximum of 9.8 becomes 9; an empty buffer gives 6.
            val max = thresholdAverageBuffer.maxOrNull()?.toInt() ?: 6
            changeAndFormatThresholdVal(false, max)
            thresholdAverageBuffer.clear()
        }
        //电极片接触太紧 只计算上升期和下降期的
        if (pointOffset > thresholdUnit.beginTime && pointOffset < thresholdUnit.endTime) {
            // No new warning is counted while one is showing.
            if (thresholdLiveData.value == 32) {
                thresholdBCount = 0
                return
            }
            if (bData > thresholdB) {
                // The warning fires on the 21st point in a row above thresholdB.
                if (++thresholdBCount > 20) {
                    // Set with value, so a call that reaches here must be on the main thread.
                    thresholdLiveData.value = 0x0000_0020
                    // 5秒后清除预警
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(5000)
                        thresholdLiveData.postValue(0)
                        thresholdBCount = 0
                    }
                }
            } else thresholdBCount = 0
        } else thresholdBCount = 0
    }

    /**
     * Counts consecutive points inside a unit where the B sample is above thresholdB.
     */
    var thresholdBCount = 0

    /**
     * 触发 设置刺激动画状态
     * @param thresholdUnit 阈值生效的线段
     */
    private fun trigger(thresholdUnit: ThresholdUnit) {
        // Marks the unit as stimulated; postValue allows this call from any thread.
        thresholdUnit.isStimulated = true
        isStimulate.postValue(true)
    }

    /**
     * 改变阈值 阈值限制在6到yLimit之间
     */
    private fun changeAndFormatThresholdVal(isAChannel: Boolean, threshold: Int) {
        var maxAverage = threshold
        if (maxAverage < 6) maxAverage = 6
        val yLimit = param?.yLimit ?: -1
        // Example: 3 becomes 6, and 55 becomes 40 when yLimit is 40; a yLimit of -1 means no upper
        // bound.
        if (yLimit != -1 && maxAverage > yLimit) maxAverage = yLimit
        if (isAChannel) {
            // A manual type keeps the value set by setThresholdA, so automatic updates are
            // skipped.
            if (thresholdAType == ThresholdType.TYPE_AUTO) thresholdA = maxAverage
        } else {
            if (this.thresholdBType == ThresholdType.TYPE_AUTO) thresholdB = maxAverage
        }
    }

    /**
     * Setting a non-auto type here stops all later automatic changes to A.
     */
    fun setThresholdA(thresholdA: Int,thresholdAType: ThresholdType){
        this.thresholdA = thresholdA
        this.thresholdAType = thresholdAType
    }

    /**
     * Sets thresholdB and thresholdBType; a non-auto type blocks automatic updates.
     */
    fun setThresholdB(thresholdA: Int,thresholdAType: ThresholdType){
        this.thresholdB =  thresholdA
        this.thresholdBType = thresholdAType
    }
}
