package com.fennolor.am300.ble;

import com.welsanex.ble.BLEHelper;

import java.io.IOException;

/**
 * The packet queue of module_common for the machine delegate (no-arg form); built on a BLEHelper it
 * is the legacy SDK's byte stream.
 */
public class ReaderBLE extends com.welsanex.module_common.ble.ReaderBLE {
    private BLEHelper helper;

    public ReaderBLE() {
    }

    public ReaderBLE(BLEHelper helper) {
        this.helper = helper;
    }

    public int available() throws IOException {
        return helper != null ? helper.available() : 0;
    }

    public int read(byte[] buffer) throws IOException {
        return helper != null ? helper.read(buffer) : 0;
    }
}
