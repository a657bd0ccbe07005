/*
 * Buffers received protocol bytes in a Fifo and lets a settable parser take commands out of it.
 * One fair lock covers both addCommand and getCommand, so appends and parser reads of the shared
 * buffer never overlap.
 */
package com.welsanex.vm.protocol.pool

import com.welsanex.vm.protocol.reader.IParser
import com.lib.common.util.log.KLog
import java.util.concurrent.locks.ReentrantLock

class ProtocolQueue {

    private var receiveBuffer: Fifo = Fifo(30000)
    private val lock = ReentrantLock(true) // use fair locking policy.

    var iParser: IParser? = null

    fun addCommand(buffer: ByteArray) {
        val lens = buffer.size
        lock.lock()
        try {
            receiveBuffer.ens(buffer, 0, lens)
        } finally {
            lock.unlock()
        }

        // 打印通信数据
        val builder = StringBuilder()
        for (i in 0 until lens) {
            builder.append(Integer.toHexString(buffer[i].toInt() and 0xFF)).append(" ")
        }
        // Logging runs after the lock is released.
        KLog.d("protocol", "recv cmd -> ${buffer.bytesToHex()}")
    }

    fun getCommand(): IntArray? {
        lock.lock()
        try {
            // Returns null when no parser is set.
            return iParser?.getCommand(receiveBuffer)
        } finally {
            lock.unlock()
        }
    }
}
