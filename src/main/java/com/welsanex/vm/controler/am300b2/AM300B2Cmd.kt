/*
 * Builds fixed byte frames for device commands and writes each one through the package-level
 * sendCmd using the shared protocolManager. Every frame starts with 0xaa, 0x55, then a group byte
 * (0xf0 for the version, serial and battery queries, 0x69 for the rest), a length byte, a command
 * code, any payload and a closing 0. The length byte counts every byte after itself, so a bare
 * query carries 2 (the code plus the closing 0). Stimulation start and stop, course parameters and
 * intensity are wrapped in Cmd objects handed to CmdHandler, while queries and toggles are written
 * directly. Channel enums are mapped to CHANNEL_A, CHANNEL_B or CHANNEL_AB before they go into a
 * frame.
 */
package com.welsanex.vm.controler.am300b2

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
import com.lib.common.util.log.KLog

class AM300B2Cmd(val protocolManager: ProtocolManager) : IAM300BCmd {
    /**
     * Every frame in this class ends up here, and it is forwarded unchanged together with
     * protocolManager.
     */
    fun sendCmd(cmd: ByteArray) {
        com.welsanex.vm.protocol.writer.sendCmd(protocolManager, cmd)
    }

    override fun queryVersion() {
        sendCmd(
            byteArrayOf(0xaa.toByte(), 0x55, 0xf0.toByte(), 0x02, 0x81.toByte(), 0)
        )
        Log.i("version","发送了查询版本号命令")
    }

    override fun queryDeviceSN() {
        sendCmd(
            byteArrayOf(0xaa.toByte(), 0x55, 0xf0.toByte(), 0x02, 0x82.toByte(), 0)
        )
    }

    override fun queryBattery() {
        sendCmd(
            byteArrayOf(0xaa.toByte(), 0x55, 0xf0.toByte(), 0x02, 0x83.toByte(), 0)
        )
    }
    /**
     * 启动实时采集EEG(EMG)数据
     */
    private fun enableEMGWave(isEnable: Boolean) {
        // The on or off choice is carried by the command code (0x81 or 0x82), not by a payload
        // byte.
        sendCmd(
            byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, (if (isEnable) 0x81 else 0x82).toByte(), 0)
        )
    }

    /**
     * 简单设置肌肉电刺激参数
     */
    private fun setParamOfMuscleStimulation(
        frequency: Int,
        pulseWidth: Int,
        raiseTime: Float,
        stimulateTime: Int,
        fallTime: Float,
        restTime: Int,
        channel: Int
    ) {
        // Length 0b00001011 is 11: code 0x91, nine payload bytes and the closing 0. Frequency and
        // pulse width go low byte first, so frequency 1000 (0x03E8) becomes 0xE8 followed by 0x03.
        // Raise and fall times are multiplied by 10 and truncated, so 0.5f is sent as 5 and 1.25f
        // as 12. toByte keeps only the low 8 bits, so the scaled times and the other single-byte
        // fields must stay within 0..255 to arrive unchanged.
        sendCmd(
            byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0b00001011, 0x91.toByte(),
                (frequency and 0xff).toByte(),
                ((frequency shr 8) and 0xff).toByte(),
                (pulseWidth and 0xff).toByte(),
                ((pulseWidth shr 8) and 0xff).toByte(),
                (raiseTime * 10).toInt().toByte(),
                (stimulateTime).toByte(),
                (fallTime * 10).toInt().toByte(),
                (restTime).toByte(),
                (channel.toByte()),
                0
            )
        )
    }

    /**
     * 设置治疗强度
     */
    private fun setIntensityOfStimulation(level: Int, stimulateTime: Int, channel: Int) {
        // Length 5 covers code 0x92, level, stimulate time, channel and the closing 0, and each
        // value is cut to its low 8 bits.
        sendCmd(
            byteArrayOf(
                0xaa.toByte(), 0x55, 0x69, 5, 0x92.toByte(), level.toByte(),
                stimulateTime.toByte(),
                channel.toByte(), 0
            )
        )
    }

    /**
     * 简单开始肌肉电刺激
     *
     * @param channel active channel A(0x01),B(0x02),AB(0x03)
     */
    fun startStimulate(channel: Int, isExpModel: Boolean) {
        // The flag is inverted on the wire: 1 when isExpModel is false, 0 when it is true.
        val unExpModel = if (!isExpModel) 1 else 0
        // The frame is built inside the Cmd's sendCmd override, so it is written when that
        // override is called, not during this method.
        CmdHandler.sendCmd(object : Cmd() {
            override fun sendCmd() {
                this@AM300B2Cmd.sendCmd(
                    byteArrayOf(
                        0xaa.toByte(), 0x55, 0x69, 4, 0x93.toByte(), channel.toByte(),
                        unExpModel.toByte(), 0
                    )
                )
            }
        })
    }

    /**
     * 简单停止肌肉电刺激
     *
     * @param channel active channel A(0x01),B(0x02),AB(0x03)
     */
    fun stopStimulate(channel: Int) {
        CmdHandler.sendCmd(object : Cmd() {
            override fun sendCmd() {
                this@AM300B2Cmd.sendCmd(
                    byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x03, 0x95.toByte(), channel.toByte(), 0)
                )
            }
        })
    }

    /**
     * Sends code 0x96, unlike queryWorkState further down, which sends 0x9c.
     */
    fun queryWorkStatus() {
        sendCmd(
            byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, 0x96.toByte(), 0)
        )
        Log.i("workStatus","发送下位机工作命令")
    }

    override fun startEmg() {
        enableEMGWave(true)
    }

    override fun stopEmg() {
        enableEMGWave(false)
    }

    override fun startStimulate(channel: Channel, isExpModel: Boolean) {
        KLog.d("trigger", "$channel---$isExpModel")
        // Converts the enum and delegates to the Int overload, which passes the frame to
        // CmdHandler.
        startStimulate(getChannel(channel), isExpModel)
    }

    override fun stopStimulate(channel: Channel) {
        stopStimulate(getChannel(channel))

    }

    /**
     * The when covers all three Channel values, so a new Channel value will not compile here until
     * it is mapped.
     */
    private fun getChannel(channel: Channel): Int {
        return when (channel) {
            Channel.A -> CHANNEL_A
            Channel.B -> CHANNEL_B
            Channel.AB -> CHANNEL_AB
        }
    }

    override fun setCourseParam(params: List<Param>, sendParam: Boolean, isExpModel: Boolean) {
        // Creates one Cmd per Param, in list order, each on the channel taken from that Param; an
        // empty list sends nothing.
        params.forEach { param -> setParam(param, getChannel(param.channel), isExpModel) }
    }

    private fun setParam(param: Param, channel: Int, isExpModel: Boolean) {
        CmdHandler.sendCmd(object : Cmd() {
            override fun sendCmd() {
                // When isExpModel is true, the raise time is forced to 0.5f and sent as 5; the
                // fall time always comes from the param.
                setParamOfMuscleStimulation(
                    param.feq, param.pulse,
                    if (isExpModel) 0.5f else param.raseTime,
                    param.stimulTime,
                    param.fallTime, param.restTime, channel
                )
            }
        })
    }

    override fun setStimulateValue(value: Int, channel: Channel, stimulateTime: Int) {
        CmdHandler.sendCmd(object : Cmd() {
            override fun sendCmd() {
                setIntensityOfStimulation(value, stimulateTime, getChannel(channel))
            }
        })
        KLog.d("trigger", "$value + $channel")
    }

    override fun setWave(wave: String) {
        // Any string other than Wave.TSWave or Wave.TWave selects 0.
        val stimulationWaveKnob = when (wave) {
            Wave.TSWave -> 1
            Wave.TWave -> 2
            else -> 0
        }
        sendCmd(
            byteArrayOf(
                0xaa.toByte(), 0x55, 0x69, 3, 0xae.toByte(), stimulationWaveKnob.toByte(), 0
            )
        )
    }

    override fun queryIapVersion() = sendCmd(byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, 0xc0.toByte(), 0))

    override fun queryWorkState() {
        sendCmd(
            byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x02, 0x9c.toByte(), 0)
        )
    }

    override fun startCheckOffState() {
        enableCheckOffState(true)
    }

    override fun stopCheckOffState() {
        enableCheckOffState(false)
    }

    /**
     * Unlike enableEMGWave, the state travels as a payload byte (1 or 0) under the single code
     * 0x84, which is why the length is 3.
     */
    private fun enableCheckOffState(isEnable: Boolean) {
        sendCmd(
            byteArrayOf(0xaa.toByte(), 0x55, 0x69, 0x03, 0x84.toByte(), (if (isEnable) 1 else 0).toByte(), 0)
        )
    }
}
