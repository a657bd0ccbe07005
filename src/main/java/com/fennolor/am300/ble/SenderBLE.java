package com.fennolor.am300.ble;

import com.welsanex.ble.BLEHelper;

import java.io.IOException;

/**
 * Writes through BleWrapper (no-arg form, module_common's sender) or through the given BLEHelper.
 */
public class SenderBLE extends com.welsanex.module_common.ble.SenderBLE {
    private BLEHelper helper;

    public SenderBLE() {
    }

    public SenderBLE(BLEHelper helper) {
        this.helper = helper;
    }

    @Override
    public void send(byte[] raw) throws IOException {
        if (helper != null) {
            helper.write(raw);
        } else {
            super.send(raw);
        }
    }
}
