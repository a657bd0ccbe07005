/*
 * Source of raw incoming bytes, with clean and close operations.
 */
package com.welsanex.vm.protocol.reader

interface IReader {

    fun clean()
    fun read(): ByteArray
    fun close()
}
