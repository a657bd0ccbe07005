/*
 * Turns IAM300BCmd operations into fixed byte frames and writes them through the ProtocolManager.
 * Every frame starts 0xaa 0x55, then a group byte (0xf0 or 0x69), a length byte counting the bytes
 * after it, a command code, any payload and a trailing zero. Public methods take the Channel enum,
 * and getChannel maps it to the protocol's integer constants. Start, stop, parameter and intensity
 * frames are wrapped in Cmd objects and handed to CmdHandler. Queries and EMG and fall-off
 * switches are written directly.
 */
package com.welsanex.vm.controler.am300a2

import android.util.Log

import com.welsanex.vm.controler.IAM300BCmd
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.Param
import com.welsanex.vm.protocol.manager.ProtocolManager
import com.welsanex.vm.protocol.writer.CHANNEL_A
import com.welsanex.vm.protocol.writer.CHANNEL_AB
import com.welsanex.vm.protocol.writer.CHANNEL_B
import com.welsanex.vm.protocol.writer.sendCmd
import com.welsanex.vm.protocol.writer.cmd.Cmd
import com.welsanex.vm.protocol.writer.cmd.CmdHandler
import com.lib.common.util.log.KLog

class AM300A2Cmd(val protocolManager: ProtocolManager): IAM300BCmd{

    /**
     * The anonymous Cmd objects below also resolve to this overload, because their own sendCmd
     * takes no arguments.
     */
    fun sendCmd(cmd:ByteArray){
        sendCmd(protocolManager, cmd)
    }

    override fun queryVersion() {
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0xf0.toByte(), 0x02, 0x81.toByte(), 0))
        Log.i("version","发送了查询版本号命令")
    }

    override fun queryDeviceSN() {
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0xf0.toByte(), 0x02, 0x82.toByte(), 0))
    }

    override fun queryBattery() {
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0xf0.toByte(), 0x02, 0x83.toByte(), 0))
    }

    private fun enableEMGWave(isEnable: Boolean) {
        // Code 0x81 turns the EMG wave on and 0x82 turns it off.
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, (if (isEnable) 0x81 else 0x82).toByte(), 0))
    }

    private fun setParamOfMuscleStimulation(frequency: Int, pulseWidth: Int, raiseTime: Float,
                                            stimulateTime: Int, fallTime: Float, restTime: Int, channel: Int) {

        // The length byte 0x0b equals 11, which matches bytes 4 through 14 of the 15-byte frame.
        val cmd = ByteArray(15)
        cmd[0] = 0xaa.toByte()
        cmd[1] = 0x55.toByte()
        cmd[2] = 0x69.toByte()
        cmd[3] = 0x0b.toByte()
        cmd[4] = 0x91.toByte()
        // Frequency and pulse width go low byte first. For example, a frequency of 300 (0x012C)
        // gives 0x2C, then 0x01.
        cmd[5] = (frequency and 0xff).toByte()
        cmd[6] = (frequency shr 8 and 0xff).toByte()
        cmd[7] = (pulseWidth and 0xff).toByte()
        cmd[8] = (pulseWidth shr 8 and 0xff).toByte()
        // Raise and fall times are sent in tenths, so 1.5f becomes 15. toByte keeps only the low 8
        // bits, so values above 25.5 wrap.
        cmd[9] = (raiseTime * 10).toInt().toByte()
        cmd[10] = stimulateTime.toByte()
        cmd[11] = (fallTime * 10).toInt().toByte()
        cmd[12] = restTime.toByte()
        cmd[13] = channel.toByte()
        cmd[14] = 0.toByte()
        sendCmd(cmd)
    }

    fun queryParamOfMuscleStimulation() {
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, 0x9d.toByte(), 0))
    }

    private fun setIntensityOfStimulation(level: Int, stimulateTime: Int, channel: Int) {
        // Level, time and channel take one byte each, so values above 255 keep only their low 8
        // bits.
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x05, 0x92.toByte(), level.toByte(), stimulateTime.toByte(), channel.toByte(), 0.toByte()))
    }

    fun queryIntensityOfStimulation() {
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, 0x9e.toByte(), 0))
    }

    fun startStimulate(channel: Int, isExpModel: Boolean) {
        // Experience mode sends 0, and normal mode sends 1.
        val exp = if (isExpModel) { 0 } else { 1 }
        // The frame is handed to CmdHandler inside a Cmd instead of being written directly.
        CmdHandler.sendCmd(object : Cmd(){
            override fun sendCmd() {
                sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x04, 0x93.toByte(), channel.toByte(), exp.toByte(), 0.toByte()))
            }
        })
    }

    fun stopStimulate(channel: Int) {
        CmdHandler.sendCmd(object : Cmd(){
            override fun sendCmd() {
                sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x03, 0x95.toByte(), channel.toByte(), 0))
            }
        })
    }

    fun queryWorkStatus() {
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, 0x96.toByte(), 0))
        Log.i("workStatus","发送下位机工作命令")
    }

    fun stimulateExperienceMode(start: Boolean) {
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x03, 0xb4.toByte(), (if (start) 1 else 0).toByte(), 0))
    }

    override fun startEmg() {
        enableEMGWave(true)
    }

    override fun stopEmg() {
        enableEMGWave(false)
    }

    override fun startStimulate(channel: Channel, isExpModel: Boolean) {
        KLog.d("trigger","$channel---$isExpModel")
        // Maps the enum to its integer constant and calls the Int overload.
        startStimulate(getChannel(channel), isExpModel)
    }

    override fun stopStimulate(channel: Channel) {
        stopStimulate(getChannel(channel))
    }

    private fun getChannel(channel: Channel): Int{
        return when(channel){
            Channel.A -> CHANNEL_A
            Channel.B -> CHANNEL_B
            Channel.AB -> CHANNEL_AB
        }
    }

    override fun setCourseParam(
        params: List<Param>,
        sendParam: Boolean,
        isExpModel: Boolean
    ) {
        // Sends one parameter frame per entry, each on that entry's own channel. An empty list
        // sends nothing.
        params.forEachIndexed { index, param ->
            setParam(param, getChannel(param.channel), isExpModel)
        }
    }

    private fun setParam(param: Param, channel: Int, isExpModel: Boolean){
        CmdHandler.sendCmd(object : Cmd(){
            override fun sendCmd() {
                // In experience mode the raise time is fixed at 0.5f, which goes out as the byte
                // 5, whatever the parameter holds.
                setParamOfMuscleStimulation(param.feq,param.pulse,
                    if(isExpModel) 0.5f else param.raseTime,param.stimulTime,param.fallTime,param.restTime, channel)
            }
        })
    }

    override fun setStimulateValue(value: Int, channel: Channel, stimulateTime: Int) {
        CmdHandler.sendCmd(object : Cmd(){
            override fun sendCmd() {
                setIntensityOfStimulation(value, stimulateTime,getChannel(channel))
            }
        })
        // Logs once the intensity Cmd has been handed to CmdHandler.
        KLog.d("trigger",value.toString() + " + " + channel.toString())
    }

    override fun queryWorkState() {
        // Code 0x9c is separate from the 0x96 that queryWorkStatus sends.
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, 0x9c.toByte(), 0))
    }

    override fun startCheckOffState() {
        enableCheckOffState(true)
    }

    override fun stopCheckOffState() {
        enableCheckOffState(false)
    }

    private fun enableCheckOffState(isEnable: Boolean) {
        // A payload of 1 enables fall-off checking, and 0 disables it.
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x03, 0x84.toByte(), (if (isEnable) 1 else 0).toByte(), 0))
    }

}
