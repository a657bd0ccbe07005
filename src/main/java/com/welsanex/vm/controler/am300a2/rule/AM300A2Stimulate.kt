/*
 * Schedules stimulation for channels A and B. The time passed to stimulate is compared with one
 * next-fire value per channel, and these values only ever move downward. start seeds each value
 * from the current time minus the param's restTime. A due channel fires and its schedule drops by
 * one full cycle. A and B firing in the same call are merged into a single AB start. trigger
 * starts a channel at once, and fall-off reports pause a running machine, zero the affected
 * stimulation values and notify listeners.
 */
package com.welsanex.vm.controler.am300a2.rule

import com.welsanex.vm.controler.machine.IMachine2
import com.welsanex.vm.controler.machine.IRule
import com.welsanex.vm.controler.machine.MachineState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.Param
import com.welsanex.vm.param.ParamType

class AM300A2Stimulate(
    val iMachine: IMachine2
) : IRule {

    /**
     * Time at which channel A is next due; set by start and lowered by each A or AB cycle.
     */
    private var nextStimulateA = 0 // 下一次的电刺激时间
    /**
     * Time at which channel B is next due; set by start and lowered by each B or AB cycle.
     */
    private var nextStimulateB = 0

    override fun stimulate(time: Int) {

        //      开启电刺激
        if (time == 0) {
            // A time of 0 never fires anything.
            return
        }
        var startTemp: Channel? = null
        // Params with a stimulateValue of 0 or less are skipped, so a channel zeroed by a fall-off
        // report stops firing here.
        iMachine.param?.params?.forEach { param: Param ->
            if (param.stimulateValue > 0) {
                when (param.channel) {
                    Channel.A -> {
                        if (time != nextStimulateA) {
                            // Not due: this param is skipped, the others are still checked.
                            return@forEach
                        }

                        // A channel fires only while time is above its stimulTime. A cycle is
                        // stimulTime + raseTime + fallTime + restTime, so with 10, 2, 2 and 6 and
                        // a schedule at 100, A fires at 100 and is next due at 80.
                        if (time > param.stimulTime) {
                            nextStimulateA -= (param.stimulTime + param.raseTime + param.fallTime + param.restTime)
                                .toInt()
                            // If B has already fired in this pass, the start becomes AB.
                            startTemp = if (startTemp == Channel.B) {
                                Channel.AB
                            } else {
                                Channel.A
                            }
                        } else {
                            return@forEach
                        }
                    }
                    Channel.B -> {
                        if (time != nextStimulateB) {
                            return@forEach
                        }
                        if (time > param.stimulTime) {
                            nextStimulateB -= (param.stimulTime + param.raseTime + param.fallTime + param.restTime)
                                .toInt()
                            // If A has already fired in this pass, the start becomes AB.
                            startTemp = if (startTemp == Channel.A) {
                                Channel.AB
                            } else {
                                Channel.B
                            }
                        } else {
                            return@forEach
                        }
                    }
                    // An AB param needs both schedules to match before either is moved.
                    Channel.AB -> {

                        if (time != nextStimulateA || time != nextStimulateB) {
                            return@forEach
                        }
                        // Only the stimulTime check gates the AB case, and once it passes both
                        // schedules drop by the same cycle, keeping them equal.
                        if (time > param.stimulTime) {
                            nextStimulateA -= (param.stimulTime + param.raseTime + param.fallTime + param.restTime)
                                .toInt()
                        } else {
                            return@forEach
                        }
                        nextStimulateB -= (param.stimulTime + param.raseTime + param.fallTime + param.restTime)
                            .toInt()
                        startTemp = Channel.AB
                    }
                    else -> {
                    }
                }
            }
        }
        // At most one startStimulate call is made per tick, with false as its second argument,
        // unlike trigger.
        if (startTemp != null) {
            iMachine.startStimulate(startTemp!!, false)
        }
    }

    override fun trigger(channel: Channel) {
        // Manual starts bypass the schedule and pass isInitOrPause as the second argument.
        iMachine.startStimulate(channel, iMachine.isInitOrPause())
    }


    /**
     * Each channel's first stimulation is set restTime below the current time. An AB param sets
     * both schedules.
     */
    override fun start() {
        // When several params share a channel, the last one in the list decides that channel's
        // schedule.
        iMachine.param?.params?.forEach { param: Param ->
            when (param.channel) {
                Channel.A -> {
                    nextStimulateA = (iMachine.currentTime - param.restTime)
                }
                Channel.B -> {
                    nextStimulateB = (iMachine.currentTime - param.restTime)

                }
                Channel.AB -> {
                    nextStimulateA = (iMachine.currentTime - param.restTime)
                    nextStimulateB = nextStimulateA
                }
                else -> {
                }
            }
        }
    }

    override fun machineStimulateReply(
        type: Int,
        result: Int
    ) {
        super.machineStimulateReply(type, result)
        // A reply of type 19 with result 0 resets the fall status to 0, 0, but only in
        // Stimulate_Single or Stimulate_Double mode.
        if (type == 19 && result == 0) {
            if (iMachine.param?.paramType == ParamType.Stimulate_Single || iMachine.param?.paramType == ParamType.Stimulate_Double) {
                iMachine.setOnFallStatus(0, 0)
            }
        }
    }

    override fun machineFallOffStatus(probe: Int, electrode: Int) {
        // Probe 0 changes nothing, 1 and 2 handle A and B, and any other value zeroes every param
        // and reports AB to listeners.
        when (probe) {
            0 -> {
            }
            1 -> {
                // Only a started machine is paused, and the stimulation value is zeroed in every
                // case.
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


    override fun initMachineWrap(param: MachineParam) {

    }


    override fun stopTimer() {

    }
}
