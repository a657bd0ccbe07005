/*
 * Extracts a command, as ints, from a Fifo buffer; the result may be null.
 */
package com.welsanex.vm.protocol.reader

import com.welsanex.vm.protocol.pool.Fifo

interface IParser {
    fun getCommand(buffer: Fifo): IntArray?
}
