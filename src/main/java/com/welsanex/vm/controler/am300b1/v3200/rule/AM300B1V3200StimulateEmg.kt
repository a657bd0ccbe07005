/*
 * Runs a course that mixes stimulation and EMG as a set of retry loops on one handler tied to the
 * main looper. When trigger is called during a running course, it stops EMG, queues a
 * start-stimulate command and polls the work state every 250 ms. machineWorkStatus sends each
 * queued command once the channels it needs report status 0. Each stimulation send is retried
 * every 500 ms until a type 0x13 reply cancels the retry; result 0 then starts feeding zero EMG
 * values. Entering REST queues StartEmg, and the EMG start is resent every 200 ms until the enable
 * reply arrives.
 */
package com.welsanex.vm.controler.am300b1.v3200.rule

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

class AM300B1V3200StimulateEmg(val iMachine: IMachine2) : IRule {

    /**
     * Set by destroy; every handler callback checks it first, so posts that are already queued do
     * nothing after that.
     */
    private var isDestroy = false
    /**
     * True from startEmg until pauseEmg, stopEmg or destroy; it ends the mockEmg loop.
     */
    private var isStartEmg = false

    private var tempEmgA: Float = 0f
    private var tempEmgB: Float = 0f


    override fun stopTimer() {
        // Drops every pending retry, poll and mock-EMG post, but leaves commandQueue unchanged.
        queryHandler.removeCallbacksAndMessages(null)
    }

    private val MSG_CHECK_STIMEULATE_A = 100
    private val MSG_CHECK_STIMEULATE_B = 101
    private val MSG_CHECK_STIMEULATE_AB = 102

    /**
     * Holds commands that wait for idle channels; addCommand keeps each command in it at most
     * once.
     */
    private val commandQueue = ArrayDeque<Command>()

    private val delayPredicate = 250L

    // Retries stimulation on a channel until the machine replies
    private val queryHandler = object : Handler(Looper.getMainLooper()) {
        // Each retry calls startStimulate, which schedules the same message again. A channel is
        // therefore resent every 500 ms until clearStimulateMessage removes the message.
        override fun handleMessage(msg: Message) {
            KLog.d("retry stimulate", msg.what.toString())
            if (isDestroy) return
            if (msg.what == MSG_CHECK_STIMEULATE_A) {
                startStimulate(Channel.A)
            } else if (msg.what == MSG_CHECK_STIMEULATE_B) {
                startStimulate(Channel.B)
            } else if (msg.what == MSG_CHECK_STIMEULATE_AB) {
                startStimulate(Channel.AB)
            }
        }
    }

    // Polls the work state while commands are pending
    private val queryRunnable = object : Runnable {

        // Reschedules itself every 250 ms and stops by itself once the queue is empty.
        override fun run() {
            if (isDestroy) return
            if (commandQueue.isEmpty()) return
            iMachine.queryWorkState()
            queryHandler.postDelayed(this, delayPredicate)
        }
    }

    /**
     * startEmg posts this runnable again, so the start command keeps being resent every 200 ms
     * until an enable reply, pauseEmg or stopEmg removes it.
     */
    private val emgCheckRunnable = Runnable {
        if (isDestroy) return@Runnable
        startEmg()
    }

    // Feeds zero EMG values every 100 ms while the course runs and EMG is off
    private val mockEmg: Runnable = object : Runnable {
        // The loop ends once EMG has been started or the course is no longer started.
        override fun run() {
            if (isDestroy || isStartEmg) return
            if (iMachine.isStart()) {
                iMachine.setEMGWave(0f, 0f, 3)
                queryHandler.postDelayed(this, 100)
            }
        }
    }

    private fun startQueryWorkState() {
        // Removing first keeps a single polling loop running, however often this is called.
        queryHandler.removeCallbacks(queryRunnable)
        queryHandler.postDelayed(queryRunnable, delayPredicate)
    }

    override fun startEmg() {
        iMachine.cmd?.startEmg()
        isStartEmg = true
        // Resend the start command unless the enable reply arrives within 200 ms
        queryHandler.removeCallbacks(emgCheckRunnable)
        queryHandler.postDelayed(emgCheckRunnable, 200)
    }

    override fun pauseEmg() {
        queryHandler.removeCallbacks(emgCheckRunnable)
        iMachine.cmd?.stopEmg()
        isStartEmg = false
    }

    override fun stopEmg() {
        queryHandler.removeCallbacks(emgCheckRunnable)
        iMachine.cmd?.stopEmg()
        isStartEmg = false
    }

    override fun machineStatusOfStimulate(status: Int) {
        // The status argument is not read. Only a started course whose stimulate state is REST
        // switches to EMG: stimulation retries and zero-EMG feeding stop, and StartEmg waits for
        // the next idle report.
        if (iMachine.isStart() && iMachine.currentStimulateState == StimulateState.REST) {
            clearStimulateMessage()
            queryHandler.removeCallbacks(mockEmg)
            addCommand(Command.StartEmg)
            startQueryWorkState()
        }
    }

    override fun machineWorkStatus(aStatus: Int, bStatus: Int) {
        // Queued commands are dropped when the course is not started.
        if (!iMachine.isStart()) {
            if (!commandQueue.isEmpty()) {
                commandQueue.clear()
            }
            return
        }
        // While both channels are busy nothing can be sent, so the commands wait for the next
        // poll.
        if (aStatus != 0 && bStatus != 0) return

        // Loops over a copy, so removing commands inside the loop is allowed. For example, with
        // aStatus 0 and bStatus 1, only StartStimulateA is sent and removed, and any other
        // commands stay queued.
        commandQueue.toList().forEach { command ->
            when (command) {
                Command.StartStimulateA -> {
                    if (aStatus == 0) {
                        startStimulate(Channel.A)
                        commandQueue.remove(command)
                    }
                }
                Command.StartStimulateB -> {
                    if (bStatus == 0) {
                        startStimulate(Channel.B)
                        commandQueue.remove(command)
                    }
                }
                Command.StartStimulateAB -> {
                    if (aStatus == 0 && bStatus == 0) {
                        startStimulate(Channel.AB)
                        commandQueue.remove(command)
                    }
                }
                Command.StartEmg -> {
                    if (aStatus == 0 && bStatus == 0) {
                        startEmg()
                        commandQueue.remove(command)
                    }
                }
                else -> {
                }
            } // end when
        }
        KLog.d("onWorkStatus", "$aStatus---$bStatus")
    }


    private fun startStimulate(channel: Channel) {
        // Sends with false as the flag, and replaces any pending retry message for this channel,
        // so at most one retry per channel waits at a time.
        iMachine.startStimulate(channel, false)
        val messageWhat = when (channel) {
            Channel.A -> MSG_CHECK_STIMEULATE_A
            Channel.B -> MSG_CHECK_STIMEULATE_B
            else -> MSG_CHECK_STIMEULATE_AB
        }
        queryHandler.removeMessages(messageWhat)
        queryHandler.sendMessageDelayed(Message.obtain(queryHandler, messageWhat), 500)
    }

    private fun clearStimulateMessage() {
        queryHandler.removeMessages(MSG_CHECK_STIMEULATE_A)
        queryHandler.removeMessages(MSG_CHECK_STIMEULATE_B)
        queryHandler.removeMessages(MSG_CHECK_STIMEULATE_AB)
    }

    override fun stopStimulate(channel: Channel) {
        // Only the retries are cancelled; the channel argument is not used.
        clearStimulateMessage()
    }

    override fun machineFallOffStatus(probe: Int, electrode: Int) {
        KLog.d("onFallOffStatus", "$probe---$electrode")
        // A probe value of 1 is acted on only while mProbeState.isStimulate is true.
        if (probe == 1 && iMachine.mProbeState.isStimulate) {
            if (iMachine.isStart()) iMachine.setLifeCycle(MachineState.PAUSE)
            iMachine.getParam(Channel.A)?.stimulateValue = 0
            iMachine.iCommonListeners.forEach {
                it.courseStimulateValue(Channel.A, 0)
            }
        }
    }

    override fun machineStimulateReply(type: Int, result: Int) {
        // Type 0x13 replies count only while the course is started. All retries are cancelled
        // first, so a result outside 0 to 3 ends retrying for good.
        if (type == 0x13 && iMachine.isStart()) {
            clearStimulateMessage()
            if (result == 0) {
                queryHandler.removeCallbacks(mockEmg)
                queryHandler.post(mockEmg)
            } else if (result == 1) {
                // Results 1, 2 and 3 retry A, B or AB after 100 ms, and the 500 ms loop in
                // startStimulate takes over from there.
                queryHandler.sendMessageDelayed(Message.obtain(queryHandler, MSG_CHECK_STIMEULATE_A), 100)
            } else if (result == 2) {
                queryHandler.sendMessageDelayed(Message.obtain(queryHandler, MSG_CHECK_STIMEULATE_B), 100)
            } else if (result == 0x03) {
                queryHandler.sendMessageDelayed(Message.obtain(queryHandler, MSG_CHECK_STIMEULATE_AB), 100)
            }
        }
    }

    override fun machineEnableEMGWave(type: Int, result: Int) {
        // Any enable reply, whatever its result, stops the resend loop.
        queryHandler.removeCallbacks(emgCheckRunnable)
    }

    override fun machineEMGWave(
            aEmg: Float,
            bEmg: Float,
            isValid: Int
    ) {
        HandlerUtil.mainHandler.post {
            // Samples are kept only while the course is started and not paused, stopped or
            // temporarily paused, and each kept sample advances the EMG countdown.
            if (iMachine.isStart() && !iMachine.isPause() && !iMachine.isStop() && !iMachine.isTempPause) {
                iMachine.emgCountDown()

                val valid = when (isValid) {
                    0 -> EmgValid.AB_VALID
                    1 -> EmgValid.B_VALID
                    2 -> EmgValid.A_VALID
                    else -> EmgValid.AB_INVALID
                }
                tempEmgA = if (aEmg > 2000) 2000f else aEmg
                tempEmgB = if (bEmg > 2000) 2000f else bEmg
                iMachine.iCommonListeners.forEach {
                    it.onEMGValue(tempEmgA, tempEmgB, valid)
                }
            }
        }
    }

    override fun initMachineWrap(param: MachineParam) {
    }

    override fun trigger(channel: Channel) {
        // During a started course, EMG is stopped first and the stimulation request waits in the
        // queue until a poll finds the channel idle. Otherwise, stimulation starts at once with
        // the init-or-pause flag.
        if (iMachine.isStart()) {
            stopEmg()
            when (channel) {
                Channel.A -> {
                    addCommand(Command.StartStimulateA)
                }
                Channel.B -> {
                    addCommand(Command.StartStimulateB)
                }
                else -> {
                    addCommand(Command.StartStimulateAB)
                }
            }
            startQueryWorkState()
        } else {
            iMachine.startStimulate(channel, iMachine.isInitOrPause())
        }
    }

    private fun addCommand(cmd: Command) {
        // Removing before adding moves a repeated command to the end of the queue instead of
        // adding it twice.
        commandQueue.remove(cmd)
        commandQueue.add(cmd)
    }

    override fun destroy() {
        isDestroy = true
        isStartEmg = false
        commandQueue.clear()
        queryHandler.removeCallbacksAndMessages(null)
    }

}
