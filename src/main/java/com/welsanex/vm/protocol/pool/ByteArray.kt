package com.welsanex.vm.protocol.pool

/** Each value masked to its low byte, two lower-case hex digits, space separated. */
fun bytesToHex(bytes: IntArray): String = bytes.joinToString(" ") { String.format("%02x", it and 0xFF) }

fun bytesToHex(bytes: ByteArray): String = bytes.joinToString(" ") { String.format("%02x", it.toInt() and 0xFF) }

@JvmName("hexOfInts")
fun IntArray.bytesToHex(): String = bytesToHex(this)

@JvmName("hexOfBytes")
fun ByteArray.bytesToHex(): String = bytesToHex(this)

fun toHexString(value: Int): String = "0x" + Integer.toHexString(value)
