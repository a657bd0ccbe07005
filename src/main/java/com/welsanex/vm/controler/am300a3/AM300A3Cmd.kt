/*
 * Builds byte frames for the AM300 device and writes them through the shared protocolManager,
 * implementing IAM300BCmd on top of a few private frame builders. Every frame starts with 0xAA
 * 0x55, then a group byte (0xF0 for version, SN and battery; 0x69 for everything else), a byte
 * counting the bytes after it, a command code, its payload and a final 0. Queries and enable or
 * disable frames are written at once, while stimulation start and stop, parameter and intensity
 * frames are wrapped in Cmd objects handed to CmdHandler. Public methods that take a Channel map
 * it to the wire constants through getChannel.
 */
package com.welsanex.vm.controler.am300a3

import android.util.Log
import com.welsanex.vm.controler.IAM300BCmd
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.Param
import com.welsanex.vm.param.Wave
import com.welsanex.vm.protocol.manager.ProtocolManager
import com.welsanex.vm.protocol.writer.CHANNEL_A
import com.welsanex.vm.protocol.writer.CHANNEL_AB
import com.welsanex.vm.protocol.writer.CHANNEL_B
import com.welsanex.vm.protocol.writer.cmd.Cmd
import com.welsanex.vm.protocol.writer.cmd.CmdHandler
import com.welsanex.vm.protocol.writer.sendCmd
import com.lib.common.util.log.KLog

class AM300A3Cmd(val protocolManager: ProtocolManager) : IAM300BCmd {

    /**
     * Every frame in this class goes out through here to the top-level sendCmd with
     * protocolManager, so callers must already have set the length byte and the trailing 0.
     */
    fun sendCmd(cmd: ByteArray) {
        sendCmd(protocolManager, cmd)
    }

    override fun queryVersion() {
        // The version, SN and battery queries differ only in the code byte; AM300AHandler
        // dispatches their replies under the same code with the top bit cleared, 0x81 here and
        // 0x01 there.
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0xf0.toByte(), 0x02, 0x81.toByte(), 0))
        Log.i("version", "发送了查询版本号命令")
    }

    override fun queryDeviceSN() {
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0xf0.toByte(), 0x02, 0x82.toByte(), 0))
    }

    override fun queryBattery() {
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0xf0.toByte(), 0x02, 0x83.toByte(), 0))
    }
    private fun enableEMGWave(isEnable: Boolean) {
        // 0x81 enables and 0x82 disables EMG streaming; the replies come back as codes 0x01 and
        // 0x02 and reach onEnableEMGWave.
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, (if (isEnable) 0x81 else 0x82).toByte(), 0))
    }


    private fun setParamOfMuscleStimulation(
        frequency: Int, pulseWidth: Int, raiseTime: Float, stimulateTime: Int, fallTime: Float,
        restTime: Int, channel: Int) {
        // Length byte 0x0B counts the 11 bytes after it. Frequency and pulse width go low byte
        // first, so a frequency of 1000 (0x03E8) is sent as 0xE8 then 0x03. Rise and fall times
        // are sent in tenths and truncated, so 1.5 becomes 15 and 0.25 becomes 2. The other values
        // keep only their low 8 bits.
        val cmd = ByteArray(15)
        cmd[0] = 0x0AA.toByte()
        cmd[1] = 0x55.toByte()
        cmd[2] = 0x69.toByte()
        cmd[3] = 0x0B.toByte()

        cmd[4] = 0x91.toByte()
        cmd[5] = (frequency and 0xFF).toByte()
        cmd[6] = (frequency shr 8 and 0xFF).toByte()
        cmd[7] = (pulseWidth and 0xFF).toByte()
        cmd[8] = (pulseWidth shr 8 and 0xFF).toByte()
        cmd[9] = (raiseTime * 10).toInt().toByte()
        cmd[10] = stimulateTime.toByte()
        cmd[11] = (fallTime * 10).toInt().toByte()
        cmd[12] = restTime.toByte()
        cmd[13] = channel.toByte()
        cmd[14] = 0
        sendCmd(cmd)
    }


    fun queryParamOfMuscleStimulation() {
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, 0x9d.toByte(), 0))
    }

    private fun setIntensityOfStimulation(
        level: Int,
        stimulateTime: Int,
        channel: Int) {
        // Length byte 5 covers the code, level, time, channel and trailing 0; each Int keeps only
        // its low 8 bits, so a level of 256 is sent as 0.
        val cmd = ByteArray(9)
        cmd[0] = 0x0AA.toByte()
        cmd[1] = 0x55.toByte()
        cmd[2] = 0x69.toByte()
        cmd[3] = 0x05.toByte()

        cmd[4] = 0x92.toByte()
        cmd[5] = level.toByte()
        cmd[6] = stimulateTime.toByte()
        cmd[7] = channel.toByte()
        cmd[8] = 0x0.toByte()
        sendCmd(cmd)
    }

    fun queryIntensityOfStimulation() {
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, 0x9e.toByte(), 0))
    }

    fun startStimulate(channel: Int, isExpModel: Boolean) {
        // The mode byte is 0 when isExpModel is true and 1 otherwise.
        var exp = if (isExpModel) 0 else 1
            CmdHandler.sendCmd(object : Cmd() {
                override fun sendCmd() {
                    sendCmd(
                        byteArrayOf(
                            0x0AA.toByte(),
                            0x55.toByte(),
                            0x69.toByte(),
                            0x04.toByte(),
                            0x93.toByte(),
                            channel.toByte(),
                            exp.toByte(),
                            0x0.toByte()
                        )
                    )
                }
            })

    }


    fun stopStimulate(channel: Int) {
        CmdHandler.sendCmd(object : Cmd() {
            override fun sendCmd() {
                sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x03, 0x95.toByte(), channel.toByte(), 0))
            }
        })
    }

    fun queryWorkStatus() {
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, 0x96.toByte(), 0))
        Log.i("workStatus" , "发送下位机工作命令")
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

    /**
     * Logs the request, then delegates to the Int overload with the mapped channel constant, which
     * hands the frame to CmdHandler.
     */
    override fun startStimulate(channel: Channel, isExpModel: Boolean) {
        KLog.d("trigger" , "$channel---$isExpModel")

            startStimulate(getChannel(channel), isExpModel)

    }

    override fun stopStimulate(channel: Channel) {
            stopStimulate(getChannel(channel))

    }

    private fun getChannel(channel: Channel): Int = when(channel) {
        Channel.A -> CHANNEL_A
        Channel.B -> CHANNEL_B
        Channel.AB -> CHANNEL_AB
    }

    /**
     * Nothing is sent when sendParam is false; otherwise each Param becomes its own parameter
     * frame on the channel named by that Param, inside a separate Cmd.
     */
    override fun setCourseParam(params: List<Param>, sendParam: Boolean, isExpModel: Boolean) {
        if (!sendParam) return
        params.forEach{
            setParam(it, getChannel(it.channel))
        }
    }

    override fun queryParam() {
        // Runs the interface's default queryParam first, then sends the same 0x9D frame as
        // queryParamOfMuscleStimulation, which the handler answers with code 0x1D carrying both
        // channels.
        super.queryParam()
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, 0x9d.toByte(), 0))
    }

    private fun setParam(param: Param, channel: Int) {
        CmdHandler.sendCmd(object : Cmd() {
            override fun sendCmd() {
                setParamOfMuscleStimulation(param.feq, param.pulse, param.raseTime, param.stimulTime,
                    param.fallTime, param.restTime, channel = channel)
            }
        })
    }

    override fun setWave(wave: String) {
        // TSWave maps to 1, TWave to 2, and any other string to 0; the comparison is by string
        // content.
        sendCmd(byteArrayOf(0x0AA.toByte(),
            0x55.toByte(),
            0x69.toByte(),
            0x03.toByte(),
            0xAE.toByte(),
            (if (wave == Wave.TSWave) 1 else if (wave == Wave.TWave) 2 else 0).toByte(),
            0x0.toByte()))
    }

    /**
     * Builds no frame itself: the Cmd's sendCmd later calls setIntensityOfStimulation with the
     * mapped channel. The log line runs right after the Cmd is handed over.
     */
    override fun setStimulateValue(value: Int, channel: Channel, stimulateTime: Int) {
        CmdHandler.sendCmd(object : Cmd() {
            override fun sendCmd() {
                setIntensityOfStimulation(level= value, stimulateTime = stimulateTime, channel =getChannel(channel) )
            }
        })
        KLog.d("trigger" , "$value + $channel")
    }

    override fun queryWorkState() {
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, 0x9c.toByte(), 0))
    }

    override fun startCheckOffState() {
        enableCheckOffState(true)
    }

    override fun stopCheckOffState() {
        enableCheckOffState(false)
    }

    private fun enableCheckOffState(isEnable: Boolean) {
        // Unlike EMG, fall-off checking uses one code, 0x84, with a payload of 1 to start and 0 to
        // stop; status reports come back as code 0x04.
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x03, 0x84.toByte(), (if (isEnable) 1 else 0).toByte(), 0))
    }

    override fun startAutoCure(action: Int, model: Int, aStimulate: Int, bStimulate: Int, time: Int) {
        // time is split low byte first, so 600 (0x0258) is sent as 0x58 then 0x02; action, model
        // and the two channel values keep only their low 8 bits.
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x08, 0xb6.toByte(), action.toByte(), model.toByte(), aStimulate.toByte(), bStimulate.toByte(),
            (time and 0xff).toByte(), (time shr 8).toByte(), 0))
    }

    override fun stopAutoCure() {
        // Stopping reuses code 0xB6 with the same length and a payload of zeros; queryAutoCure
        // sends 0xB6 with no payload, and the handler reports the state through code 0x36.
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x08, 0xb6.toByte(), 0, 0, 0, 0, 0, 0, 0))
    }

    override fun queryAutoCure() {
        sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, 0xb6.toByte(), 0))
    }

}
