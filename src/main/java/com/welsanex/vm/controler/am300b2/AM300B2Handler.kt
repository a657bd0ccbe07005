/*
 * Decodes incoming frames, given as an IntArray, and turns each one into a call on the listener
 * held by HandleImpl. Index 2 selects the group (0x69 or 0xf0), index 3 is the length, index 4 is
 * the type, and the payload starts at index 5. Several handled types equal the codes AM300B2Cmd
 * sends with 0x80 removed, such as 0x91 and 0x11, or 0x83 and 0x03. Types and groups that are not
 * listed are dropped silently, and nothing is dispatched while callback is null.
 */
package com.welsanex.vm.controler.am300b2

import com.welsanex.vm.controler.am300a2.AM300AListener
import com.welsanex.vm.protocol.pool.bytesToHex
import com.welsanex.vm.protocol.reader.HandleImpl
import com.welsanex.vm.protocol.reader.IReader
import com.welsanex.vm.protocol.writer.ISender
import com.welsanex.vm.protocol.writer.model.StimulationParam
import com.lib.common.util.log.KLog

class AM300B2Handler<callback : AM300AListener> constructor(reader: IReader, sender: ISender) :
    HandleImpl<callback>(reader, sender) {

    /**
     * Indexes are read directly, so each frame must hold at least as many elements as its type's
     * payload needs; each element is treated as one frame byte.
     */
    override fun handleCommand(cmd: IntArray) {
        KLog.d("protocol", "handle cmd -> ${cmd.bytesToHex()}")
        val lenth = cmd[3]
        val type = cmd[4]  //命令类型
        when (cmd[2]) {
            0x69 -> when (type) {
                // Both replies share one callback, and the type argument tells the listener which
                // one arrived.
                0x01, 0x02 -> callback?.onEnableEMGWave(type, cmd[5])
                0x03 -> {
                    val byte_value1 = cmd[5] and 0xff
                    // Infix and and shl share precedence and group left to right, so this is
                    // (cmd[6] and 0xff) shl 8. With cmd[5]=0xF4 and cmd[6]=0x01 the value is 500,
                    // reported as 50.0 after dividing by 10.
                    val byte_value2 = (cmd[6] and 0xff shl 8) or byte_value1
                    val byte_value1_1 = cmd[7] and 0xff
                    val byte_value2_1 = (cmd[8] and 0xff shl 8) or byte_value1_1

                    val byte_value3 = cmd[9]
                    callback?.onEMGWave(byte_value2 / 10f, byte_value2_1 / 10f, byte_value3)
                }

                0x04 -> {
                    val first = cmd[5]
                    val second = cmd[6]
                    callback?.onFallOffStatus(first, second)
                }
                0x05 -> {
                    //脱落
                    val status = cmd[5]
                    callback?.onStimulateFallOffStatus(status)
                }
                0x1D -> {
                    // 两组参数，每组：频率、脉宽各两字节（低位在前），其余各一字节
                    val frequency = (cmd[6] and 0xff shl 8) or (cmd[5] and 0xff)
                    val pulseWidth = (cmd[8] and 0xff shl 8) or (cmd[7] and 0xff)
                    val raiseTime = cmd[9]
                    val stimulateTime = cmd[10]
                    val fallTime = cmd[11]
                    val restTime = cmd[12]

                    val frequency_1 = (cmd[14] and 0xff shl 8) or (cmd[13] and 0xff)
                    val pulseWidth_1 = (cmd[16] and 0xff shl 8) or (cmd[15] and 0xff)
                    val raiseTime_1 = cmd[17]
                    val stimulateTime_1 = cmd[18]
                    val fallTime_1 = cmd[19]
                    val restTime_1 = cmd[20]

                    callback?.onParamOfMuscleStimulation(
                        StimulationParam(
                            frequency,
                            pulseWidth,
                            raiseTime,
                            stimulateTime,
                            fallTime,
                            restTime
                        ), StimulationParam(
                            frequency_1,
                            pulseWidth_1,
                            raiseTime_1,
                            stimulateTime_1,
                            fallTime_1,
                            restTime_1
                        )
                    )
                }
                0x11 -> {
                    // 刺激参数设置回复
                    callback?.onSetParamOfMuscleStimulationReply(cmd[5])
                }
                0x12 -> {
                    //刺激强度设置回复
                    val handChannel = cmd[5]
                    val footChannel = cmd[6]
                    val status = cmd[7]
                    // The type (0x12) is forwarded along with the three payload bytes.
                    callback?.onSetStimulationIntensityReply(type, handChannel, footChannel, status)
                }
                // One callback serves three types, and the listener tells them apart by the type
                // argument.
                0x13, 0x14, 0x15 -> callback?.onStimulateReply(type, cmd[5])

                0x16 -> callback?.onStatusOfStimulate(cmd[5])
                0x17, 0x18, 0x19 -> {
                    callback?.onSetTrigerStimulateReply(type, cmd[5])
                }
                0x1A -> {
                    //单次启动刺激
                    val state = cmd[5]
                    callback?.onOnceTrigerStimulate(state)
                }
                0x1B -> {
                    // No payload byte is read for this type.
                    callback?.onLowBattery()
                }
                0x1C -> {
                    val workState = cmd[5]
                    val functionSwitch = cmd[6]
                    callback?.onWorkStatus(workState, functionSwitch)
                }
                0x1E -> {
                    val stimulateValue = cmd[5]
                    val waveKnob = cmd[6]
                    callback?.onStimulationIntensity(stimulateValue, waveKnob)

                }
                0x29 -> {
                    callback?.deviceBreakdown(cmd[5])
                    // 设备故障
                }
                0x2E -> {
                    callback?.onSetWaveTypeReply(cmd[5])
                }
                0x2F -> {
                    callback?.onCurrentWaveTypeReply(cmd[5])
                }
                0x34 -> {
                    callback?.onStimulateMode(cmd[5])
                }
               
            }
            0xf0 -> when (type) {
                0x01 -> {
                    //版本号
                    val high = String.format("%02x", cmd[6])
                    val low = String.format("%02x", cmd[5])
                    val testCode = String.format("%02x", cmd[7])

                    var version = high + low
                    // Only these two strings are reversed: cmd[6]=0x03 and cmd[5]=0x10 first give
                    // "0310", which is then reported as "1003".
                    if (version == "0310" || version == "0410") {
                        version = low + high
                    }
                    callback?.onVersion(version, testCode)
                }
                0x02 -> {
                    //设备序列号
                    val deviceSN = ByteArray(lenth - 2) { cmd[it + 5].toByte() }
                    callback?.onDeviceSN(String(deviceSN))
                }
                0x03 -> {
                    val percent = cmd[5]
                    // Two bytes, low byte first: cmd[6]=0x78 and cmd[7]=0x1E give 30 * 256 + 120 =
                    // 7800.
                    val battery = cmd[7] * 0x100 + cmd[6]
                    // Readings that pair a high percent with a low raw value are discarded without
                    // a callback. Percent 60 with 7200 returns here, and percent 80 with 7300
                    // returns on the next check.
                    if (percent >= 50 && battery < 7240) return
                    if (percent >= 75 && battery < 7310) return

                    KLog.d("onBattery", "$percent---$battery")
                    // The level comes from the raw value alone, and the percent is not passed on.
                    // For example, 7800 lies in (7510, 7810] and gives 3, while 7240 or below
                    // gives 0.
                    val resultBattery =
                        if (battery > 7810) 4 else if (battery > 7510) 3 else if (battery > 7370) 2 else {
                            if (battery > 7240) 1 else 0
                        }
                    callback?.onBattery(
                        resultBattery,
                        battery
                    )
                }

            }
        }
    }

}
