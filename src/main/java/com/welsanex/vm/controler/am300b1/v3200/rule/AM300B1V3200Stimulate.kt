/*
 * Decides on each tick whether stimulation fires on channel A, channel B or both, and reacts to
 * the probe falling off. start seeds one next-fire time per channel from the machine's current
 * time. stimulate is then called with the remaining time and fires a channel when that time equals
 * its next-fire value, then lowers the value by one full cycle. Channels that are due on the same
 * tick are merged into one AB call.
 */
package com.welsanex.vm.controler.am300b1.v3200.rule

import com.welsanex.vm.controler.machine.IMachine2
import com.welsanex.vm.controler.machine.IRule
import com.welsanex.vm.controler.machine.MachineState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.ParamType

class AM300B1V3200Stimulate(val iMachine: IMachine2) : IRule {

    /**
     * These are the remaining-time values at which channels A and B fire next; they only have
     * meaning after start has set them.
     */
    private var nextStimulateA: Int = 0
    private var nextStimulateB: Int = 0

    override fun initMachineWrap(param: MachineParam) {
    }

    override fun stopTimer() {
    }

    override fun machineStimulateReply(type: Int, result: Int) {
        super.machineStimulateReply(type, result)
        // 开启刺激
        if (type == 0x13 && result == 0) {
            // After a reply of type 0x13 with result 0, the single and double stimulation
            // parameter types have their fall-off status reset to 0, 0.
            if (iMachine.param?.paramType == ParamType.Stimulate_Single || iMachine.param?.paramType == ParamType.Stimulate_Double) iMachine.setOnFallStatus(
                0,
                0
            )
        }
    }

    override fun machineFallOffStatus(probe: Int, electrode: Int) {
        // Only a probe value of 1 is acted on: a started course is paused, channel A's stimulate
        // value is set to 0, and listeners are told the new value.
        if (probe == 1) {
            if (iMachine.isStart()) iMachine.setLifeCycle(MachineState.PAUSE)
            iMachine.getParam(Channel.A)?.stimulateValue = 0
            iMachine.iCommonListeners.forEach {
                it.courseStimulateValue(Channel.A, 0)
            }
        }
    }

    override fun stimulate(time: Int) {
        // A time of 0 never fires anything.
        if (time == 0) return
        var nextChannel: Channel? = null

        // 循环一遍，确那些通道刺激

        iMachine.param?.params?.forEach { p ->
            if (p.stimulateValue > 0) {
                when (p.channel) {
                    Channel.A -> {
                        // The channel fires only when the tick equals its next-fire value and more
                        // than stimulTime remains. The next-fire value then drops by stimulTime +
                        // raseTime + fallTime + restTime; for example 5+1+1+3 = 10, so a channel
                        // due at 58 is next due at 48.
                        if (time == nextStimulateA && time > p.stimulTime) {
                            nextStimulateA -= (p.stimulTime + p.raseTime + p.fallTime + p.restTime).toInt()
                            // If B was already chosen on this tick, the result becomes AB.
                            nextChannel = if (nextChannel == Channel.B) Channel.AB else Channel.A
                        } else {
                            // Not due: this param is skipped, the others are still checked.
                            return@forEach
                        }
                    }
                    Channel.B -> {
                        if (time == nextStimulateB && time > p.stimulTime) {
                            nextStimulateB -= (p.stimulTime + p.raseTime + p.fallTime + p.restTime).toInt()
                            nextChannel = if (nextChannel == Channel.A) Channel.AB else Channel.B
                        } else {
                            return@forEach
                        }
                    }
                    Channel.AB -> {
                        // An AB param fires only when both counters equal this tick, and it moves
                        // both counters by the same cycle.
                        if (time == nextStimulateA && time == nextStimulateB && time > p.stimulTime) {
                            nextStimulateA -= (p.stimulTime + p.raseTime + p.fallTime + p.restTime).toInt()
                            nextStimulateB -= (p.stimulTime + p.raseTime + p.fallTime + p.restTime).toInt()
                            nextChannel = Channel.AB
                        } else {
                            return@forEach
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // There is at most one startStimulate call per tick, made with the merged channel and
        // false as the flag.
        nextChannel?.let {
            iMachine.startStimulate(it, false)
        }
    }

    override fun trigger(channel: Channel) {
        // A manual trigger passes, as the flag, whether the machine is in the init or pause state.
        iMachine.startStimulate(channel, iMachine.isInitOrPause())
    }

    /**
     * First firing is when the countdown reaches currentTime minus 2. AB params set both
     * counters.
     */
    override fun start() {
        iMachine.param?.params?.forEach { p ->
            when (p.channel) {
                Channel.A -> {
                    nextStimulateA = iMachine.currentTime - 2
                }
                Channel.B -> {
                    nextStimulateB = iMachine.currentTime - 2
                }
                Channel.AB -> {
                    nextStimulateA = iMachine.currentTime - 2
                    nextStimulateB = iMachine.currentTime - 2
                }
                else -> {
                }
            }
        }
    }

}
