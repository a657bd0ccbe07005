/*
 * Builds command frames for the AM300B1 stimulator and hands them to the protocol layer.
 * Stimulation commands go through queue(), which wraps each frame in a Cmd passed to CmdHandler.
 * The status and version queries call send() directly instead.
 */
package com.welsanex.vm.controler.am300b1.v3113

import com.welsanex.vm.controler.IAM300BCmd
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.Param
import com.welsanex.vm.protocol.manager.ProtocolManager
import com.welsanex.vm.protocol.writer.cmd.Cmd
import com.welsanex.vm.protocol.writer.cmd.CmdHandler
import com.welsanex.vm.protocol.writer.sendCmd

/**
 * Frames of the single-channel AM300B1 (firmware below 3200): AA 55, group (0x69 stimulator,
 * 0xF0 system), length (key to CRC), key, payload, CRC. The device answers with key - 0x80.
 */
class AM300B1Cmd(val protocolManager: ProtocolManager) : IAM300BCmd {

    private fun send(group: Int, key: Int, vararg payload: Int) {
        // Sized for the sync bytes, group, length, key, payload and one trailing byte; the length
        // byte counts the key, the payload and that trailing byte, so two payload bytes give an
        // 8-byte array with byte 3 set to 4.
        val cmd = ByteArray(payload.size + 6)
        cmd[0] = 0xAA.toByte()
        cmd[1] = 0x55
        cmd[2] = group.toByte()
        cmd[3] = (payload.size + 2).toByte()
        cmd[4] = key.toByte()
        payload.forEachIndexed { i, b -> cmd[5 + i] = b.toByte() }
        sendCmd(protocolManager, cmd)
    }

    private fun queue(group: Int, key: Int, vararg payload: Int) {
        CmdHandler.sendCmd(object : Cmd() {
            override fun sendCmd() {
                send(group, key, *payload)
            }
        })
    }

    override fun setCourseParam(params: List<Param>, sendParam: Boolean, isExpModel: Boolean) {
        params.forEach {
            val rise = if (isExpModel) 0.5f else it.raseTime
            // Frequency and pulse are sent low byte first, so a feq of 300 gives 0x2C then 0x01.
            // Rise and fall times are sent in tenths, and experiment mode forces rise to 0.5,
            // which is sent as 5. Each Param becomes its own queued frame, in list order.
            queue(0x69, 0x91, it.feq and 0xFF, it.feq shr 8, it.pulse and 0xFF, it.pulse shr 8,
                (rise * 10).toInt(), it.stimulTime, (it.fallTime * 10).toInt(), it.restTime, 1)
        }
    }

    override fun setStimulateValue(value: Int, channel: Channel, stimulateTime: Int) {
        queue(0x69, 0x92, value, stimulateTime, 1)
    }

    override fun startStimulate(channel: Channel, isExpModel: Boolean) {
        queue(0x69, 0x93, 1, if (isExpModel) 0 else 1)
    }

    override fun pauseStimulate(channel: Channel) = queue(0x69, 0x94, 1)

    override fun stopStimulate(channel: Channel) = queue(0x69, 0x95, 1)

    override fun startTriggerEmg() = queue(0x69, 0x97)

    override fun pauseTriggerEmg() = queue(0x69, 0x98)

    override fun stopTriggerEmg() = queue(0x69, 0x99)

    override fun onceStimulate() = queue(0x69, 0x9A, 1)

    override fun queryWorkState() = send(0x69, 0x9C)

    override fun queryIapVersion() = send(0x69, 0xC0)

    override fun queryVersion() = send(0xF0, 0x81)

    override fun queryDeviceSN() = send(0xF0, 0x82)

    override fun queryBattery() = send(0xF0, 0x83)
}
