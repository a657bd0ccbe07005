/*
 * Forwards writes, reads, availability checks and buffer cleanup to a BluetoothLeService. When no
 * service was supplied, it does nothing or returns 0. Only write is synchronized on the helper, so
 * concurrent writes through one instance go out one at a time.
 */
package com.fennolor.am300.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.io.IOException;

public class BLEHelper {

    private static final String TAG = BLEHelper.class.getSimpleName();

    private BluetoothLeService mBluetoothLeService;

    public BLEHelper(BluetoothLeService ble) {
        mBluetoothLeService = ble;
    }
    
    public void write(byte[] buffer) {
        synchronized(this) {
            if(mBluetoothLeService != null) {
                // The write characteristic is looked up again on every write. If it is null, the
                // buffer is dropped without an error.
                BluetoothGattCharacteristic characteristic = 
                        mBluetoothLeService.getGattCharacteristic(BluetoothLeService.UUID_CHARACTER_WRITE);
                if(characteristic!=null) {
                    mBluetoothLeService.write(characteristic, buffer);
                }
            }
        }
    }

    public int read(byte[] buffer) throws IOException {
        if(mBluetoothLeService != null) {
        	return mBluetoothLeService.read(buffer);
        }
        // A return of 0 here means there is no service, which callers cannot tell apart from an
        // empty read.
        return 0;
    }

    public void clean() {
        if(mBluetoothLeService != null) {
            mBluetoothLeService.clean();
        }
    }
    
    public int available() throws IOException {
        if(mBluetoothLeService != null) {
        	return mBluetoothLeService.available();
        }
        return 0;
    }
}
