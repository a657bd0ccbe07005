/*
 * Pulls complete frames out of a byte FIFO and returns each one as unsigned ints. A frame starts
 * with 0xAA 0x55, and byte 3 counts the bytes that follow it; the frame must pass a CRC check
 * before it is popped. An incomplete frame is left in place for a later call. A bad header, an
 * oversize length or a CRC failure instead drops bytes up to the next header.
 */
package com.welsanex.vm.controler.am300b1.v3113

import com.welsanex.vm.protocol.manager.CRCManager
import com.welsanex.vm.protocol.pool.Fifo
import com.welsanex.vm.protocol.reader.IParser
import com.lib.common.util.log.KLog

class AM300B1Parser : IParser {

    private val headerLength = 4

    override fun getCommand(buffer: Fifo): IntArray? {
        if (buffer.size() <= headerLength) {
            return null
        }

        if (buffer[0] != HEAD1 || buffer[1] != HEAD2) {
            // 移除无效数据
            popInvalidData(buffer)
            return null
        }

        val dataLength = buffer[3].toInt() and 0xFF
        // 数据长度超出，移除无效数据
        if (dataLength > MAX_DATA_LENGTH) {
            popInvalidData(buffer)
            return null
        }

        // Index of the frame's last byte: for dataLength 2 the frame is bytes 0..5, so at least 6
        // bytes must be buffered before it is read.
        val frameEnd = 3 + dataLength
        if (frameEnd >= buffer.size()) {
            // 这里是缺少数据了，但数据是合法的，所以要直接返回，不能删除缓存内的数据
            return null
        }

        var cmd: IntArray? = null
        // 校验码正确才进行其他操作
        if (CRCManager.checkCRC(buffer, 0, frameEnd)) {
            cmd = IntArray(frameEnd + 1)
            for (i in cmd.indices) {
                cmd[i] = buffer.pop().toInt() and 0xFF
            }
        } else {
            KLog.d(TAG, "")
            popInvalidData(buffer)
        }

        return cmd
    }

    /**
     * 删除无效数据
     */
    private fun popInvalidData(buffer: Fifo) {
        // Popping one byte first guarantees progress even when the front already holds a valid
        // header whose length or CRC was rejected.
        val b = buffer.pop()
        KLog.d(TAG, "remove invalid data:" + "".format(b))

        // 一直移除，直到可用的头部
        while (buffer.size() > 1) {
            if (buffer[0] != HEAD1 || buffer[1] != HEAD2) {
                val bInvalid = buffer.pop()
                KLog.d(TAG, "remove invalid data:" + "".format(bInvalid))
            } else {
                // 有效的帧头，可以结束
                break
            }
        }
    }

    companion object {
        private const val TAG = "protocol"
        private const val HEAD1: Byte = 0xAA.toByte()
        private const val HEAD2: Byte = 0x55.toByte()
        private const val MAX_DATA_LENGTH = 30
    }
}
