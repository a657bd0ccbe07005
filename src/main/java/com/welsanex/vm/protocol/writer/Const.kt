/*
 * Channel flags, a log tag and helpers that pass a frame through CRCManager, send it via the
 * manager's handler and log it as space-separated hex.
 */
package com.welsanex.vm.protocol.writer

import com.welsanex.vm.protocol.manager.CRCManager
import com.welsanex.vm.protocol.manager.ProtocolManager
import com.lib.common.util.log.KLog

const val CHANNEL_A = 0x01

const val CHANNEL_B = 0x02

/**
 * Equals CHANNEL_A or CHANNEL_B (0x01 | 0x02).
 */
const val CHANNEL_AB = 0x03

const val TAG = "protocol"

fun cmdLog(cmd: ByteArray) {
    val builder = StringBuilder()
    for (b in cmd) {
        builder.append(String.format("%02x", b)).append(" ")
    }
    KLog.d(TAG, "send cmd -> $builder")
}

fun sendCmd(protocolManager: ProtocolManager, cmd: ByteArray) {
    try {
        CRCManager.getCRC(cmd, cmd.size)
        // A null handler skips the send, yet the frame is still logged; errors are only printed.
        protocolManager.handler?.sendCmd(cmd)
        cmdLog(cmd)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
