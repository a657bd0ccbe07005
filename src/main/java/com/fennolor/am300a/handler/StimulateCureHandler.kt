/*
 * Runs the live side of one treatment session. Each EMG sample given to onEMGWave goes through
 * StimulateCureEmgHandler and is appended to the shared emgData lists. A sample may fire a channel
 * trigger on the machine delegate, and then updates the threshold and work-state LiveData held in
 * CourseCureInfo. Trigger timing compares the emg handler's countdown time with its per-channel
 * stimulate-time stamps, and aTriggeredTime/bTriggeredTime remember stamps that already fired.
 * Stimulation markers are index ranges into emgAList/emgBList, so pauseCure trims the last marker
 * to the recorded length. countdownCure resets this state before a countdown, and stopCure clears
 * samples, markers and stamps.
 */
package com.fennolor.am300a.handler

import com.fennolor.am300a.getStimulatingState
import com.fennolor.am300a.data.StimulateInfo
import com.fennolor.am300a.helper.CureHelper
import com.fennolor.am300a.model.CourseCureInfo
import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.Param
import com.welsanex.vm.param.StimulateState

class StimulateCureHandler(
    val courseCureInfo: CourseCureInfo, // 整个治疗过程
    private val playSound: Boolean = true,
) {
    /**
     * Created in init from the course and playSound, and owns the EMG values, countdown time,
     * stimulate stamps and threshold read back here.
     */
    private var emgHandler: StimulateCureEmgHandler
    //刺激状态
    var stimStatus: Int = 0

    init {
        //用于处理肌电和刺激状态的类
        emgHandler = StimulateCureEmgHandler(courseCureInfo.course, playSound)
        //告诉emg阈值类型 百分比/绝对值/自动模式
        emgHandler.thresholdType = courseCureInfo.thresholdType
    }

    fun getCourseParamA(): Param? {
        return AM300BMachineDelegate.instance.getParam(Channel.A)
    }
    
    fun getCourseParamB(): Param? {
        return AM300BMachineDelegate.instance.getParam(Channel.B)
    }

    //刺激状态 itemviewmodel接受原始值 然后找方法将其转化成描述 再调用
    private var aTriggeredTime = -1L
    /**
     * -1 means no stamp has fired yet; it is also the value the emg handler uses for "no stimulate
     * time", so such stamps are excluded by the explicit -1 checks below.
     */
    private var bTriggeredTime = -1L

    /**
     * A status of 0 sets workState to 6 at once instead of waiting for the next EMG sample.
     */
    fun onStatusOfStimulate(status: Int) {
        this.stimStatus = status
        if (status == 0) {
            courseCureInfo.workState.postValue(6)
        }
    }

    fun onEMGWave(aEmg: Float, bEmg: Float) {
        // While the machine reports stopped, samples are dropped entirely, so no EMG points,
        // markers or state updates are recorded.
        if (AM300BMachineDelegate.instance.isStop()) {
            return
        }
        // 处理emg数据
        emgHandler.handleEmg(aEmg, bEmg, stimStatus)
        // 通过liveData分发获取到的肌电和stateOfStimulate数据 并进行画图等显示
        var emgData = courseCureInfo.emgData.value
        // With no emgData yet, the whole recording, trigger and threshold block is skipped, and
        // only the work state below is updated.
        if (emgData != null) {
            emgData.emgAList.add(emgHandler.emgA)
            emgData.emgBList.add(emgHandler.emgB)

            //判断是ab通道还是a通道还是b通道
            var channelType: Channel? = null
            val aStimulateTime = emgHandler.aStimulateTime
            val bStimulateTime = emgHandler.bStimulateTime
            // A channel is due once the countdown has reached its stimulate time (samples come
            // every ~100 ms, so they rarely land on it exactly); each stamp triggers once. Both
            // due together trigger AB.
            val aDue = aStimulateTime != -1L && emgHandler.time <= aStimulateTime && aStimulateTime != aTriggeredTime
            val bDue = bStimulateTime != -1L && emgHandler.time <= bStimulateTime && bStimulateTime != bTriggeredTime
            // The stamp is recorded even if trigger() then refuses the channel, so a refused stamp
            // is not retried on later samples.
            if (aDue) aTriggeredTime = aStimulateTime
            if (bDue) bTriggeredTime = bStimulateTime
            if (aDue && bDue) {
                channelType = trigger(Channel.AB)
            } else if (aDue) {
                channelType = trigger(Channel.A)
            } else if (bDue) {
                channelType = trigger(Channel.B)
            }

            // count is the EMG list length after this sample was added, so a marker starts at the
            // index just past the current sample.
            val count = emgData.emgAList.size
            if (channelType == Channel.AB || channelType == Channel.A) {
                getCourseParamA()?.let { courseParam ->
                    val end =
                        count + ((courseParam.stimulTime + courseParam.raseTime + courseParam.fallTime) * 10).toInt()
                    emgData.stimulateList.add(
                        StimulateInfo(
                            start = count,
                            stop = end,
                            trPower = courseParam.stimulateValue.toFloat(),
                            frequency = courseParam.feq.toFloat(),
                            pulseWidth = courseParam.pulse.toFloat(),
                            upDuration = courseParam.raseTime,
                            downDuration = courseParam.fallTime,
                            workDuration = courseParam.stimulTime.toFloat(),
                            restDuration = courseParam.restTime.toFloat(),
                            trWave = courseParam.wave,
                        )
                    )
                }

            }
            if (channelType == Channel.AB || channelType == Channel.B) {
                // B markers go into stimulateListB but take their start from the A list's size;
                // both lists grow by one per sample, so the indices match.
                getCourseParamB()?.let { courseParam ->
                    val end =
                        count + ((courseParam.stimulTime + courseParam.raseTime + courseParam.fallTime) * 10).toInt()
                    emgData.stimulateListB.add(
                        StimulateInfo(
                            start = count,
                            stop = end,
                            trPower = courseParam.stimulateValue.toFloat(),
                            frequency = courseParam.feq.toFloat(),
                            pulseWidth = courseParam.pulse.toFloat(),
                            upDuration = courseParam.raseTime,
                            downDuration = courseParam.fallTime,
                            workDuration = courseParam.stimulTime.toFloat(),
                            restDuration = courseParam.restTime.toFloat(),
                            trWave = courseParam.wave,
                        )
                    )
                }
            }
            //绘制阈值虚线放进emgData里面 传回去给view绘制虚线
            val threshold = if (emgHandler.thresholdType == 3) {
                // Threshold type 3 always shows 0 here, whatever value the emg handler holds.
                0
            } else emgHandler.threshold

            // Posting only when the value differs, or when nothing is set yet, avoids waking
            // observers on every sample.
            courseCureInfo.threshold.value?.let {
                if (it != threshold) {
                    courseCureInfo.threshold.postValue(threshold)
                }
            } ?: run {
                courseCureInfo.threshold.postValue(threshold)
            }
            emgData.thresholdAList.add(threshold.toFloat())
            // 在主线程更新emgData
            HandlerUtil.getMainHandler().post {
                courseCureInfo.emgData.value = (emgData)
            }

        }


        //刺激状态
        if (stimStatus != 0) {
            // getStimulatingState maps the raw status to the work-state value, and 6 is posted for
            // status 0, which matches onStatusOfStimulate.
            val currentState = getStimulatingState(stimStatus)
            courseCureInfo.workState.value?.let {
                if (it != currentState) {
                    courseCureInfo.workState.postValue(currentState)
                }
            } ?: run {
                courseCureInfo.workState.postValue(currentState)
            }
        } else {
            courseCureInfo.workState.value?.let {
                if (it != 6) {
                    courseCureInfo.workState.postValue(6)
                }
            } ?: run {
                courseCureInfo.workState.postValue(6)
            }
        }
    }

    private fun trigger(channel: Channel): Channel? {
        val aEnable = channelACanStimulate()
        val bEnable = channelBCanStimulate()
        // A request is honoured only when every channel it names can stimulate; an AB request with
        // only A enabled returns null and does not fall back to A alone.
        val iChannel = when {
            (channel == Channel.AB && aEnable && bEnable) -> {
                Channel.AB
            }

            (channel == Channel.A && aEnable) -> {
                Channel.A
            }

            (channel == Channel.B && bEnable) -> {
                Channel.B
            }

            else -> null
        }
        // The delegate's trigger is called only for an accepted channel, and the returned channel
        // decides which marker lists onEMGWave extends.
        iChannel?.let { c ->
            AM300BMachineDelegate.instance.trigger(c)
        }
        return iChannel
    }

    fun stopStimulate() {
        var channel: Channel? = null
        // The channel to stop comes from the delegate's current state rather than from local
        // fields; any state other than the three stimulating ones returns without calling the
        // delegate.
        val status = AM300BMachineDelegate.instance.getCurrentStimulateState()
        when (status) {
            StimulateState.AB_STIMULATE -> channel = Channel.AB
            StimulateState.A_STIMULATE -> channel = Channel.A
            StimulateState.B_STIMULATE -> channel = Channel.B
            else -> {
                return
            }
        }
        AM300BMachineDelegate.instance.stopStimulate(channel)
    }

    /**
     * Empty; session start is not handled in this method.
     */
    fun startCure() {
    }

    fun getCureTime(): Int {
        return courseCureInfo.course.courseLength
    }

    private fun channelACanStimulate(): Boolean {
        return CureHelper.canStimulate(getCourseParamA())
    }

    private fun channelBCanStimulate(): Boolean {
        return CureHelper.canStimulate(getCourseParamB())
    }


    /**
     * 倒计时启动前 重置刺激状态
     */
    fun countdownCure() {
        // Clearing the fired stamps lets stamp values reused by a new countdown trigger again.
        stimStatus = 0
        aTriggeredTime = -1L
        bTriggeredTime = -1L
    }


    fun pauseCure() {
        courseCureInfo.workState.value?.let {
            if (it != 6) {
                courseCureInfo.workState.postValue(6)
            }
        } ?: run {
            courseCureInfo.workState.postValue(6)
        }

        // Markers are trimmed after the emg handler pauses and the status is cleared, so the
        // trimmed stop matches the samples actually recorded.
        emgHandler.pause()
        stimStatus = 0
        correctiveStimulateArea()
    }


    //点结束时 停止emg 清空数组 重置状态
    fun stopCure() {
        // The EMG stream is stopped before the lists are cleared. Because emgData.value is set
        // directly, this must run on the main thread.
        CureHelper.stopEmg()
        courseCureInfo.workState.value?.let {
            if (it != 6) {
                courseCureInfo.workState.postValue(6)
            }
        } ?: run {
            courseCureInfo.workState.postValue(6)
        }

        courseCureInfo.emgData.value?.let {
            it.reset()
            courseCureInfo.emgData.value = it
        }

        stimStatus = 0
        aTriggeredTime = -1L
        bTriggeredTime = -1L
        // The emg handler's own state is reset last, after the shared data and the stamps.
        emgHandler.reset()


    }

    /**
     * 治疗正常结束时
     */
    fun cureFinish() {
        courseCureInfo.workState.value?.let {
            if (it != 6) {
                courseCureInfo.workState.postValue(6)
            }
        } ?: run {
            courseCureInfo.workState.postValue(6)
        }
        // Unlike stopCure, recorded samples and markers are kept, so the finished session can
        // still be shown.
        emgHandler.pause()
        stimStatus = 0


    }

    /**
     * 实际emg阈值
     */
    fun setThreshold(thresholdValue: Int) {
        emgHandler.setThreshold(thresholdValue.toFloat())
        // The LiveData takes the handler's resulting threshold, an Int, not the raw argument. The
        // direct set needs the main thread.
        courseCureInfo.threshold.value = emgHandler.threshold
    }

    /**
     * 百分比阈值/绝对阈值/自动调整
     */
    fun setThresholdType(type: Int) {
        courseCureInfo.thresholdType = type
        emgHandler.thresholdType = type

        // 百分比阈值/绝对阈值时显示当前阈值 自动调整时为0
        courseCureInfo.threshold.value =
            if (type == 1 || type == 2) {
                emgHandler.threshold
            } else {
                0
            }
    }

    /**
     * 获取百分比阈值/绝对阈值/自动调整
     */
    fun getThresholdType(): Int {
        return emgHandler.thresholdType
    }

    /**
     * 获取当前阈值
     */
    fun getThreshold(): Int {
        return emgHandler.threshold
    }

    /**
     * 校正刺激区域 删除或截断超出当前emg数组长度的最后一段刺激标记
     */
    private fun correctiveStimulateArea() {
        // Trims the last marker in each list. Example: with 50 samples, a last marker of 48..118
        // becomes 48..50, and one starting at 50 is removed because it has no recorded samples.
        courseCureInfo.emgData.value?.let { data ->
            // A通道 判断stimulateList有没有数据 获取最后一个数据
            if (data.stimulateList.isNotEmpty()){
                // 当前emg数组长度
                val last = data.emgAList.size
                val lastValue = data.stimulateList.last()
                // 如果 最后记录的刺激开始坐标 超过 现有emg数组长度 删除这段刺激标记
                if (lastValue.start >= last) {
                    data.stimulateList.removeLast()
                } else if (lastValue.stop > last){
                    lastValue.stop=last
                }
            }
            // B通道
            if (data.stimulateListB.isNotEmpty()){
                val last = data.emgBList.size
                val lastValue = data.stimulateListB.last()
                if (lastValue.start >= last) {
                    data.stimulateListB.removeLast()
                } else if (lastValue.stop > last){
                    lastValue.stop=last
                }
            }
        }


    }

    fun destroy() {
        // Teardown is the same as pressing stop, so destroy also stops EMG and clears the recorded
        // data.
        stopCure()
    }

}
