/*
 * Nordic BLE library manager for a device exposing the service_uuid service: it sends byte
 * commands and forwards notifications to a single listener. On connection, the GATT callback
 * resolves the write and notify characteristics from that service, and the connection is accepted
 * only if both are found. initialize then queues an MTU request of 23, enables notifications and
 * registers a callback that passes each received Data to the listener. sendCmd writes through the
 * stored write characteristic, so it depends on a completed setup. Disconnection clears both
 * characteristics.
 */
package com.welsanex.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;

public class Am300bBleManager extends BleManager {
    private BluetoothGattCharacteristic write_char;
    private BluetoothGattCharacteristic notify_char;

    public static final UUID service_uuid = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb");
    public static final UUID write_uuid = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb");
    /**
     * write_uuid and notify_uuid hold the same value, so write_char and notify_char resolve to the
     * same characteristic.
     */
    public static final UUID notify_uuid = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb");
    private onNotifyListener listener;

    public void setNotifyListener(onNotifyListener l) {
        listener = l;
    }

    public Am300bBleManager(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    protected BleManagerGattCallback getGattCallback() {
        return new MyManagerGattCallback();
    }

    /**
     * split() divides data larger than one packet into ordered writes. With an MTU of 23 the
     * payload per packet is 20 bytes, so a 45-byte command goes out as 20, 20 and 5. enqueue
     * queues the request instead of writing immediately.
     */
    public void sendCmd(byte[] data) {
        writeCharacteristic(write_char, data).split().done(
                device -> {
                }
        ).enqueue();
    }

    /**
     * The empty body discards every log message, including those that initialize passes.
     */
    @Override
    public void log(int priority, @NonNull String message) {

    }


    private class MyManagerGattCallback extends BleManagerGattCallback {

        @Override
        public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            // When the service is missing, the fields are not assigned here, and the final check
            // reads whatever values they already hold.
            BluetoothGattService service = gatt.getService(service_uuid);
            if (service != null) {
                write_char = service.getCharacteristic(write_uuid);
                notify_char = service.getCharacteristic(notify_uuid);
            }

            boolean notifySupported = false;
            if (notify_char != null) {
                final int rxProperties = notify_char.getProperties();
                notifySupported = (rxProperties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0;
            }

            boolean writeCommand = false;
            if (write_char != null) {
                final int txProperties = write_char.getProperties();
                writeCommand = (txProperties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0;
                // Outgoing data is always sent as write requests (with response).
                write_char.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            }
            // Reported as supported only when the service and its characteristic are present.
            return write_char != null && notify_char != null;
        }

        @Override
        protected boolean isOptionalServiceSupported(@NonNull BluetoothGatt gatt) {
            return super.isOptionalServiceSupported(gatt);
        }

        @Override
        protected void initialize() {
            // The atomic queue keeps other requests from running between the MTU request and
            // enabling notifications.
            beginAtomicRequestQueue()
                    .add(requestMtu(23)
                            .with((device, mtu) -> log(Log.INFO, "MTU set to " + mtu))
                            .fail((device, status) -> log(Log.WARN, "Requested MTU not supported: " + status)))
                    .add(enableNotifications(notify_char))
                    .done(device -> log(Log.INFO, "Target initialized"))
                    .enqueue();

            // Registering the callback is separate from enabling notifications. Data that arrives
            // while no listener is set is dropped by the null check.
            setNotificationCallback(notify_char).with(new DataReceivedCallback() {
                @Override
                public void onDataReceived(@NonNull BluetoothDevice device, @NonNull Data data) {
                    if (listener != null)
                        listener.onNotify(device, data);
                }
            });

        }

        @Override
        protected void onDeviceDisconnected() {
            // Clearing both fields makes the next connection resolve them again in
            // isRequiredServiceSupported.
            write_char = null;
            notify_char = null;
        }

        @Override
        protected void onServicesInvalidated() {

        }

    }

    public interface onNotifyListener {
        void onNotify(BluetoothDevice device, Data data);
    }
}
