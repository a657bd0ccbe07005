/*
 * Cuts one frame at a time from a byte Fifo: once enough bytes are buffered it checks the 0xAA
 * 0x55 header, the length byte and a CRC, then pops the frame as unsigned ints. Any failure
 * discards bytes up to the next header, so the next call starts in sync.
 */
package com.welsanex.vm.controler.am300a2

import com.welsanex.vm.protocol.manager.CRCManager
import com.welsanex.vm.protocol.pool.Fifo
import com.welsanex.vm.protocol.reader.IParser
import com.lib.common.util.log.KLog

class AM300AParser : IParser {
    private val headerLength = 4
    private val HEAD1 = 0XAA.toByte()
    private val HEAD2 = 0X55.toByte()

    override fun getCommand(buffer: Fifo): IntArray? {
        val len = buffer.size()
        if (len <= headerLength) {
            return null
        }

        return if (!(buffer[0] == HEAD1 && buffer[1] == HEAD2)) {
            popInvalidData(buffer)
            null
        } else {
            val dataLen = buffer[3].toInt() and 0XFF
            if (dataLen > 30) {//invalid len
                popInvalidData(buffer)
                return null
            }
            // A frame is dataLen + 4 bytes: with dataLen 4 the CRC covers 7 bytes and 8 must be
            // buffered before anything is popped.
            val headCRCLen = dataLen + 3
            if (headCRCLen >= len) {
                return null
            }
            val cmd: IntArray? = if (CRCManager.checkCRC(buffer, start = 0, dataLen = headCRCLen)) {
                IntArray(headCRCLen + 1) {
                    buffer.pop().toInt() and 0XFF
                }
            } else {
                KLog.d("protocol", "crc校验错误")
                popInvalidData(buffer)
                null
            }
            cmd
        }
    }

    /**
     * Pops at least one byte first, so a header whose CRC failed is not matched again, then stops
     * at a header or with one byte left.
     */
    private fun popInvalidData(buffer: Fifo) {
        KLog.d("protocol", "remove invalid data:" + String.format("%02x", buffer.pop()))
        //remove data until next header
        while (buffer.size() > 1 && (buffer[0] != HEAD1 || buffer[1] != HEAD2)) {
            KLog.d("protocol", "remove invalid data:" + String.format("%02x", buffer.pop()))
        }
    }
}
