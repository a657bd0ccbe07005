/*
 * Keeps one GATT connection and turns its notifications into a byte stream. A client binds, calls
 * initialize to get the adapter, then calls connect with a device address. Once connected, the
 * callback discovers services, turns on notifications for the notify characteristic and appends
 * each notified value to a shared buffer. Callers use getGattCharacteristic to get a
 * characteristic for write, and poll available and read to take incoming bytes. The buffer is
 * locked on every access because the GATT callbacks run on a different thread from the callers.
 */
package com.welsanex.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * Bound service holding one GATT link to the device (service ffb0, characteristic ffb2): writes
 * go to the characteristic, notifications are kept in a receive buffer that read() drains.
 */
public class BluetoothLeService extends Service {
    public static final UUID UUID_CHARACTER_WRITE = Am300bBleManager.write_uuid;
    /**
     * This is the Client Characteristic Configuration descriptor from the Bluetooth standard.
     * Writing the enable value to it makes the peer start sending notifications.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final IBinder binder = new LocalBinder();
    /**
     * Holds notified bytes until read or clean removes them.
     */
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private BluetoothAdapter adapter;
    private BluetoothGatt gatt;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Service discovery starts only when the state becomes connected. Other state changes,
            // including a disconnect, leave gatt as it is.
            if (newState == BluetoothProfile.STATE_CONNECTED) g.discoverServices();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // Returns null if the peer lacks the service or characteristic, and in that case
            // notifications stay off.
            BluetoothGattCharacteristic c = getGattCharacteristic(Am300bBleManager.notify_uuid);
            if (c == null) return;
            // This call only lets Android deliver notifications locally. The peer begins sending
            // them after the descriptor write below.
            g.setCharacteristicNotification(c, true);
            BluetoothGattDescriptor d = c.getDescriptor(CCCD);
            if (d != null) {
                d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                g.writeDescriptor(d);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue();
            if (value == null) return;
            synchronized (received) {
                // Values are appended in arrival order, so read sees consecutive notifications as
                // one continuous stream.
                received.write(value, 0, value.length);
            }
        }
    };

    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // connect returns false until this has found an adapter.
        adapter = manager == null ? null : manager.getAdapter();
        return adapter != null;
    }

    public boolean connect(String address) {
        if (adapter == null || address == null) return false;
        // Closes any earlier connection first, so at most one gatt is open at a time.
        close();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // With autoConnect false the system makes a direct connection attempt, and the result
        // arrives in the callback.
        gatt = device.connectGatt(this, false, callback);
        return gatt != null;
    }

    public void disconnect() {
        // Drops the link but keeps the gatt object. Only close releases it and clears the field.
        if (gatt != null) gatt.disconnect();
    }

    public void close() {
        if (gatt != null) gatt.close();
        gatt = null;
    }

    public BluetoothGattCharacteristic getGattCharacteristic(UUID uuid) {
        // Returns null while there is no gatt, or before discovery has filled its service list.
        BluetoothGattService service = gatt == null ? null : gatt.getService(Am300bBleManager.service_uuid);
        return service == null ? null : service.getCharacteristic(uuid);
    }

    public void write(BluetoothGattCharacteristic characteristic, byte[] data) {
        if (gatt == null) return;
        // The value is set on the characteristic object before the write request is sent. Without
        // a gatt the call does nothing.
        characteristic.setValue(data);
        gatt.writeCharacteristic(characteristic);
    }

    public int read(byte[] buffer) {
        synchronized (received) {
            // Copies up to buffer.length bytes from the front and puts the rest back. For example,
            // with 10 bytes buffered and a 4-byte buffer, 4 bytes are copied, 6 remain and 4 is
            // returned. With nothing buffered it returns 0.
            byte[] all = received.toByteArray();
            int n = Math.min(buffer.length, all.length);
            System.arraycopy(all, 0, buffer, 0, n);
            received.reset();
            received.write(all, n, all.length - n);
            return n;
        }
    }

    public int available() {
        synchronized (received) {
            return received.size();
        }
    }

    public void clean() {
        synchronized (received) {
            // Drops every buffered byte, so later reads see only data notified after this call.
            received.reset();
        }
    }
}
