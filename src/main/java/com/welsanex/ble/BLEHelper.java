/*
 * Wraps a BluetoothLeService so callers can write, read and query buffered data without their own
 * null checks. Every method does nothing or returns 0 when the service is null.
 */
package com.welsanex.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.io.IOException;

public class BLEHelper {

    private static final String TAG = "BLEHelper";

    private BluetoothLeService mBluetoothLeService;

    public BLEHelper(BluetoothLeService service) {
        this.mBluetoothLeService = service;
    }

    public void write(byte[] buffer) {
        // Writes are serialized on this helper and are skipped when the write characteristic is
        // not found.
        synchronized (this) {
            if (mBluetoothLeService != null) {
                BluetoothGattCharacteristic characteristic = mBluetoothLeService.getGattCharacteristic(BluetoothLeService.UUID_CHARACTER_WRITE);
                if (characteristic != null) {
                    mBluetoothLeService.write(characteristic, buffer);
                }
            }
        }
    }

    public int read(byte[] buffer) throws IOException {
        // A 0 returned for a null service cannot be told apart from a read of nothing.
        return mBluetoothLeService != null ? mBluetoothLeService.read(buffer) : 0;
    }

    public void clean() {
        if (mBluetoothLeService != null) {
            mBluetoothLeService.clean();
        }
    }

    public int available() throws IOException {
        return mBluetoothLeService != null ? mBluetoothLeService.available() : 0;
    }

}
