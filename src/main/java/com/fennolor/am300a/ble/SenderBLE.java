/*
 * Sends each protocol message by passing its bytes to the BleWrapper singleton; close does
 * nothing.
 */
package com.fennolor.am300a.ble;

import com.welsanex.ble.BleWrapper;
import com.welsanex.vm.protocol.writer.ISender;

import java.io.IOException;

public class SenderBLE implements ISender {

    @Override
    public void close() {

    }

    @Override
    public void send(byte[] msg) throws IOException {
        BleWrapper.INSTANCE.sendCmd(msg);
    }
}
