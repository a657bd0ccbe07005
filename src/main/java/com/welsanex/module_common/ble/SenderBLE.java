/*
 * Sends protocol bytes through the shared BleWrapper instance; close does nothing.
 */
package com.welsanex.module_common.ble;

import com.welsanex.ble.BleWrapper;
import com.welsanex.vm.protocol.writer.ISender;

import java.io.IOException;

public class SenderBLE implements ISender {
    @Override
    public void send(byte[] raw) throws IOException {
        BleWrapper.INSTANCE.sendCmd(raw);
    }

    @Override
    public void close() {
    }
}
