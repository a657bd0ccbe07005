package com.fennolor.am300.am300sdk;

import com.welsanex.vm.protocol.manager.CRCManager;

import java.util.Vector;

/**
 * The frame check of the device layer (CRCManager: CRC-8, polynomial 0x07, initial value 0).
 */
public class CheckCRC {

    /** True when the CRC of buf[start until crcIndex] equals buf[crcIndex]. */
    public static boolean checkCRC(Vector<Byte> buf, int start, int crcIndex) {
        byte[] data = new byte[crcIndex - start];
        for (int i = start; i < crcIndex; i++) {
            data[i - start] = buf.get(i);
        }
        return CRCManager.INSTANCE.calculateCRC(data, data.length) == buf.get(crcIndex);
    }

    public static byte calculateCRC(byte[] data, int len) {
        return CRCManager.INSTANCE.calculateCRC(data, len);
    }

    /** Writes the CRC of buf[0 until len - 1] into buf[len - 1]. */
    public static void getCRC(byte[] buf, int len) {
        CRCManager.INSTANCE.getCRC(buf, len);
    }
}
