/*
 * Sink for outgoing byte frames; send may throw IOException.
 */
package com.welsanex.vm.protocol.writer

import java.io.IOException

interface ISender {

    @Throws(IOException::class)
    fun send(data: ByteArray)
    fun close()
}
