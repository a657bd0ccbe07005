/*
 * Routes each decoded reply frame to the AM300B1Listener callback. cmd[2] picks the group, cmd[4]
 * the key, and the payload is read from cmd[5] on. Two-byte values are low byte first except for
 * the 0x45 page check. A group or key not listed falls through both when blocks and reaches no
 * callback, and while callback is null every reply is dropped after logging.
 */
package com.welsanex.vm.controler.am300b1.v3113

import com.welsanex.vm.protocol.pool.bytesToHex
import com.welsanex.vm.protocol.reader.HandleImpl
import com.welsanex.vm.protocol.reader.IReader
import com.welsanex.vm.protocol.writer.ISender
import com.welsanex.vm.protocol.writer.model.StimulationParam
import com.lib.common.util.log.KLog

/**
 * Decodes the single-channel AM300B1 replies (cmd[2] group, cmd[4] key, payload from cmd[5]),
 * the IAP replies 0x40-0x47 included.
 */
class AM300B1Handler(reader: IReader, sender: ISender) : HandleImpl<AM300B1Listener>(reader, sender) {

    override fun handleCommand(cmd: IntArray) {
        KLog.d("protocol", "handle cmd -> ${cmd.bytesToHex()}")
        val key = cmd[4]
        when (cmd[2]) {
            0xf0 -> when (key) {
                // The version prints cmd[6] before cmd[5], so payload bytes 0x02, 0x01 give
                // "0102". cmd[7] becomes a separate two-digit hex field.
                0x01 -> callback?.onVersion(String.format("%02x%02x", cmd[6], cmd[5]), String.format("%02x", cmd[7]))
                // cmd[3] counts the serial plus two more bytes, so the serial is the cmd[3] - 2
                // bytes from cmd[5]. Kotlin's String(ByteArray) decodes them as UTF-8.
                0x02 -> callback?.onDeviceSN(String(ByteArray(cmd[3] - 2) { cmd[5 + it].toByte() }))
                0x03 -> {
                    // Millivolts, low byte first. For example, cmd[6] = 0x68 and cmd[7] = 0x0f
                    // give 104 + 15 * 256 = 3944. That is not above 3944, so it lands in level 3.
                    val volMv = cmd[6] + cmd[7] * 256
                    val level = when {
                        volMv > 3944 -> 4
                        volMv > 3800 -> 3
                        volMv > 3660 -> 2
                        volMv > 3450 -> 1
                        else -> 0
                    }
                    callback?.onBattery(level, volMv)
                }
            }
            0x69 -> when (key) {
                0x01, 0x02 -> callback?.onEnableEMGWave(key, cmd[5])
                // A low-byte-first value in tenths: 0x39, 0x30 give 12345, reported as 1234.5.
                0x03 -> callback?.onEMGWave((cmd[5] or (cmd[6] shl 8)) / 10f)
                0x04 -> callback?.onFallOffStatus(cmd[5], cmd[6])
                0x11 -> callback?.onSetParamOfMuscleStimulationReply(cmd[5])
                0x12 -> callback?.onSetStimulationIntensityReply(key, cmd[5], cmd[6])
                0x13, 0x14, 0x15 -> callback?.onStimulateReply(key, cmd[5])
                0x16 -> callback?.onStatusOfStimulate(cmd[5])
                0x17, 0x18, 0x19 -> callback?.onSetTrigerStimulateReply(key, cmd[5])
                0x1a -> callback?.onOnceTrigerStimulate(cmd[5])
                0x1b -> callback?.onLowBattery()
                0x1c -> callback?.onWorkStatus(cmd[5])
                0x1d -> callback?.onParamOfMuscleStimulation(StimulationParam(cmd[5] or (cmd[6] shl 8),
                    cmd[7] or (cmd[8] shl 8), cmd[9], cmd[10], cmd[11], cmd[12]))
                0x1e -> callback?.onStimulationIntensity(cmd[5], 0)
                0x29 -> callback?.deviceBreakdown(cmd[5])
                0x40 -> callback?.onIapVersion(String.format("%02x%02x", cmd[6], cmd[5]), String.format("%02x", cmd[7]))
                0x41 -> callback?.onIapEnter(cmd[5])
                0x42 -> callback?.onBeginFileTransfer()
                0x43 -> callback?.onIapBeginTransfer(cmd[5])
                // High byte first here, so cmd[6] = 0x01 and cmd[7] = 0x02 give 258.
                0x45 -> callback?.onPageCheck(cmd[5], (cmd[6] shl 8) or cmd[7])
                0x46 -> callback?.onFileCheck(cmd[5])
                0x47 -> callback?.onIapFinish(cmd[5])
            }
        }
    }
}
