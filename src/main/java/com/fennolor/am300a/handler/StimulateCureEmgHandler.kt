/*
 * Drives an electrical-stimulation course from EMG samples. Each handleEmg call reads the device
 * countdown, caps both channel readings and advances a state machine through baseline, shrink,
 * stimulate delay, stimulate, rest, work and end. The state machine posts sound prompts and timed
 * state changes as messages to a handler on a background looper. thresholdType 3 runs on fixed
 * per-channel work and relax timers, while other values compare channel A with an EMG threshold
 * that type 2 adjusts automatically. All times are countdown milliseconds, so later moments have
 * smaller values, and pause or reset cancels both state timers and restarts the 5-second baseline.
 */
package com.fennolor.am300a.handler

import android.os.Handler
import android.os.Message
import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.db.entities.CourseParam
import com.fennolor.am300a.manager.CureSoundManager
import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import kotlin.math.max

/**
 * 处理电刺激肌电相关逻辑的Handler
 * [course]训疗程
 * [playSound]是否播放声音
 */
class StimulateCureEmgHandler(private val course: Course, private val playSound: Boolean) {
    /**
     * States live in currentState; the 1xx message codes only play sounds, while 200 and 300 are
     * timers whose handlers change currentState.
     */
    companion object {
        //准备/基线
        const val STATE_PRE_BASE_LINE = 1
        //收缩
        const val STATE_SHRINK = 2
        //刺激
        const val STATE_STIMULATE = 3
        //等待刺激（没刺激成功之前，忽略静息\继续加油，直接刺激）
        const val STATE_STIMULATE_DELAY = 4
        //休息
        const val STATE_REST = 5
        //工作/保持
        const val STATE_WORK = 6
        //结束
        const val STATE_END = 7

        //收缩
        const val MSG_PLAY_SHRINK = 100
        //继续加油
        const val MSG_PLAY_COME_ON = 101
        //放松
        const val MSG_PLAY_REST = 102
        //刺激
        const val MSG_PLAY_STIM = 103
        //当前状态工作，除反馈训练无阈值、反馈训练有阈值放松时执行
        const val MSG_STATE_WORK = 200
        //收缩等待刺激
        const val MSG_STATE_SHRINK_NO_THR = 300
        /**
         * 继续加油播放间隔/毫秒
         */
        const val CONTINUE_COME_ON_INTERVAL = 10000L
        /**
         * 基线时间/毫秒
         */
        const val PRE_BASE_LINE_TIME = 5000L
    }


    private val courseType = course.courseType
    private val cureParamsA: CourseParam = course.channelParam.get(0)
    /**
     * Channel A is the first channelParam entry and B exists only with a second entry; every B
     * calculation falls back to A alone, or to 0, when it is null.
     */
    private val cureParamsB = if (course.channelParam.size > 1) course.channelParam.get(1) else null

    //当前倒计时时间（毫秒），由设备肌电倒计时得出
    var time = 0L
    /**
     * 暂停开始时游戏时间
     */
    private var pauseTime = 0L
    /**
     * Only 3 routes samples to handleEmgNoThreshold and makes MSG_STATE_WORK resume shrinking;
     * only 2 enables automatic threshold changes, and any other value keeps the threshold fixed.
     */
    var thresholdType = 2 //是否有阈值 0:无阈值  1:有阈值  2:自动阈值 3，具体阈值

    //收缩开始时间
    var shrinkTime = 0L
    //休息开始时间
    var restTime = 0L
    //刺激开始时间
    var stimulateTime = 0L
    //等待刺激延时
    var stimulateDelayTime = 0L
    //当前状态
    var currentState = STATE_PRE_BASE_LINE
    //记录之前的值
    var emgA = 0f
    /**
     * emgA and emgB hold the previous sample; while stimulation is pending or running the
     * stimulated channel is not overwritten, so on entering rest emgA still holds the reading from
     * before stimulation.
     */
    var emgB = 0f
    /**
     * Compared with channel A only; setThreshold keeps it within 6..2000 and reset restores 10.
     */
    var threshold = 10 //阈值
    //静息阈值规则的低于阈值计数，用户放松时会大于阈值，但却是静息的，所以正常规则阈值不应该低于阈值10%放松
    private var belowThresholdCount = 0
    //上次播放的时间
    private var lastPlaySoundTime = 0L
    /**
     * Channel A reading when a feedback work/hold phase starts; in feedback courses it, rather
     * than emgA, is the basis for the threshold update on entering rest.
     */
    var  beforeWorkEmg :Float = 0f





    /**
     * a通道刺激时间
     */
    var aStimulateTime = -1L
    /**
     * b通道刺激时间
     */
    var bStimulateTime = -1L

    private val handler = object: Handler(HandlerUtil.secondHandler.looper) {
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                MSG_PLAY_SHRINK -> {
                    //播放收缩
                    lastPlaySoundTime = System.currentTimeMillis()
                    CureSoundManager.playShrink()
                }
                // Skipped when a shrink prompt started less than 1000 ms ago by wall clock, so the
                // two prompts do not play back to back.
                MSG_PLAY_COME_ON -> {
                    //继续加油
                    if(System.currentTimeMillis() - lastPlaySoundTime > 1000) {
                        CureSoundManager.playComeOn()
                    }
                }
                MSG_PLAY_REST -> {
                    //播放放松
                    CureSoundManager.playRest()
                }
                MSG_PLAY_STIM -> {
                    //播放刺激
                    CureSoundManager.playStimulate()
                }
                // Fires when a scheduled work or relax period ends: type 3 returns to shrinking
                // with a shrink prompt, any other type enters rest with a rest prompt, and the
                // next handleEmg call then records restTime.
                MSG_STATE_WORK -> synchronized(this@StimulateCureEmgHandler) {
                    //工作或保持
                    if(thresholdType == 3) {
                        //具体阈值，收缩(刺激)
                        sendEmptyMessage(MSG_PLAY_SHRINK)
                        currentState = STATE_SHRINK
                    } else {
                        //反馈训练，表示放松状态时执行
                        sendEmptyMessage(MSG_PLAY_REST)
                        currentState = STATE_REST
                    }
                }
                // Fires when the fixed shrink period started in handleEmgNoThreshold elapses.
                MSG_STATE_SHRINK_NO_THR -> synchronized(this@StimulateCureEmgHandler) {
                    if(isFeedback()) {
                        //收缩时长结束
                        if(!hasMessages(MSG_STATE_WORK)) {
                            // The timer has no reading of its own, so it takes emgA as stored by
                            // the last sample.
                            beforeWorkEmg =emgA
                            currentState = STATE_WORK
                            val delayTime: Int
                            var relaxTime = cureParamsA.relaxTime
                            if(cureParamsB != null) {
                                relaxTime = max(relaxTime, cureParamsB.relaxTime)
                            }
                            delayTime = relaxTime
                            // Schedules the end of rest only while the countdown still holds more
                            // than relaxTime; otherwise the course ends.
                            if(time - (delayTime * 1000L) > 0) {
                                //游戏时间加上延迟时间如果大于课程总时间，说明不能再继续，则课程结束，特指反馈训练。工作/保持延迟
                                sendEmptyMessageDelayed(MSG_STATE_WORK, delayTime * 1000L)

                            } else {
                                currentState = STATE_END
                            }
                        }
                    } else {
                        // Clearing both start times lets the next sample's STATE_STIMULATE_DELAY
                        // branch compute them afresh.
                        aStimulateTime = -1
                        bStimulateTime = -1
                        currentState = STATE_STIMULATE_DELAY
                        stimulateDelayTime = time
                    }

                }
            }
        }
    }

    @Synchronized
    fun pause() {
        // Restarts the baseline window: the next samples whose countdown is within 5000 ms below
        // this value count as baseline again.
        pauseTime = time

        //重置状态
        stimulateTime = 0
        stimulateDelayTime = 0
        restTime = 0L
        shrinkTime = 0

        // Provisional; the next handleEmg call replaces it with STATE_PRE_BASE_LINE while the
        // countdown is still within 5000 ms of pauseTime.
        currentState = STATE_SHRINK
        aStimulateTime = -1
        bStimulateTime = -1

        // Drops queued shrink, come-on and rest prompts and both state timers so nothing scheduled
        // before the pause changes state afterwards.
        handler.removeMessages(MSG_PLAY_SHRINK)
        handler.removeMessages(MSG_PLAY_COME_ON)
        handler.removeMessages(MSG_PLAY_REST)
        handler.removeMessages(MSG_STATE_SHRINK_NO_THR)
        handler.removeMessages(MSG_STATE_WORK)
    }

    /**
     * 重置阈值和状态，模式和课程有改变时调用
     */
    @Synchronized
    fun reset() {
        pause()
        threshold = 10
        emgA = 0f
        emgB = 0f
        // Zeroing time and pauseTime makes the next handleEmg capture a fresh start countdown.
        time = 0
        pauseTime = 0
        belowThresholdCount = 0
        currentState = STATE_PRE_BASE_LINE
    }

    /**
     *
     * 处理肌电变化相关逻辑
     * [emgA]A通道肌电
     * [emgB]B通道肌电
     * [workStatus]反馈训练阶段：0不刺激放松阶段，1A通道刺激保持阶段,2B通道刺激保持阶段,3AB通道刺激保持阶段
     */
    @Synchronized
    fun handleEmg(emgA: Float, emgB: Float, workStatus: Int) {
        var emgA = emgA
        var emgB = emgB
        // Readings above 2000 are capped, the same ceiling setThreshold uses for the threshold.
        if (emgA > 2000) {
            emgA = 2000f
        }
        if (emgB > 2000) {
            emgB = 2000f
        }


        // Scaled by 1000 and truncated into the millisecond countdown; values fall as the course
        // runs.
        time = (AM300BMachineDelegate.getInstance().getEmgCountDownTime() * 1000).toLong()

        //首次调用时记录起始时间
        if(pauseTime == 0L) {
            // Zero marks that no start has been captured yet, either initially or after reset.
            pauseTime = time
        }

        if(thresholdType == 3) {
            //具体阈值处理
            handleEmgNoThreshold(emgA, emgB, workStatus)
        } else {
            handleEmgHasThreshold(emgA, emgB, workStatus)
        }

    }



    private fun handleEmgHasThreshold(emgA: Float, emgB: Float, workStatus: Int) {
        var emgA = emgA
        var emgB = emgB
        // Example: with pauseTime 600000 the baseline lasts while time is 595000 or more. After
        // it, a nonzero workStatus forces STATE_STIMULATE from any state, and STIMULATE drops to
        // REST as soon as workStatus returns to 0.
        currentState = if(time >= pauseTime - PRE_BASE_LINE_TIME) {
            //准备/基线（准备时间是前5秒）
            STATE_PRE_BASE_LINE
        } else {
            if(currentState == STATE_PRE_BASE_LINE) {
                //基线过渡到收缩
                STATE_SHRINK
            } else {
                //刺激结束，进入放松状态
                if(currentState == STATE_STIMULATE &&
                        workStatus == 0 ) {
                    STATE_REST
                //开始新的刺激
                } else if(workStatus != 0){
                    STATE_STIMULATE
                } else {
                    //无变化，保持不变
                    currentState
                }
            }
        }

        when(currentState) {
            STATE_PRE_BASE_LINE -> {
                // Equality test: the prompt fires only on a sample whose countdown is exactly 500
                // ms above the baseline end, e.g. 595500.
                if(playSound && time == pauseTime - PRE_BASE_LINE_TIME + 500) {
                    //前5秒准备播放收缩音，误差500毫秒
                    handler.sendEmptyMessage(MSG_PLAY_SHRINK)
                }
            }
            STATE_REST -> {
                //放松状态，重新找波谷
                val delayTime: Int
                // The relax period is the longer relaxTime of the two channels, in seconds.
                var relaxTime = cureParamsA.relaxTime
                if(cureParamsB != null) {
                    relaxTime = max(relaxTime, cureParamsB.relaxTime)
                }
                delayTime = relaxTime
                //首次进入放松状态时记录开始时间，并按需更新阈值
                if(restTime == 0L) {
                    restTime = time
                    // The type 2 threshold is recomputed once per rest entry; in non-feedback
                    // courses this.emgA still holds the value frozen before stimulation.
                    if(thresholdType == 2) {
                        if (isFeedback()) {
                            //反馈训练取刺激前的肌电
                            changeThresholdAfterStimulate(beforeWorkEmg)
                        } else {
                            changeThresholdAfterStimulate(this.emgA)
                        }
                    }
                }

                // Example: restTime 300000 and a 10 s relax period end rest at time 290000 or
                // lower, and the prompt check below targets 290500 on an earlier sample.
                if(time <= restTime - (delayTime * 1000L)) {
                    //当休息时间满足后，继续冒泡，满足波峰
                    currentState = STATE_SHRINK
                    restTime = 0L
                }
                if(playSound &&
                        time == restTime - (delayTime * 1000L) + 500) {
                    //播放收缩音，误差500毫秒
                    handler.sendEmptyMessage(MSG_PLAY_SHRINK)
                }

            }
            STATE_SHRINK -> {
                // Between 80% and 100% of threshold one come-on plays now and another is queued 10
                // s later; below 80% only the delayed one is queued. The pending delayed message
                // limits both to one per 10 s. Example: threshold 10 gives the band 8 to just
                // under 10.
                if(emgA < threshold && emgA
                        >= threshold * 0.8f) {
                    //发送给UI无阈值
                    if(playSound && !handler.hasMessages(MSG_PLAY_COME_ON)) {
                        //当放松值大于阈值80%，小于阈值时，播放继续加油。间隔10秒播放
                        handler.sendEmptyMessage(MSG_PLAY_COME_ON)
                        handler.sendEmptyMessageDelayed(MSG_PLAY_COME_ON, CONTINUE_COME_ON_INTERVAL)
                    }
                }
                if(emgA < threshold * 0.8f) {
                    //当急速降低为阈值80%以下，播放继续加油。间隔10秒播放
                    if(playSound && !handler.hasMessages(MSG_PLAY_COME_ON)) {
                        handler.sendEmptyMessageDelayed(MSG_PLAY_COME_ON, CONTINUE_COME_ON_INTERVAL)
                    }
                }
                // Reaching threshold cancels queued come-ons. Non-feedback courses wait for
                // stimulation; feedback courses enter a work/hold phase lasting the longer
                // workTime, after which MSG_STATE_WORK puts them into rest.
                if(emgA >= threshold) {
                    handler.removeMessages(MSG_PLAY_COME_ON)
                    if(!isFeedback()) {
                        //收缩到达要求值
                        aStimulateTime = -1
                        bStimulateTime = -1
                        currentState = STATE_STIMULATE_DELAY
                        stimulateDelayTime = time
                    } else {
                        //当前状态工作收缩保持阶段
                        if (!handler.hasMessages(MSG_STATE_WORK)) {
                            var delayTime: Int
                            beforeWorkEmg = emgA
                            currentState = STATE_WORK
                            var workTime = cureParamsA.workTime
                            if(cureParamsB != null) {
                                workTime = max(workTime, cureParamsB.workTime)
                            }
                            delayTime = workTime
                            handler.sendEmptyMessageDelayed(MSG_STATE_WORK, delayTime * 1000L)
                        }
                    }
                }
                //自动阈值，当条件判断满足30次时，下调阈值
                if(thresholdType == 2) {
                    // Runs after any state change above; a sample that just reached threshold
                    // still resets the counter through the emg >= threshold test.
                    autoChangeThreshold(emgA)
                }
            }

            // The stimulated channel keeps its stored pre-stimulation value: the local is swapped
            // back so the final assignment does not overwrite it.
            STATE_STIMULATE -> {
                //发生变化再赋值
                if(workStatus == 1) {
                    //A通道刺激保持阶段
                    emgA = this.emgA
                } else if(workStatus == 2) {
                    //B通道刺激保持阶段
                    emgB = this.emgB
                } else if(workStatus == 3) {
                    //AB通道刺激保持阶段
                    emgA = this.emgA
                    emgB = this.emgB
                }
                if(playSound) {
                    // A channel's cycle length in seconds is workTime + downTime + upTime.
                    val aLength = (cureParamsA.workTime + cureParamsA.downTime + cureParamsA.upTime).toFloat()
                    var bLength = 0f
                    if(cureParamsB != null) {
                        bLength = (cureParamsB.workTime + cureParamsB.downTime + cureParamsB.upTime).toFloat()
                    }
                    //取两个通道中较早的时间点
                    val min = Math.min(aStimulateTime - (aLength * 1000f).toLong(),
                    bStimulateTime - (bLength * 1000f).toLong())
                    // min takes the smaller countdown, the channel whose cycle ends later.
                    // Example: aStimulateTime 200000 with a 15 s cycle gives 185000; without
                    // channel B, bStimulateTime equals the scheduling time, e.g. 205000, with
                    // length 0, so the rest prompt plays at 185500.
                    if (time == min + 500) {
                        //播放放松音，误差500毫秒
                        handler.sendEmptyMessage(MSG_PLAY_REST)
                    }
                }
            }
            STATE_STIMULATE_DELAY -> {
                //等待刺激，到时间后刺激
                emgA = this.emgA
                emgB = this.emgB
                // If workStatus has not moved the state to STIMULATE once the countdown is 5000 ms
                // away from either start time, the course falls back to rest. Example: scheduled
                // at 100000 with a 2 s delay, aStimulateTime is 98000 and rest begins at 93000.
                if(aStimulateTime != -1L &&
                        bStimulateTime != -1L) {
                    //ab通道可单/双治疗，只刺激1个的话刺激时间和延迟时间另一个为-1
                    if (Math.abs(aStimulateTime - time) >= 5000L ||
                            Math.abs(bStimulateTime - time) >= 5000L) {
                        //最少要5秒
                        currentState = STATE_REST
                    }
                } else if(aStimulateTime == -1L &&
                        bStimulateTime == -1L) {
                    //ab通道刺激都没启动的情况
                    var aLength = (cureParamsA.workTime + cureParamsA.downTime + cureParamsA.upTime + cureParamsA.stimulateDelay).toFloat()
                    var bLength = 0f
                    if(cureParamsB != null) {
                        bLength = (cureParamsB.workTime + cureParamsB.downTime + cureParamsB.upTime + cureParamsB.stimulateDelay).toFloat()
                    }
                    // Schedules only if a full cycle including stimulateDelay fits in the
                    // remaining countdown. Example: work 5, down 1, up 1 and delay 2 give 9 s, so
                    // time 8000 ends the course while 12000 schedules.
                    if (time - (max(aLength, bLength) * 1000f) > 0) {
                        // Start times are the countdown values at which each channel's stimulation
                        // is due; a missing channel B gets delay 0, so bStimulateTime equals time.
                        aStimulateTime = time - (cureParamsA.stimulateDelay * 1000f).toLong()
                        bStimulateTime = time - ((cureParamsB?.stimulateDelay?.toFloat() ?: 0f) * 1000f).toLong()
                        if (!isFeedback()) {
                            //播放刺激
                            handler.sendEmptyMessage(MSG_PLAY_STIM)
                        }
                    } else  {
                        //计算时长作为课程周期结束的判断，时间到了发送再进行倒计时到结束。取反馈训练时长，否则时长将会不断刺激弹出结束对话框
                        //或者进入暂停页面。
                        currentState = STATE_END
                    }
                }

            }

            // Nothing happens here; END is left only through pause, reset or a nonzero workStatus.
            // STATE_WORK has no branch either and waits for MSG_STATE_WORK.
            STATE_END -> {

            }

        }

        // Stores the possibly frozen readings as history for the next call.
        this.emgA = emgA
        this.emgB = emgB
    }

    /**
     * Fixed-timer mode for thresholdType 3: readings do not drive decisions. Shrink lasts the
     * longer workTime, then MSG_STATE_SHRINK_NO_THR moves to stimulation or, in feedback courses,
     * to work.
     */
    private fun handleEmgNoThreshold(emgA: Float, emgB: Float, workStatus: Int) {
        var emgA = emgA
        var emgB = emgB
        currentState = if(time >= pauseTime - PRE_BASE_LINE_TIME) {
            //准备/基线（准备时间是前5秒）
            STATE_PRE_BASE_LINE
        } else {
            // Unlike threshold mode, the end of a stimulation returns straight to SHRINK instead
            // of REST.
            if(currentState == STATE_PRE_BASE_LINE || (currentState == STATE_STIMULATE &&
                            workStatus == 0)) {
                //基线或刺激结束过渡到收缩
                STATE_SHRINK
            } else {
                //开始新的刺激
                if(workStatus != 0){
                    STATE_STIMULATE
                } else {
                    //无变化，保持不变
                    currentState
                }
            }
        }

        when(currentState) {
            STATE_PRE_BASE_LINE -> {
                if(playSound && time == pauseTime - PRE_BASE_LINE_TIME + 500) {
                    //前5秒准备播放收缩音，误差500毫秒
                    handler.sendEmptyMessage(MSG_PLAY_SHRINK)
                }
            }
            STATE_SHRINK -> {
                //收缩
                val delayTime: Int
                var workTime = cureParamsA.workTime
                if(cureParamsB != null) {
                    workTime = max(workTime, cureParamsB.workTime)
                }
                delayTime = workTime
                // shrinkTime is captured only when no shrink timer is pending, so it stays fixed
                // for the whole period; if the remaining countdown is not above workTime the
                // course ends.
                if(!handler.hasMessages(MSG_STATE_SHRINK_NO_THR)) {
                    //设置具体阈值规则的收缩时长，到时后处理
                    shrinkTime = time
                    if(shrinkTime - (delayTime * 1000L) > 0) {
                        handler.sendEmptyMessageDelayed(MSG_STATE_SHRINK_NO_THR, delayTime * 1000L)
                    } else {
                        currentState = STATE_END
                    }
                }

                // The stimulation prompt fires on the sample 500 ms before the shrink timer is
                // due, and only for non-feedback courses. Example: shrinkTime 120000 and workTime
                // 10 give 110500.
                if(currentState != STATE_END &&
                        playSound && time == shrinkTime - (delayTime * 1000) + 500 &&
                        !isFeedback()) {
                    handler.sendEmptyMessage(MSG_PLAY_STIM)
                }
            }

            // Same scheduling and 5000 ms fallback to rest as threshold mode, but no stimulation
            // prompt is played.
            STATE_STIMULATE_DELAY -> {
                //等待刺激，到时间后刺激
                emgA = this.emgA
                emgB = this.emgB
                if(aStimulateTime != -1L &&
                        bStimulateTime != -1L) {
                    //ab通道可单/双治疗，只刺激1个的话刺激时间和延迟时间另一个为-1
                    if (Math.abs(aStimulateTime - time) >= 5000 ||
                            Math.abs(bStimulateTime - time) >= 5000) {
                        //最少要5秒
                        currentState = STATE_REST
                    }
                } else if(aStimulateTime == -1L &&
                        bStimulateTime == -1L) {
                    //ab通道刺激都没启动的情况
                    var aLength = (cureParamsA.workTime + cureParamsA.downTime + cureParamsA.upTime + cureParamsA.stimulateDelay).toFloat()
                    var bLength = 0f
                    if(cureParamsB != null) {
                        bLength = (cureParamsB.workTime + cureParamsB.downTime + cureParamsB.upTime + cureParamsB.stimulateDelay).toFloat()
                    }
                    if (time - (max(aLength,bLength) * 1000f) > 0) {
                        aStimulateTime = time - (cureParamsA.stimulateDelay * 1000f).toLong()
                        bStimulateTime = time - ((cureParamsB?.stimulateDelay?.toFloat() ?: 0f) * 1000f).toLong()
                    } else  {
                        //计算时长作为课程周期结束的判断，时间到了发送再进行倒计时到结束。取反馈训练时长，否则时长将会不断刺激弹出结束对话框
                        //或者进入暂停页面。
                        currentState = STATE_END
                    }
                }

            }
            STATE_STIMULATE -> {
                //发生变化再赋值
                if(workStatus == 1) {
                    //A通道刺激保持阶段
                    emgA = this.emgA
                } else if(workStatus == 2) {
                    //B通道刺激保持阶段
                    emgB = this.emgB
                } else if(workStatus == 3) {
                    //AB通道刺激保持阶段
                    emgA = this.emgA
                    emgB = this.emgB
                }
                // Cancels the shrink timer so a new shrink period starts afresh when workStatus
                // returns to 0.
                handler.removeMessages(MSG_STATE_SHRINK_NO_THR)
                // max takes the larger countdown, the channel whose start comes first; the shrink
                // prompt plays on the sample 500 ms before it.
                if(playSound &&
                        time == Math.max(aStimulateTime, bStimulateTime) + 500) {
                    //播放收缩音，误差500毫秒
                    handler.sendEmptyMessage(MSG_PLAY_SHRINK)
                }
            }
        }

        this.emgA = emgA
        this.emgB = emgB
    }

    /**
     * 自动阈值规则，当条件判断满足30次时，将阈值向当前值下调
     * [emg]当前值
     */
    private fun autoChangeThreshold(emg: Float) {
        // Counts samples between 30% and 98% of threshold; an in-band sample exactly one below
        // threshold restarts the count. After 30 counted samples the threshold moves toward emg by
        // (threshold - emg) / 2.2. Example: threshold 10 and 30 samples of 6 give 10 - 4/2.2 ≈
        // 8.18, stored as 8. Out-of-band samples leave the count unchanged unless they reach
        // threshold or stimulation is running.
        if (emg >=  threshold * 0.3
                && emg <= threshold * 0.98) {
            belowThresholdCount++
            if(emg == threshold - 1f) {
                belowThresholdCount = 0
            } else if(belowThresholdCount >= 30) {
                setThreshold(threshold - ((threshold - emg) / 2.2f))
                belowThresholdCount = 0
            }
        } else if(emg >= threshold || currentState == STATE_STIMULATE){
            belowThresholdCount = 0
        }
    }

    private fun isFeedback(): Boolean {
        // Feedback courses are recognised only by this exact courseType string.
        return  courseType == "TYPE_FEED_BACK"
    }

    /**
     * 执行刺激后更新阈值
     * [emg]当前肌电值
     */
    private fun changeThresholdAfterStimulate(emg: Float) {
        // Tiered margin over the reading: +10% up to 200, +6% up to 500, +3% up to 1000, +2%
        // beyond. Example: 300 gives 318, while a reading of 0 gives 0, which setThreshold raises
        // to 6.
        var newLow =
            if (emg <= 200) emg * 1.1f
            else if (emg > 200 && emg <= 500) emg * 1.06f
            else if (emg > 500 && emg <= 1000) emg * 1.03f
            else emg * 1.02f
        setThreshold(newLow)
    }

    /**
     * 设置阈值
     */
    fun setThreshold(t: Float) {
        // Clamps to 6..2000 and drops the fraction, e.g. 8.18 becomes 8 and 2500 becomes 2000.
        threshold = if(t < 6.0) 6 else if(t >= 2000) 2000 else t.toInt()
    }
}
