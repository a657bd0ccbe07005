/*
 * Decodes reply frames from the stimulation device, held as IntArray, and turns each one into a
 * typed call on an AM300B1V3200Listener. handleCommand reads the group code at index 2 and the
 * subcommand at index 4. It then takes payload values from index 5 onward, joining two-byte fields
 * and mapping battery voltage to a level before notifying the listener. The only state it uses is
 * the inherited nullable callback; when that is null the frame is still parsed and logged, but
 * nothing is reported. Frames with an unmatched group or subcommand are ignored.
 */
package com.welsanex.vm.controler.am300b1.v3200

import com.welsanex.vm.protocol.pool.bytesToHex
import com.welsanex.vm.protocol.reader.HandleImpl
import com.welsanex.vm.protocol.reader.IReader
import com.welsanex.vm.protocol.writer.ISender
import com.welsanex.vm.protocol.writer.model.StimulationParam
import com.lib.common.util.log.KLog

/**
 * The type parameter T ties the inherited callback to AM300B1V3200Listener, so every listener
 * method called in handleCommand must exist on that interface.
 */
class AM300B1V3200Handler<T: AM300B1V3200Listener>(reader: IReader, sender: ISender): HandleImpl<T>(reader, sender) {

    /**
     * Indices are read without length checks, so a frame shorter than its subcommand expects
     * throws IndexOutOfBoundsException instead of being skipped.
     */
    override fun handleCommand(cmd: IntArray) {
        KLog.d("protocol", "handle cmd -> ${cmd.bytesToHex()}")
        // Only groups 0xf0 and 0x69 are handled; the when has no else branch, so any other value
        // at cmd[2] is dropped without a callback.
        when (cmd[2]) {
            0xf0 -> { // com
                when (cmd[4]) {
                    // The firmware version joins cmd[5] and cmd[6] as two-digit hex in that order,
                    // and cmd[7] is formatted separately; the sample frame gives "0001" and "65".
                    0x01 -> {
                        // [FE, EE, F0, 03, 01, 00, 01, 65]
                        callback?.onVersion(
                            "${String.format("%02x", cmd[5])}${String.format("%02x", cmd[6])}", String.format("%02x", cmd[7]))
                    }
                    0x02 -> {
                        // [FE, EE, F0, 07, 02, 35, 32, 31, 31, 32, 33, B9]
                        val n = cmd[3] - 2
                        val b = ByteArray(n)
                        for (index in 0 until n) {
                            b[index] = cmd[5 + index].toByte()
                        }
                        callback?.onDeviceSN(String(b, Charsets.UTF_8))
                    }
                    0x03 -> {
                        val channel = cmd[5]
                        // Voltage is little-endian and unmasked: cmd[6]=0x0A and cmd[7]=0x0F give
                        // 10 + 15*256 = 3850.
                        val voltage = cmd[6] + cmd[7] * 256
                        KLog.d("onBattery", "${channel}---${voltage}")
                        var level = 1
                        // The thresholds use strict comparisons, so 3850 maps to level 3 and
                        // exactly 3944 also stays at 3; anything at or below 3450 becomes 0.
                        if (voltage > 3944) {
                            level = 4
                        } else if (voltage > 3800) {
                            level = 3
                        } else if (voltage > 3660) {
                            level = 2
                        } else if (voltage > 3450) {
                            level = 1
                        } else {
                            level = 0
                        }
                        callback?.onBattery(level, voltage)
                    }
                }
            }
            0x69 -> { // 105 stim
                when (cmd[4]) {
                    0x01, 0x02 -> {   // 肌电
                        callback?.onEnableEMGWave(cmd[4], cmd[5])
                    }
                    0x03 -> {   // emg wave
                        // Each channel is a little-endian 16-bit value masked to 0..65535:
                        // cmd[5]=0xE8 and cmd[6]=0x03 give 1000, which is reported as 100.0 after
                        // the division by 10.
                        val left = cmd[5] and 255 or (cmd[6] and 255 shl 8)
                        val right = cmd[7] and 255 or (cmd[8] and 255 shl 8)
                        val peak = cmd[9]
                        callback?.onEMGWave(left / 10f, right / 10f, peak)
                    }
                    0x29 -> {   // 肌肉刺激部件脱落
                        callback?.deviceBreakdown(cmd[5])
                    }
                    0x05 -> {   // 刺激脱落事件
                        callback?.onStimulateFallOffStatus(cmd[5])
                    }
                    0x04 -> {   // 电极脱落事件
                        callback?.onFallOffStatus(cmd[5], cmd[6])
                    }
                    0x2e -> {   // 设置选择波形类型回复
                        callback?.onSetWaveTypeReply(cmd[5])
                    }
                    0x2f -> {   // 查询当前选择的波形类型回复
                        callback?.onCurrentWaveTypeReply(cmd[5])
                    }
                    0x11 -> {   // 设置肌肉刺激的波形参数回复
                        callback?.onSetParamOfMuscleStimulationReply(cmd[5])
                    }
                    0x12 -> {   // 设置刺激强度回复
                        callback?.onSetStimulationIntensityReply(cmd[4], cmd[5], cmd[6], 1)
                    }
                    0x13, 0x14, 0x15 -> {   // 开始刺激/暂停刺激/继续刺激
                        callback?.onStimulateReply(cmd[4], cmd[5])
                    }
                    0x16 -> {   // 刺激的状态
                        callback?.onStatusOfStimulate(cmd[5])
                    }
                    0x17, 0x18, 0x19 -> {   // 设置肌肉刺激的触发模式回复
                        callback?.onSetTrigerStimulateReply(cmd[4], cmd[5])
                    }
                    0x1a -> {   // 一次性触发回复
                        callback?.onOnceTrigerStimulate(cmd[5])
                    }
                    0x1b -> {   // 低电量提示
                        KLog.d("onLowBattery", "onLowBattery")
                        callback?.onLowBattery()
                    }
                    0x1C -> {   // 工作状态
                        callback?.onWorkStatus(cmd[5], 0)
                    }
                    0x1D -> {  // 当前的肌电刺激波形参数
                        // Frequency and pulse width use the same low-byte-first layout as the EMG
                        // values, and the four single-byte fields that follow are passed through
                        // unchanged.
                        val frequency = cmd[5] and 0xFF or (cmd[6] and 0xFF shl 8)
                        val pulseWidth = cmd[7] and 0xFF or (cmd[8] and 0xFF shl 8)
                        val pulse = cmd[9]
                        val pause = cmd[10]
                        val dense = cmd[11]
                        val contraction = cmd[12]
                        callback?.onParamOfMuscleStimulation(StimulationParam(frequency, pulseWidth, pulse, pause, dense, contraction),
                            StimulationParam(frequency, pulseWidth, pulse, pause, dense, contraction)
                        )
                    }
                    0x1E -> {   // 刺激强度设置
                        callback?.onStimulationIntensity(cmd[5], 0)
                    }
                    0x34 -> {   // 刺激模式
                        callback?.onStimulateMode(cmd[5])
                    }
                    0x33 -> {   // 按键事件
                        callback?.onKeyEvent(cmd[5])
                    }
                    // IAP 升级应答
                    0x40 -> callback?.onIapVersion(String.format("%02x%02x", cmd[6], cmd[5]), String.format("%02x", cmd[7]))
                    0x41 -> callback?.onIapEnter(cmd[5])
                    0x42 -> callback?.onBeginFileTransfer()
                    0x43 -> callback?.onIapBeginTransfer(cmd[5])
                    // Unlike the other two-byte fields, the page number is high-byte-first and
                    // unmasked: cmd[6]=0x01 and cmd[7]=0x02 give 258.
                    0x45 -> callback?.onPageCheck(cmd[5], (cmd[6] shl 8) or cmd[7])
                    0x46 -> callback?.onFileCheck(cmd[5])
                    0x47 -> callback?.onIapFinish(cmd[5])
                }
            }
        }
    }

}
