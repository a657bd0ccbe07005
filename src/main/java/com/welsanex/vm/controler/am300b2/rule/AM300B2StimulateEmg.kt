/*
 * Coordinates when stimulation and EMG capture start on an IMachine2, driven by the IRule
 * callbacks. A trigger while running stops EMG and queues a start command, then a 250 ms poll asks
 * for the work state until the queue is empty. machineWorkStatus drains each command whose
 * channels report 0. Each stimulation start arms a 500 ms retry that repeats until a type-19 reply
 * or a REST status clears it. All timers share one main-looper handler, and destroy raises a flag
 * that the handler and its runnables check before acting.
 */
package com.welsanex.vm.controler.am300b2.rule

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

class AM300B2StimulateEmg(val iMachine: IMachine2) : IRule {

    private var isDestroy = false
    /**
     * Set true only by startEmg and false by pauseEmg, stopEmg and destroy; mockEmg feeds zero
     * waves only while this is false.
     */
    private var isStartEmg = false // 是否开启肌电
    private var tempEmgA = 0F
    private var tempEmgB = 0F

    /**
     * Message ids pick the channel to retry; removing by id before sending keeps at most one
     * pending retry per channel.
     */
    private val MSG_CHECK_STIMEULATE_A = 100
    private val MSG_CHECK_STIMEULATE_B = 101
    private val MSG_CHECK_STIMEULATE_AB = 102

    /**
     * Holds start requests that wait for their channels to go idle; addCommand keeps each command
     * in it at most once.
     */
    private val commandQueue: ArrayDeque<Command> = ArrayDeque()
    private val delayPredicate = 250L // 毫秒
    private val queryHandler = object : Handler(Looper.getMainLooper()) {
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

    /**
     * Reposts itself every 250 ms and ends on its own once the queue is empty or the rule is
     * destroyed.
     */
    private val queryRunnable = object : Runnable {
        override fun run() {
            if (isDestroy) return
            if (commandQueue.isEmpty()) return
            iMachine.queryWorkState()
            queryHandler.postDelayed(this, delayPredicate)
        }
    }

    private fun startQueryWorkState() {
        // Removing first stops repeated calls from starting parallel polling chains.
        queryHandler.removeCallbacks(queryRunnable)
        queryHandler.postDelayed(queryRunnable, delayPredicate)
    }

    /**
     * Cancels every pending retry, poll and zero-wave post, but leaves the flags and queue as they
     * are.
     */
    override fun stopTimer() {
        queryHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Calls startEmg, which reposts this runnable, so the start command is resent every 200 ms
     * until machineEnableEMGWave, pauseEmg or stopEmg removes it.
     */
    private val emgCheckRunnable = Runnable {
        if (isDestroy) return@Runnable
        startEmg()
    }

    override fun startEmg() {
        iMachine.cmd?.startEmg()
        isStartEmg = true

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
        // Only while running and in REST: stimulation retries and the zero-wave feed are
        // cancelled, and EMG start is queued until the channels report idle.
        if (iMachine.isStart() && iMachine.currentStimulateState == StimulateState.REST) {
            clearStimulateMessage()
            queryHandler.removeCallbacks(mockEmg)

            addCommand(Command.StartEmg)
            startQueryWorkState()
        }
    }

    override fun initMachineWrap(param: MachineParam) {
    }

    override fun machineWorkStatus(aStatus: Int, bStatus: Int) {
        // Commands are dropped while not started, so they cannot fire after a later start.
        if (!iMachine.isStart()) {
            if (commandQueue.isNotEmpty()) {
                commandQueue.clear()
            }

            return
        }

        // 两个通道都在刺激中，不用处理
        if (aStatus != 0 && bStatus != 0) return

        // The iterator allows removal during the loop. For example, with aStatus 0 and bStatus 5,
        // only StartStimulateA runs and leaves the queue; B, AB and StartEmg wait.
        val iterator = commandQueue.iterator()
        while (iterator.hasNext()) {
            val command = iterator.next()
            when (command) {
                Command.StartStimulateA -> if (aStatus == 0) {
                    startStimulate(Channel.A)
                    iterator.remove()
                }
                Command.StartStimulateB -> if (bStatus == 0) {
                    startStimulate(Channel.B)
                    iterator.remove()
                }
                Command.StartStimulateAB -> if (aStatus == 0 && bStatus == 0) {
                    startStimulate(Channel.AB)
                    iterator.remove()
                }
                Command.StartEmg -> if (aStatus == 0 && bStatus == 0) {
                    startEmg()
                    iterator.remove()
                }
                else ->{}
            }
        }

        KLog.d("onWorkStatus", "$aStatus---$bStatus")
    }

    private fun startStimulate(channel: Channel) {
        iMachine.startStimulate(channel, false)

        // Any channel other than A or B uses the AB retry id.
        val msgId = when (channel) {
            Channel.A -> MSG_CHECK_STIMEULATE_A
            Channel.B -> MSG_CHECK_STIMEULATE_B
            else -> MSG_CHECK_STIMEULATE_AB
        }

        queryHandler.removeMessages(msgId)
        // If nothing clears this message, handleMessage calls startStimulate again, which rearms
        // it, so the retry repeats every 500 ms.
        queryHandler.sendMessageDelayed(Message.obtain(queryHandler, msgId), 500)
    }

    private fun clearStimulateMessage() {
        queryHandler.removeMessages(MSG_CHECK_STIMEULATE_A)
        queryHandler.removeMessages(MSG_CHECK_STIMEULATE_B)
        queryHandler.removeMessages(MSG_CHECK_STIMEULATE_AB)
    }

    override fun stopStimulate(channel: Channel) {
        clearStimulateMessage()
    }

    override fun machineFallOffStatus(probe: Int, electrode: Int) {
        // For probe values 1 or 3, and only if the probe state reports stimulation, a running
        // machine is paused and channel A's stimulate value is set to 0 and sent to listeners;
        // electrode is not used.
        if (probe == 1 || probe == 3) {
            if (iMachine.mProbeState.isStimulate) {
                if (iMachine.isStart()) {
                    iMachine.setLifeCycle(MachineState.PAUSE)
                }

                iMachine.getParam(Channel.A)?.stimulateValue = 0
                iMachine.iCommonListeners.forEach {
                    it.courseStimulateValue(Channel.A, 0)
                }
            }
        }
    }

    override fun machineStimulateReply(type: Int, result: Int) {
        // Only type 19 replies while started are handled. Pending retries are cleared first, then
        // result 0 starts the zero-wave feed and results 1, 2 and 3 retry A, B or AB after 100 ms;
        // any other result leaves nothing pending.
        if (type == 19) {
            if (iMachine.isStart()) {
                clearStimulateMessage()
                val status = result
                if (status == 0) {
                    queryHandler.removeCallbacks(mockEmg)
                    queryHandler.post(mockEmg)
                } else if (status == 1) {
                    queryHandler.sendMessageDelayed(
                        Message.obtain(queryHandler, MSG_CHECK_STIMEULATE_A),
                        100
                    )
                } else if (status == 2) {
                    queryHandler.sendMessageDelayed(
                        Message.obtain(queryHandler, MSG_CHECK_STIMEULATE_B),
                        100
                    )
                } else if (status == 3) {
                    queryHandler.sendMessageDelayed(
                        Message.obtain(queryHandler, MSG_CHECK_STIMEULATE_AB),
                        100
                    )
                }
            }
        }
    }

    // EMG 开启返回
    override fun machineEnableEMGWave(type: Int, result: Int) {
        // The reply ends the startEmg resend loop.
        queryHandler.removeCallbacks(emgCheckRunnable)
    }

    private val mockEmg = object : Runnable {
        override fun run() {
            if (isDestroy) return
            // Sends a zero A and B wave with flag 3 every 100 ms until EMG is started or the
            // machine leaves the started state.
            if (!isStartEmg && iMachine.isStart()) {
                iMachine.setEMGWave(0f, 0f, 3)
                queryHandler.postDelayed(this, 100)
            }
        }
    }

    override fun machineEMGWave(aEmg: Float, bEmg: Float, isValid: Int) {
        val it = HandlerUtil.getMainHandler()
        // The state checks run when the posted block executes on the main handler, not when the
        // wave arrives.
        it.post {
            if (!iMachine.isStart() || iMachine.isPause() || iMachine.isStop() || iMachine.isTempPause) {
                return@post
            }

            iMachine.emgCountDown()
            // 有效
            val emgValid = when (isValid) {
                // isValid 0 means both channels are valid, 1 only A, 2 only B; any other value
                // marks both invalid.
                0 -> EmgValid.AB_VALID
                1 -> EmgValid.A_VALID
                2 -> EmgValid.B_VALID
                else -> EmgValid.AB_INVALID
            }

            // Values are capped at 2000 only from above: 2500 becomes 2000, and negative values
            // pass through unchanged.
            tempEmgA = if (aEmg > 2000F) 2000F else aEmg
            tempEmgB = if (bEmg > 2000F) 2000F else bEmg

            iMachine.iCommonListeners.forEach {
                it.onEMGValue(tempEmgA, tempEmgB, emgValid)
            }
        }
    }

    override fun trigger(channel: Channel) {
        if (iMachine.isStart()) {
            // While started, EMG is stopped and the stimulation waits in the queue for the poll to
            // report the channel idle; otherwise it starts at once.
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
        // Remove then add moves a repeat to the end: queue [StartStimulateA, StartEmg] plus
        // StartStimulateA becomes [StartEmg, StartStimulateA].
        commandQueue.remove(cmd)
        commandQueue.add(cmd)
    }

    override fun destroy() {
        // The flag makes the handler callbacks return early if they still run after the queue and
        // all pending posts are cleared.
        isDestroy = true
        isStartEmg = false

        commandQueue.clear()
        queryHandler.removeCallbacksAndMessages(null)
    }
}
