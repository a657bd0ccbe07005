/*
 * Device-handler contract: one listener, raw byte read and write, and handling of parsed int
 * commands.
 */
package com.welsanex.vm.protocol.reader

import java.io.IOException

interface IHandler<T : IDeviceListener> {

    fun registerListener(listener: T)
    fun unregisterListener()

    fun readCommand(): ByteArray

    @Throws(IOException::class)
    fun sendCmd(cmd: ByteArray)

    fun handleCommand(cmd: IntArray)
}
