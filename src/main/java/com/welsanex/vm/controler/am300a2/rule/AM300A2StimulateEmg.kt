/*
 * Runs stimulation and EMG for one two-channel machine on a single main-looper Handler. trigger
 * and machineStatusOfStimulate put start commands in commandQueue, and queryRunnable asks for the
 * work state every 250 ms while that queue holds anything. machineWorkStatus then runs each queued
 * start once its channel reports 0. Stimulate and EMG starts are resent on timers until a device
 * reply or a stop call cancels them. While the machine is started and EMG is off, mockEmg feeds
 * zero EMG samples every 100 ms.
 */
package com.welsanex.vm.controler.am300a2.rule

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.vm.controler.Command
import com.welsanex.vm.controler.EmgValid
import com.welsanex.vm.controler.machine.IMachine2
import com.welsanex.vm.controler.machine.IRule
import com.welsanex.vm.controler.machine.MachineState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.StimulateState
import com.lib.common.util.log.KLog

import kotlin.collections.ArrayDeque

class AM300A2StimulateEmg(val iMachine: IMachine2):IRule {

    /**
     * Set only by destroy; every callback run by queryHandler checks it first, so work posted
     * earlier does nothing.
     */
    private var isDestroy = false // 释放

    /**
     * Set by startEmg and cleared by pauseEmg, stopEmg and destroy; while it is false, mockEmg
     * keeps feeding zero samples.
     */
    private var isStartEmg = false

    /**
     * Last EMG values after being capped at 2000.
     */
    private var tempEmgA = 0f
    private var tempEmgB = 0f

    /**
     * There is one message code per channel, so startStimulate can replace a pending resend for
     * one channel without touching the others.
     */
    private val  MSG_CHECK_STIMEULATE_A = 100
    private val  MSG_CHECK_STIMEULATE_B = 101
    private val  MSG_CHECK_STIMEULATE_AB = 102

    /**
     * Duplicates are not filtered; two StartStimulateA entries both run their start in the same
     * machineWorkStatus call.
     */
    private val commandQueue: ArrayDeque<Command> = ArrayDeque()

    private val delayPredicate = 250L

    /**
     * Resend messages arrive here, and startStimulate schedules the next one 500 ms later, so the
     * resend repeats until clearStimulateMessage, stopTimer or destroy removes it.
     */
    private val queryHandler = object: Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            KLog.d("retry stimulate",msg.what.toString())
            if (isDestroy) return
            when (msg.what) {
                MSG_CHECK_STIMEULATE_A -> {
                    startStimulate(Channel.A)
                }
                MSG_CHECK_STIMEULATE_B -> {
                    startStimulate(Channel.B)
                }
                MSG_CHECK_STIMEULATE_AB -> {
                    startStimulate(Channel.AB)
                }
            }

        }
    }

    /**
     * Removing the runnable first keeps a single poll loop running; the first query goes out 250
     * ms after the call.
     */
    private fun startQueryWorkState(){
        queryHandler.removeCallbacks(queryRunnable)
        queryHandler.postDelayed(queryRunnable, delayPredicate)
    }

    override fun stopTimer() {
        queryHandler.removeCallbacksAndMessages(null)
    }

    private val queryRunnable = object :Runnable{
        override fun run() {
            if (isDestroy) return
            // The poll loop ends itself once the queue drains, and only startQueryWorkState starts
            // it again.
            if (commandQueue.isNullOrEmpty()) {
                return
            }
            iMachine.queryWorkState()
            queryHandler.postDelayed(this, delayPredicate)
        }
    }

    override fun initMachineWrap(param: MachineParam) {
    }


    /**
     * emgCheckRunnable calls back into this method, so the EMG start is resent every 200 ms until
     * machineEnableEMGWave, pauseEmg, stopEmg, stopTimer or destroy removes it.
     */
    override fun startEmg() {
        iMachine.cmd?.let {
            it.startEmg()
        }
        isStartEmg = true

        queryHandler.removeCallbacks(emgCheckRunnable)
        queryHandler.postDelayed(emgCheckRunnable, 200L)
    }

    override fun pauseEmg() {
        queryHandler.removeCallbacks(emgCheckRunnable)
        iMachine.cmd?.let {
            it.stopEmg()
        }
        isStartEmg = false
    }

    override fun stopEmg() {
        queryHandler.removeCallbacks(emgCheckRunnable)
        iMachine.cmd?.let {
            it.stopEmg()
        }
        isStartEmg = false
    }

    /**
     * The status value is not read; in REST, pending stimulate resends and the zero-sample feed
     * stop, and an EMG start waits in the queue until both channels report idle.
     */
    override fun machineStatusOfStimulate(status: Int) {
        if (iMachine.isStart()) {
            if (iMachine.currentStimulateState == StimulateState.REST) {
                clearStimulateMessage()
                queryHandler.removeCallbacks(mockEmg)
                commandQueue.add(Command.StartEmg)
                startQueryWorkState()
            }
        }
    }

    override fun machineWorkStatus(aStatus: Int, bStatus: Int) {
        // Once the machine is no longer started, queued starts are dropped, and the empty queue
        // also ends the poll loop.
        if (!iMachine.isStart()){
            if (commandQueue.isNotEmpty())
                commandQueue.clear()
            return
        }
        // Nothing can run unless at least one channel is idle, so the queue stays as it is for the
        // next poll.
        if (aStatus != 0 && bStatus != 0)
            return
        // iterate over a snapshot so handled commands can be removed from the queue
        commandQueue.toList().forEach {
            when(it){
                Command.StartStimulateA -> {
                    if (aStatus == 0){
                        startStimulate(Channel.A)
                        commandQueue.remove(it)
                    }
                }
                Command.StartStimulateB -> {
                    if (bStatus == 0){
                        startStimulate(Channel.B)
                        commandQueue.remove(it)
                    }
                }
                Command.StartStimulateAB -> {
                    if (aStatus == 0 && bStatus == 0){
                        startStimulate(Channel.AB)
                        commandQueue.remove(it)
                    }
                }
                // For example, aStatus 0 and bStatus 2 with queue [StartStimulateA, StartEmg]
                // start channel A, while StartEmg waits for a later poll.
                Command.StartEmg -> {
                    if (aStatus == 0 && bStatus == 0) {
                        startEmg()
                        commandQueue.remove(it)
                    }
                }
                else -> {}
            }
        }
        KLog.d("onWorkStatus",aStatus.toString()+"---"+bStatus.toString())
    }

    private val emgCheckRunnable = Runnable {
        if (isDestroy) return@Runnable
        startEmg()
    }

    /**
     * This loop stops as soon as EMG is started or the machine leaves the started state; 3 is
     * passed unchanged as the validity argument.
     */
    private val mockEmg = object: Runnable {
        override fun run() {
            if (isDestroy) return
            if (!isStartEmg && iMachine.isStart()) {
                iMachine.setEMGWave(0f, 0f, 3)
                queryHandler.postDelayed(this, 100)
            }
        }
    }

    /**
     * The device gets its start at once, and a resend is armed 500 ms later; removing the same
     * code first keeps one pending resend per channel.
     */
    private fun startStimulate(channel: Channel) {
        iMachine.startStimulate(channel, false)
        val what = when(channel){
            Channel.A ->  MSG_CHECK_STIMEULATE_A
            Channel.B -> MSG_CHECK_STIMEULATE_B
            else ->  MSG_CHECK_STIMEULATE_AB
        }
        queryHandler.removeMessages(what)
        queryHandler.sendMessageDelayed(Message.obtain(queryHandler, what), 500)
    }

    private fun clearStimulateMessage(){
        queryHandler.removeMessages(MSG_CHECK_STIMEULATE_A)
        queryHandler.removeMessages(MSG_CHECK_STIMEULATE_B)
        queryHandler.removeMessages(MSG_CHECK_STIMEULATE_AB)
    }
    /**
     * This only cancels pending resends and sends nothing to the device.
     */
    override fun stopStimulate(channel: Channel) {
        clearStimulateMessage()
    }

    /**
     * Probe 1, 2 and 3 map to A, B and both channels. Each acts only while mProbeState.isStimulate
     * is set: it pauses a started machine, sets the stimulate value to 0 and tells listeners.
     */
    override fun machineFallOffStatus(probe: Int, electrode: Int) {
        when(probe) {
            1 -> {
                if (iMachine.mProbeState.isStimulate) {
                    if (iMachine.isStart()) iMachine.setLifeCycle(MachineState.PAUSE)
                    iMachine.getParam(Channel.A)?.stimulateValue = 0
                    iMachine.iCommonListeners.forEach {
                        it.courseStimulateValue(Channel.A, 0)
                    }
                }
            }
            2 -> {
                if (iMachine.mProbeState.isStimulate) {
                    if (iMachine.isStart()) iMachine.setLifeCycle(MachineState.PAUSE)
                    iMachine.getParam(Channel.B)?.stimulateValue = 0
                    iMachine.iCommonListeners.forEach {
                        it.courseStimulateValue(Channel.B, 0)
                    }
                }
            }
            3 -> {
                if (iMachine.mProbeState.isStimulate) {
                    if (iMachine.isStart()) iMachine.setLifeCycle(MachineState.PAUSE)
                    iMachine.param?.params?.forEach {
                        it.stimulateValue = 0
                    }
                    iMachine.iCommonListeners.forEach {
                        it.courseStimulateValue(Channel.AB, 0)
                    }
                }
            }
        }

    }

    /**
     * Only reply type 19 is handled, and only while started. Result 0 ends the resends and starts
     * the zero-sample feed. Results 1 to 3 swap them for a resend of A, B or AB after 100 ms,
     * which then resumes the 500 ms cycle. Any other result just ends the resends.
     */
    override fun machineStimulateReply(type: Int, result: Int) {
        if (type == 19) {
            if (iMachine.isStart()) {
                clearStimulateMessage()
                when (result) {
                    0 -> {
                        // 成功
                        queryHandler.removeCallbacks(mockEmg)
                        queryHandler.post(mockEmg)
                    }
                    1 -> {
                        queryHandler.sendMessageDelayed(Message.obtain(queryHandler, MSG_CHECK_STIMEULATE_A), 100)
                    }
                    2 -> {
                        queryHandler.sendMessageDelayed(Message.obtain(queryHandler, MSG_CHECK_STIMEULATE_B), 100)
                    }
                    3 -> {
                        queryHandler.sendMessageDelayed(Message.obtain(queryHandler, MSG_CHECK_STIMEULATE_AB), 100)
                    }
                }
            }
        }
    }

    /**
     * Any reply here ends the EMG resend loop, whatever its type and result.
     */
    override fun machineEnableEMGWave(type: Int, result: Int) {
        queryHandler.removeCallbacks(emgCheckRunnable)
    }

    override fun machineEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {
        // The work moves to the main thread and is dropped unless the machine is started and
        // neither paused, stopped nor temporarily paused.
        HandlerUtil.mainHandler.post {
            if (!iMachine.isStart() || iMachine.isPause() || iMachine.isStop() || iMachine.isTempPause) {
                return@post
            }
            iMachine.emgCountDown()
            // Flag values other than 0, 1 and 2 all count as both channels invalid.
            val emgValid = when(isValid){
                0 -> EmgValid.AB_VALID
                1 -> EmgValid.A_VALID
                2 -> EmgValid.B_VALID
                else -> EmgValid.AB_INVALID
            }
            // Only the upper bound is capped, so 3500 becomes 2000 while negative values pass
            // through unchanged.
            tempEmgA = if (aEmg>2000) 2000f else aEmg
            tempEmgB = if (bEmg>2000) 2000f else bEmg
            iMachine.iCommonListeners.forEach {
                it.onEMGValue(tempEmgA, tempEmgB, emgValid)
            }
        }
    }

    /**
     * When the machine is started, EMG is stopped and the start waits in the queue for the channel
     * to go idle; otherwise the start goes out at once, with isInitOrPause as its second argument.
     */
    override fun trigger(channel: Channel) {
        if (iMachine.isStart()) {
            stopEmg()
            when(channel){
                Channel.A -> {
                    commandQueue.add(Command.StartStimulateA)
                }
                Channel.B -> {
                    commandQueue.add(Command.StartStimulateB)
                }
                else -> {
                    commandQueue.add(Command.StartStimulateAB)
                }
            }
            startQueryWorkState()
        } else
            iMachine.startStimulate(channel, iMachine.isInitOrPause())
    }

    /**
     * The flag is set first, so callbacks already taken off the queue return early; clearing the
     * handler then drops resends, polls and the zero feed.
     */
    override fun destroy() {
        isDestroy = true
        isStartEmg = false
        commandQueue.clear()
        queryHandler.removeCallbacksAndMessages(null)
    }

}
