package com.welsanex.vm.protocol.pool

/**
 * Bounded byte ring buffer; the caller holds the lock. get(i) peeks at the i-th byte from the head
 * and gives 0 past the end; bytes that do not fit are dropped.
 */
class Fifo(private val capacity: Int) {
    private val data = ByteArray(capacity)
    private var head = 0
    private var count = 0

    fun size() = count

    fun ens(buffer: ByteArray, offset: Int, len: Int) {
        for (i in offset until offset + minOf(len, capacity - count)) {
            data[(head + count) % capacity] = buffer[i]
            count++
        }
    }

    operator fun get(index: Int): Byte = if (index < count) data[(head + index) % capacity] else 0

    fun pop(): Byte {
        if (count == 0) throw NoSuchElementException("fifo empty")
        val b = data[head]
        head = (head + 1) % capacity
        count--
        return b
    }
}
