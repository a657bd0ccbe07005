/*
 * Firmware split into numbered pages of numbered frames, each page carrying a one-byte CRC.
 */
package com.welsanex.vm.controler.am300b1.v3113.upgrade

class UpgradeModel {

    class Frame(val num:Int,val bytes:ByteArray)

    class Page {
        var num: Int = 0
        // 单页 512 应该分16 帧发送，每帧32 bytes
        val frames: MutableList<Frame> = ArrayList()
        var crc : Byte = 0x00
    }
}
