package com.fennolor.am300.am300sdk

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream

class IapFileTest {
    /** A firmware stream that gives a few bytes a read and reports none available, as a network stream may. */
    private class Trickle(bytes: ByteArray) : ByteArrayInputStream(bytes) {
        override fun available() = 0
        override fun read(b: ByteArray, off: Int, len: Int) = super.read(b, off, minOf(len, 7))
    }

    @Test
    fun firmwareFileIsReadWholeFromAStreamThatGivesItInPiecesAndItsLastPagePadded() {
        val image = ByteArray(1500) { (it % 251).toByte() }
        val file = IAPFile(Trickle(image))
        assertEquals(1500, file.length)
        val page = ByteArray(512)
        file.Seek(2 * 512, IAPFile.SeekOrigin.Begin)
        file.Read(page, 0, 512)
        assertArrayEquals(image.copyOfRange(1024, 1500), page.copyOf(476))
        // The last, partial page is sent whole, padded as erased flash.
        assertArrayEquals(ByteArray(36) { 0xFF.toByte() }, page.copyOfRange(476, 512))
    }
}
