/*
 * Decodes frames held as arrays of unsigned byte values and turns them into calls on the attached
 * AM300AListener. Byte 2 picks a group, 0xf0 for device information or 0x69 for EMG and
 * stimulation, and byte 4 picks the message; payload starts at byte 5, and multi-byte numbers come
 * low byte first. An unmatched id or key produces no callback, and each call is a safe call, so
 * nothing is reported while no listener is set.
 */
package com.welsanex.vm.controler.am300a2

import com.welsanex.vm.protocol.pool.bytesToHex
import com.welsanex.vm.protocol.reader.HandleImpl
import com.welsanex.vm.protocol.reader.IReader
import com.welsanex.vm.protocol.writer.ISender
import com.welsanex.vm.protocol.writer.model.StimulationParam
import com.lib.common.util.log.KLog

class AM300AHandler<T : AM300AListener>(reader: IReader, sender: ISender) : HandleImpl<T>(reader, sender) {
    override fun handleCommand(cmd: IntArray) {
        KLog.d("protocol", "handle cmd -> " + bytesToHex(cmd))
        val id = cmd[2]
        val len = cmd[3]
        when (id) {
            0xf0 -> {
                val key = cmd[4]
                when (key) {
                    0x01 -> {
                        // Software version is two payload bytes in hex, high byte first:
                        // cmd[5]=0x03 and cmd[6]=0x01 give "0103"; the hardware version is cmd[7]
                        // as two hex digits.
                        val sv = String.format("%02x", cmd[6]) + String.format("%02x", cmd[5])
                        val hv = String.format("%02x", cmd[7])
                        callback?.onVersion(sv, hv)
                    }
                    0x02 -> {
                        // The serial number takes len - 2 bytes from cmd[5] onward, decoded with
                        // the platform default charset.
                        val sn = ByteArray(len - 2) { i ->
                            cmd[5 + i].toByte()
                        }
                        callback?.onDeviceSN(String(sn))
                    }
                    0x03 -> {
                        val bl = cmd[5]
                        val br = cmd[6]
                        // Voltage in millivolts, low byte first: cmd[6]=0x84 and cmd[7]=0x1C give
                        // 132 + 28 * 256 = 7300.
                        val volMv = br + cmd[7] * 256
                        // A frame whose reported level cmd[5] is at least 50 with voltage under
                        // 7240, or at least 75 with voltage under 7310, is dropped without a
                        // callback; at 7300 mV a level of 80 is dropped but 60 passes.
                        if (bl >= 50 && volMv < 7240) {
                            return
                        }
                        if (bl >= 75 && volMv < 7310) {
                            return
                        }
                        KLog.d("onBattery", "${bl}---${volMv}")
                        // Only the voltage sets the 0 to 4 level, with exclusive bounds, so 7300
                        // mV gives 1 and exactly 7240 gives 0.
                        val level = when {
                            volMv > 7810 -> 4
                            volMv > 7510 -> 3
                            volMv > 7370 -> 2
                            volMv > 7240 -> 1
                            else -> {
                                0
                            }
                        }
                        callback?.onBattery(level, volMv)
                    }
                }
            }
            0x69 -> {
                val key = cmd[4]
                when (key) {
                    // The key is passed through so the listener can tell which of the two requests
                    // the result answers.
                    0x01, 0x02 -> {
                        callback?.onEnableEMGWave(key, cmd[5])
                    }
                    0x03 -> {
                        val isValid = cmd[9]
                        // 2字节，低字节在前
                        val emgVal = (cmd[5] and 0xff) or ((cmd[6] and 0xff) shl 8)
                        val emgValC = (cmd[7] and 0xff) or ((cmd[8] and 0xff) shl 8)
                        // Raw counts are in tenths: bytes 0x2C, 0x01 give 300, reported as 30.0.
                        val emgVolA = emgVal * 1.0F / 10
                        val emgVolB = emgValC * 1.0F / 10
                        callback?.onEMGWave(emgVolA, emgVolB, isValid)
                    }
                    0x04 -> {
                        callback?.onFallOffStatus(cmd[5], cmd[6])
                    }
                    0x1d -> {
                        // Two 8-byte channel blocks, cmd[5..12] and cmd[13..20], each hold two
                        // little-endian 16-bit times and then four single-byte values, filling one
                        // StimulationParam apiece.
                        val time1L = (cmd[5] and 0xff) or ((cmd[6] and 0xff) shl 8)
                        val time1H = (cmd[7] and 0xff) or ((cmd[8] and 0xff) shl 8)
                        val c1R1 = cmd[9]
                        val c1R2 = cmd[10]
                        val c1S1 = cmd[11]
                        val c1S2 = cmd[12]
                        val time2L = (cmd[13] and 0xff) or ((cmd[14] and 0xff) shl 8)
                        val time2H = (cmd[15] and 0xff) or ((cmd[16] and 0xff) shl 8)
                        val c2R1 = cmd[17]
                        val c2R2 = cmd[18]
                        val c2S1 = cmd[19]
                        val c2S2 = cmd[20]
                        callback?.onParamOfMuscleStimulation(
                            StimulationParam(time1L, time1H, c1R1, c1R2, c1S1, c1S2),
                            StimulationParam(time2L, time2H, c2R1, c2R2, c2S1, c2S2)
                        )
                    }
                    0x1c -> {
                        callback?.onWorkStatus(cmd[5], cmd[6])
                    }
                    0x1b -> {
                        KLog.d("onLowBattery", "onLowBattery")
                        callback?.onLowBattery()
                    }
                    0x1e -> {
                        callback?.onStimulationIntensity(cmd[5], cmd[6])
                    }
                    0x16 -> {
                        callback?.onStatusOfStimulate(cmd[5])
                    }
                    0x1a -> {
                        callback?.onOnceTrigerStimulate(cmd[5])
                    }
                    in 0x13..0x15 -> {
                        callback?.onStimulateReply(key, cmd[5])
                    }
                    in 0x17..0x19 -> {
                        callback?.onSetTrigerStimulateReply(key, cmd[5])
                    }
                    0x2e -> {
                        callback?.onSetWaveTypeReply(cmd[5])
                    }
                    0x2f -> {
                        callback?.onCurrentWaveTypeReply(cmd[5])
                    }
                    0x11 -> {
                        callback?.onSetParamOfMuscleStimulationReply(cmd[5])
                    }
                    0x29 -> {
                        callback?.deviceBreakdown(cmd[5])
                    }
                    0x34 -> {
                        callback?.onStimulateMode(cmd[5])
                    }
                    0x12 -> {
                        callback?.onSetStimulationIntensityReply(key, cmd[5], cmd[6], cmd[7])
                    }
                    0x33 -> {
                        callback?.onKeyEvent(cmd[5])
                    }
                }
            }
        }
    }
}
