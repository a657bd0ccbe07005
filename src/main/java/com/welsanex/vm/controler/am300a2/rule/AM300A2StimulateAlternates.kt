/*
 * Alternates stimulation between channels A and B on one shared schedule. start puts A first and
 * seeds the schedule 5 below the current time. Each stimulate call whose time matches the schedule
 * fires the current channel, lowers the schedule by that channel's active time and hands over to
 * the other channel. Active time is stimulTime + raseTime + fallTime, with no rest. The fall
 * status is reset on a type 19 success reply whatever the param type.
 */
package com.welsanex.vm.controler.am300a2.rule

import com.welsanex.vm.controler.machine.IMachine2
import com.welsanex.vm.controler.machine.IRule
import com.welsanex.vm.controler.machine.MachineState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.MachineParam

class AM300A2StimulateAlternates(val iMachine: IMachine2) : IRule {

    /**
     * Single time value at which the next alternating fire is due.
     */
    private var nextStimulate = 0 // 下一次的电刺激时间
    /**
     * Channel to fire next; it flips after each fire.
     */
    private var stimulateChannel = Channel.A // 交替使用的通道


    override fun stimulate(time: Int) {

        //      开启电刺激
        if (time == 0) {
            return
        }
        var aActiveTime = 0
        var bActiveTime = 0
        // An AB param sets both active times, and later params overwrite earlier ones for the same
        // channel.
        iMachine.param?.params?.forEach {
            val activeTime = (it.stimulTime + it.raseTime + it.fallTime).toInt()
            if (it.channel == Channel.A) {
                aActiveTime = activeTime
            } else if (it.channel == Channel.B) {
                bActiveTime = activeTime
            } else {
                aActiveTime = activeTime
                bActiveTime = activeTime
            }
        }
        // Both channels need a positive active time, otherwise nothing fires.
        if (!(aActiveTime > 0 && bActiveTime > 0)) {
            return
        }
        var startChannel: Channel? = null
        when (stimulateChannel) {
            Channel.A -> {
                if (time != nextStimulate) { // 还不到下一次就刺激时间
                    return
                }

                // After A fires, the schedule drops by A's active time and B is next. With
                // aActiveTime 12, bActiveTime 8 and a start at 95, A fires at 95, B at 83, A at 75.
                if (time > aActiveTime) {
                    nextStimulate -= aActiveTime
                    startChannel = Channel.A
                    stimulateChannel = Channel.B
                } else {
                    return
                }
            }
            Channel.B -> {
                if (time != nextStimulate) { // 还不到下一次就刺激时间
                    return
                }

                // As with A, B fires only while time is above its active time, then the schedule
                // drops by B's active time and A is next.
                if (time > bActiveTime) {
                    nextStimulate -= bActiveTime
                    startChannel = Channel.B
                    stimulateChannel = Channel.A
                } else {
                    return
                }
            }
            else -> {
                startChannel = Channel.AB
            }
        }
        iMachine.startStimulate(startChannel!!, false)
    }

    override fun trigger(channel: Channel) {
        iMachine.startStimulate(channel, iMachine.isInitOrPause())
    }


    override fun start() {
        stimulateChannel = Channel.A
        // The schedule is seeded only when an A param exists, otherwise it keeps its earlier
        // value.
        if (iMachine.getParam(Channel.A) != null) {
            nextStimulate = (iMachine.currentTime - 5)
        }
    }

    override fun machineStimulateReply(
        type: Int,
        result: Int
    ) {
        super.machineStimulateReply(type, result)
        // A reply of type 19 with result 0 resets the fall status for every param type.
        if (type == 19 && result == 0) {
            iMachine.setOnFallStatus(0, 0)
        }
    }


    override fun initMachineWrap(param: MachineParam) {

    }


    override fun machineFallOffStatus(probe: Int, electrode: Int) {
        // Probe 1 zeroes A, probe 2 zeroes B, and any value other than 0 zeroes all params and
        // reports AB; each case first pauses a started machine.
        when (probe) {
            0 -> {
            }
            1 -> {
                if (iMachine.isStart()) {
                    iMachine.setLifeCycle(MachineState.PAUSE)
                }
                iMachine.getParam(Channel.A)?.stimulateValue = 0

                iMachine.iCommonListeners.forEach {
                    it.courseStimulateValue(Channel.A, 0)
                }
            }
            2 -> {
                if (iMachine.isStart()) {
                    iMachine.setLifeCycle(MachineState.PAUSE)
                }
                iMachine.getParam(Channel.B)?.stimulateValue = 0

                iMachine.iCommonListeners.forEach {
                    it.courseStimulateValue(Channel.B, 0)
                }
            }
            else -> {
                if (iMachine.isStart()) {
                    iMachine.setLifeCycle(MachineState.PAUSE)
                }
                iMachine.param?.params?.forEach {
                    it.stimulateValue = 0
                }

                iMachine.iCommonListeners.forEach {
                    it.courseStimulateValue(Channel.AB, 0)
                }
            }
        }

    }

    override fun stopTimer() {

    }
}
