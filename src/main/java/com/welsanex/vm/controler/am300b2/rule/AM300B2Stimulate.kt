/*
 * Implements IRule for timed stimulation and for electrode fall-off reports. start seeds a due
 * tick per channel. stimulate(time) compares each tick with those values, lowers a channel's due
 * tick by one full cycle when it fires, and starts every due channel in one startStimulate call.
 * Because each new due tick is below the previous one, the schedule is only hit again if time
 * moves downward. Fall-off reports pause a running machine, zero the affected intensities and tell
 * the listeners.
 */
package com.welsanex.vm.controler.am300b2.rule

import com.welsanex.vm.controler.machine.IMachine2
import com.welsanex.vm.controler.machine.IRule
import com.welsanex.vm.controler.machine.MachineState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.ParamType
import com.lib.common.util.log.KLog

class AM300B2Stimulate(val iMachine: IMachine2) : IRule{

    override fun stopTimer() {}

    /**
     * Each channel first fires after its rest time: with currentTime 600 and restTime 10, the
     * first due tick is 590. An AB param sets both channels to the same tick.
     */
    override fun start() {
        iMachine.param?.params?.forEach {
            when(it.channel){
                Channel.A -> nextStimulateA = iMachine.currentTime - it.restTime
                Channel.B -> nextStimulateB = iMachine.currentTime - it.restTime
                Channel.AB -> { nextStimulateA = iMachine.currentTime - it.restTime; nextStimulateB = nextStimulateA }
                else -> {}
            }
        }
    }

    override fun machineStimulateReply(type: Int, result: Int) {
        super.machineStimulateReply(type, result)
        // Successful reply of type 19 resets the fall-off status in stimulation modes
        if (type == 19 && result == 0) {
            // Only the two stimulation modes reset the fall-off status; other param types keep it
            // after this reply.
            if (iMachine.param?.paramType == ParamType.Stimulate_Single || iMachine.param?.paramType == ParamType.Stimulate_Double) {
                iMachine.setOnFallStatus(0, 0)
            }
        }
    }

    override fun machineFallOffStatus(probe: Int, electrode: Int) {
        KLog.d("onFallOffStatus", "$probe---$electrode")
        // Probe 0 is ignored, 1 concerns A, 2 concerns B, and any other value concerns both
        // channels.
        when (probe) {
            0 -> {}
            1 -> {
                if(iMachine.isStart()){
                    iMachine.setLifeCycle(MachineState.PAUSE)
                }
                var theChannel = Channel.A
                iMachine.getParam(Channel.A)?.stimulateValue = 0
                // In Stimulate_Double, a report on A also zeroes B, and the listeners are told AB
                // rather than A.
                if (iMachine.param?.paramType == ParamType.Stimulate_Double) {
                    theChannel = Channel.AB
                    iMachine.getParam(Channel.B)?.stimulateValue = 0
                }
                iMachine.iCommonListeners.forEach {
                    it.courseStimulateValue(theChannel, 0)
                }
            }
            2 -> {
                // In Stimulate_Single a report on B does not pause the machine; B's value is still
                // zeroed and listeners are told.
                if(iMachine.param?.paramType == ParamType.Stimulate_Single){

                }else if (iMachine.isStart()) {
                    iMachine.setLifeCycle(MachineState.PAUSE)
                }
                var theChannel = Channel.B
                iMachine.getParam(Channel.B)?.stimulateValue = 0
                if (iMachine.param?.paramType == ParamType.Stimulate_Double) {
                    theChannel = Channel.AB
                    iMachine.getParam(Channel.A)?.stimulateValue = 0
                }
                iMachine.iCommonListeners.forEach {
                    it.courseStimulateValue(theChannel, 0)
                }
            }
            else -> {
                // Any probe value other than 0, 1 or 2 pauses a running machine, zeroes every
                // param and reports AB as 0 to the listeners.
                if(iMachine.isStart()){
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

    /**
     * Due ticks per channel, set by start and lowered by one cycle each time that channel fires.
     */
    private var nextStimulateA = 0
    private var nextStimulateB = 0
    override fun stimulate(time: Int) {
        // A tick of 0 never fires.
        if (time == 0) {
            return
        }
        var stimulateChannel: Channel? = null
        // A channel that is not due is skipped; the due ones still start.
        iMachine.param?.params?.forEach {
            // A param whose stimulateValue is 0, for example after a fall-off, never fires, and
            // its due tick is not advanced either.
            if (it.stimulateValue > 0) {
                when (it.channel) {
                    Channel.A -> {
                        // Fires only on an exact match with the due tick and while time still
                        // exceeds stimulTime. With stimulTime 10, raseTime 2, fallTime 2 and
                        // restTime 5, the cycle is 19, so a firing at 590 sets the next due tick
                        // to 571.
                        if (time == nextStimulateA && time > it.stimulTime) {
                            nextStimulateA -= (it.stimulTime + it.raseTime + it.fallTime + it.restTime).toInt()
                            // If B was already chosen earlier on this tick, the two merge into AB;
                            // the B branch below does the same when A came first.
                            stimulateChannel = if (stimulateChannel == Channel.B) Channel.AB else Channel.A
                        } else {
                            return@forEach
                        }
                    }
                    Channel.B -> {
                        if (time == nextStimulateB && time > it.stimulTime) {
                            nextStimulateB -= (it.stimulTime + it.raseTime + it.fallTime + it.restTime).toInt()
                            stimulateChannel = when (stimulateChannel) {
                                Channel.A -> {
                                    Channel.AB
                                }
                                else -> {
                                    Channel.B
                                }
                            }

                        } else {
                            return@forEach
                        }
                    }
                    Channel.AB -> {
                        // An AB param fires only when both due ticks equal time, and then it
                        // advances both by the same cycle.
                        if (time == nextStimulateA && time > it.stimulTime) {
                            if (time == nextStimulateB) {
                                nextStimulateA -= (it.stimulTime + it.raseTime + it.fallTime + it.restTime).toInt()
                                nextStimulateB -= (it.stimulTime + it.raseTime + it.fallTime + it.restTime).toInt()
                                stimulateChannel = Channel.AB
                            } else {
                                return@forEach
                            }
                        } else {
                            return@forEach
                        }
                    }
                    else -> {}
                }
            }
        }
        if (stimulateChannel != null)
        {
            // A single start covers every due channel on this tick, and false is passed as the
            // second argument.
            iMachine.startStimulate(stimulateChannel!!, false);
        }
    }

    override fun trigger(channel: Channel) {
        iMachine.startStimulate(channel, iMachine.isInitOrPause())
    }

    override fun initMachineWrap(param: MachineParam) {}
}
