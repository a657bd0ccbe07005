package com.welsanex.vm.protocol.manager

import com.welsanex.vm.protocol.pool.Fifo

/**
 * One-byte frame check: CRC-8 (polynomial 0x07, initial value 0) over the whole frame from the
 * AA 55 header up to the byte before the CRC. The same sum is the page check of the IAP upgrade.
 */
object CRCManager {

    private fun update(crc: Int, b: Byte): Int {
        var c = crc xor (b.toInt() and 0xFF)
        repeat(8) {
            c = if (c and 0x80 != 0) (c shl 1) xor 0x07 else c shl 1
        }
        return c and 0xFF
    }

    fun calculateCRC(data: ByteArray, len: Int): Byte {
        var crc = 0
        for (i in 0 until len) crc = update(crc, data[i])
        return crc.toByte()
    }

    /** Writes the CRC of cmd[0 until len - 1] into cmd[len - 1]. */
    fun getCRC(cmd: ByteArray, len: Int) {
        if (len > 0) cmd[len - 1] = calculateCRC(cmd, len - 1)
    }

    /** True when the CRC of buffer[start until start + dataLen] equals buffer[start + dataLen]. */
    fun checkCRC(buffer: Fifo, start: Int, dataLen: Int): Boolean {
        var crc = 0
        for (i in start until start + dataLen) crc = update(crc, buffer[i])
        return crc.toByte() == buffer[start + dataLen]
    }
}
