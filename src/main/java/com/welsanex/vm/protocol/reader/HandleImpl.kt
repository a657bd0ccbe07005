/*
 * Base handler that holds one device listener and forwards raw reads and writes to the given
 * IReader and ISender; subclasses supply handleCommand.
 */
package com.welsanex.vm.protocol.reader

import com.welsanex.vm.protocol.writer.ISender
import java.io.IOException

abstract class HandleImpl<callback : IDeviceListener>(
    private val reader: IReader,
    private val sender: ISender
) : IHandler<callback> {

    var callback: callback? = null

    override fun registerListener(listener: callback) {
        // Only one listener is kept; registering again replaces the previous one.
        callback = listener
    }

    override fun unregisterListener() {
        callback = null
    }

    override fun readCommand(): ByteArray {
        return reader.read()
    }

    @Throws(IOException::class)
    override fun sendCmd(cmd: ByteArray) {
        sender.send(cmd)
    }
}
