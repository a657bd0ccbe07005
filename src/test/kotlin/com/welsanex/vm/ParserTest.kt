/*
 * Parser tests that run every case against both AM300AParser and AM300B1Parser. frame builds a
 * frame of header bytes, a length byte and a body, and CRCManager fills in its checksum. feed
 * appends each chunk to a Fifo and calls getCommand once per chunk, so a test can see which chunk
 * completes a frame.
 */
package com.welsanex.vm

import com.welsanex.vm.controler.am300a2.AM300AParser
import com.welsanex.vm.controler.am300b1.v3113.AM300B1Parser
import com.welsanex.vm.protocol.manager.CRCManager
import com.welsanex.vm.protocol.pool.Fifo
import com.welsanex.vm.protocol.reader.IParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Frame rules of both parsers: CRC, partial and joined frames, resync past junk. */
@RunWith(RobolectricTestRunner::class)
class ParserTest {
    private val parsers = listOf(AM300AParser(), AM300B1Parser())

    /**
     * For body size n the frame has n+5 bytes, and f[3] is n+1. For example, frame(0x12, 0, 20, 1)
     * is 9 bytes with f[3] = 5. The return value of getCRC is ignored, so it must write the
     * checksum into f, and the last byte is the one the bad-CRC test changes.
     */
    private fun frame(vararg body: Int): ByteArray {
        val f = ByteArray(body.size + 5)
        f[0] = 0xAA.toByte(); f[1] = 0x55; f[2] = 0x69; f[3] = (body.size + 1).toByte()
        body.forEachIndexed { i, b -> f[4 + i] = b.toByte() }
        CRCManager.getCRC(f, f.size)
        return f
    }

    /**
     * Bytes are masked to 0..255 to match the unsigned IntArray that getCommand gives.
     */
    private fun ints(b: ByteArray) = IntArray(b.size) { b[it].toInt() and 0xFF }

    private fun IParser.feed(fifo: Fifo, vararg parts: ByteArray): List<IntArray?> =
        parts.map { fifo.ens(it, 0, it.size); getCommand(fifo) }

    @Test
    fun badCrcIsDroppedAndTheNextFrameStillParses() = parsers.forEach { p ->
        val good = frame(0x12, 0, 20, 1)
        // Adding one to the last byte breaks the checksum and leaves the length intact.
        val bad = frame(0x11, 0).also { it[it.size - 1] = (it[it.size - 1] + 1).toByte() }
        val fifo = Fifo(100)
        // The first call drops the bad frame and gives null. The good frame comes from the next
        // call, and the buffer must then be empty.
        assertNull(p.feed(fifo, bad + good)[0])
        assertArrayEquals(ints(good), p.getCommand(fifo))
        assertEquals(0, fifo.size())
    }

    @Test
    fun splitAndJoinedFrames() = parsers.forEach { p ->
        val a = frame(0x03, 0x64, 0, 0x32, 0, 0)
        val b = frame(0x16, 1)
        val fifo = Fifo(100)
        // A frame cut after its header, and after its length byte, waits for the rest.
        val got = p.feed(fifo, a.copyOfRange(0, 3), a.copyOfRange(3, 6), a.copyOfRange(6, a.size) + b)
        assertNull(got[0]); assertNull(got[1])
        assertArrayEquals(ints(a), got[2])
        assertArrayEquals(ints(b), p.getCommand(fifo))
        // After both frames have been taken, one more call with nothing left gives null.
        assertNull(p.getCommand(fifo))
    }

    @Test
    fun resyncSkipsJunkUpToTheNextHeaderInOnePass() = parsers.forEach { p ->
        val f = frame(0x1c, 0, 0)
        val fifo = Fifo(100)
        // Junk whose bytes match half a header (0x55 second, 0xAA first) must not stop the resync.
        assertNull(p.feed(fifo, byteArrayOf(0x07, 0x55, 0x01, 0xAA.toByte(), 0x00, 0x09) + f)[0])
        assertArrayEquals(ints(f), p.getCommand(fifo))
    }

    @Test
    fun overlongLengthIsRejected() = parsers.forEach { p ->
        val f = frame(0x1c, 0, 0)
        val fifo = Fifo(100)
        // A declared length of 31 would reach past the 13 bytes buffered. Both parsers must drop
        // this header rather than wait for the rest.
        val junk = byteArrayOf(0xAA.toByte(), 0x55, 0x69, 31, 0x01)
        assertNull(p.feed(fifo, junk + f)[0])
        assertArrayEquals(ints(f), p.getCommand(fifo))
    }
}
