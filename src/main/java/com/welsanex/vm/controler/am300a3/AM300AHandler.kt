/*
 * Decodes frames already read from the device into listener callbacks, as the reading half for the
 * frames AM300A3Cmd writes. handleCommand gets one frame as an IntArray of byte values, picks the
 * group from index 2 and the reply code from index 4, reads fields at fixed indexes and passes
 * them to callback. Multi-byte numbers are read low byte first. A frame whose group or code is not
 * listed produces no callback, and when callback is null every decoded reply is dropped.
 */
package com.welsanex.vm.controler.am300a3

import com.welsanex.vm.protocol.pool.bytesToHex
import com.welsanex.vm.protocol.reader.HandleImpl
import com.welsanex.vm.protocol.reader.IReader
import com.welsanex.vm.protocol.writer.ISender
import com.welsanex.vm.protocol.writer.model.StimulationParam
import com.lib.common.util.log.KLog

class AM300AHandler<L : AM300AListener>(reader: IReader, sender: ISender) : HandleImpl<L>(reader, sender) {
    /**
     * Indexes assume the header sits at 0 and 1, the length at 3 and the payload from 5. Values
     * must lie in 0..255, because they are compared with 0xF0 and 0x69 as Ints. Except in the SN
     * branch, fields are read without checking the array size, so a frame shorter than its branch
     * expects throws ArrayIndexOutOfBoundsException.
     */
    override fun handleCommand(cmd: IntArray) {
        KLog.d("protocol", "handle cmd -> ${bytesToHex(cmd)}")
        val data = cmd
        val len = data[3]
        val subCmd = data[2]
        when (subCmd) {
            0xF0 -> {
                when (data[4]) {
                    0x01 -> {
                        // The software version prints the high byte data[6] before data[5], each
                        // as two hex digits, so data[5]=0x03 and data[6]=0x01 give "0103"; the
                        // STM32 version is data[7] alone.
                        val hh = String.format("%02x", data[6])
                        val l = String.format("%02x", data[5])
                        val version = hh + l
                        val stm32 = String.format("%02x", data[7])
                        callback?.onVersion(version, stm32)
                    }
                    0x02 -> {
                        // The SN spans len minus 2 bytes from index 5, capped by what the array
                        // holds and never negative. With len 10 and a 16-element array, min(8, 11)
                        // takes data[5..12]. Kotlin's String(ByteArray) decodes the bytes as
                        // UTF-8.
                        var sn: ByteArray?
                        val snLen = minOf(len - 2, data.size - 5).coerceAtLeast(0)
                        sn = ByteArray(snLen)
                        for (i in 0 until snLen) {
                            sn[i] = data[i + 5].toByte()
                        }
                        callback?.onDeviceSN(String(sn))
                    }
                    0x03 -> {
                        var battery = 0
                        val capacity = data[5]
                        // Voltage is read low byte first, so 0x9A, 0x1D gives 154 + 29*256 = 7578.
                        val voltage = data[6] + data[7] * 256
                        // A reading is reported only if it passes both gates: a capacity of 50 or
                        // more needs a voltage of at least 7240, and a capacity of 75 or more
                        // needs at least 7310. Below 50, any voltage passes. A capacity of 80 with
                        // 7300 is dropped without a callback.
                        if (capacity < 50 || voltage >= 7240) {
                            if (capacity < 75 || voltage >= 7310) {
                                KLog.d("onBattery", "$capacity---$voltage")
                                // Above 7810 gives level 4, above 7510 gives 3, above 7370 gives
                                // 2, 7240 or less gives 0, and 7241..7370 gives 1, so 7578 reports
                                // 3.
                                when {
                                    voltage > 7810 -> {
                                        battery = 4
                                    }
                                    voltage > 7510 -> {
                                        battery = 3
                                    }
                                    voltage > 7370 -> {
                                        battery = 2
                                    }
                                    voltage <= 7240 -> {
                                        battery = 0
                                    }
                                    else -> {
                                        battery = 1
                                    }
                                }

                                callback?.onBattery(battery, voltage)
                            }
                        }
                    }
                }
            }
            0x69 -> {
                when (data[4]) {
                    0x01, 0x02 -> {
                        val et = data[4]
                        val eventCode = data[5]
                        // The reply code itself, 0x01 or 0x02, is passed as type, so listeners can
                        // tell the enable reply from the disable reply.
                        callback?.onEnableEMGWave(et, eventCode)
                    }
                    0x03 -> {
                        val eA = data[5] and 0xff
                        val sA = data[6] and 0xff
                        val eB = data[7] and 0xff
                        val sB = data[8] and 0xff
                        val isValid = data[9]
                        // Each channel is a 16-bit value read low byte first and divided by 10, so
                        // 0x2C, 0x01 gives 300 and reports 30.0.
                        val a = eA or (sA shl 8)
                        val b = eB or (sB shl 8)
                        callback?.onEMGWave(a / 10f, b / 10f, isValid)
                    }
                    0x04 -> {
                        val probe = data[5]
                        val electrode = data[6]
                        callback?.onFallOffStatus(probe, electrode)
                    }
                    0x11 -> callback?.onSetParamOfMuscleStimulationReply(data[5])
                    // type is the code 0x12 itself, followed by result, level and channel from
                    // data[5..7].
                    0x12 -> callback?.onSetStimulationIntensityReply(data[4], data[5], data[6], data[7])
                    0x13, 0x14, 0x15 -> {
                        // The code is passed as type so one callback serves 0x13, 0x14 and 0x15;
                        // AM300A3Cmd sends 0x93 to start and 0x95 to stop.
                        callback?.onStimulateReply(data[4], data[5])
                    }
                    0x16 -> {
                        val status = data[5]
                        callback?.onStatusOfStimulate(status)
                    }
                    0x17, 0x18, 0x19 -> callback?.onSetTrigerStimulateReply(data[4], data[5])
                    0x1A -> {
                        val trigStatus = data[5]
                        callback?.onOnceTrigerStimulate(trigStatus)
                    }
                    0x1B -> {
                        KLog.d("", "")
                        callback?.onLowBattery()
                    }
                    0x1C -> {
                        val aStatus = data[5]
                        val bStatus = data[6]
                        callback?.onWorkStatus(aStatus, bStatus)
                    }
                    0x1D -> {
                        // Channel A fills data[5..12] and channel B fills data[13..20] in the same
                        // layout: frequency and pulse width as 16-bit low-byte-first values, then
                        // rise, stimulation, fall and rest as raw bytes. Rise and fall therefore
                        // stay in the tenths that AM300A3Cmd wrote. The frame needs at least 21
                        // entries.
                        val aFeq = ((data[5] and 0xff) or ((data[6] and 0xff) shl 8))
                        val aPulse =
                                ((data[7] and 0xff) or ((data[8] and 0xff) shl 8))
                        val aRaseTime = data[9]
                        val aStimulTime = data[10]
                        val aFallTime = data[11]
                        val aRestTime = data[12]

                        val bFeq =
                                ((data[13] and 0xff) or ((data[14] and 0xff) shl 8))
                        val bPulse =
                                ((data[15] and 0xff) or ((data[16] and 0xff) shl 8))
                        val bRaseTime = data[17]
                        val bStimulTime = data[18]
                        val bFallTime = data[19]
                        val bRestTime = data[20]

                        callback?.onParamOfMuscleStimulation(
                                StimulationParam(
                                        aFeq,
                                        aPulse,
                                        aRaseTime,
                                        aStimulTime,
                                        aFallTime,
                                        aRestTime),
                                StimulationParam(
                                        bFeq,
                                        bPulse,
                                        bRaseTime,
                                        bStimulTime,
                                        bFallTime,
                                        bRestTime))
                    }
                    0x1E -> {
                        val aLevel = data[5]
                        val bLevel = data[6]
                        callback?.onStimulationIntensity(aLevel, bLevel)
                    }
                    0x29 -> callback?.deviceBreakdown(data[5])
                    0x2E -> //设置波形回复
                        callback?.onSetWaveTypeReply(data[5])
                    0x2F -> //查询当前波形回复
                        callback?.onCurrentWaveTypeReply(data[5])
                    0x33 -> {
                        val key = data[5]
                        callback?.onKeyEvent(key)
                    }
                    0x34 -> {
                        val result = data[5]
                        callback?.onStimulateMode(result)
                    }
                    0x36 -> {
                        // Remaining time is read low byte first, so 0x58, 0x02 gives 600.
                        // data[5..8] go to model, testModel, aStimulate and bStimulate in the same
                        // positions where startAutoCure writes action, model, A and B.
                        val time = data[9] + data[10] * 256

                        callback?.onAutoCureMode(data[5], data[6], data[7], data[8], time)
                    }
                }
            }
            else -> {}
        }
    }
}
