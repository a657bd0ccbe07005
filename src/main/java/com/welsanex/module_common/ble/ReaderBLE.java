/*
 * Queues received BLE packets in arrival order for a reader thread. add appends each non-empty
 * packet and wakes waiting threads when the queue goes from empty to one. read takes the oldest
 * packet, or waits while none is queued.
 */
package com.welsanex.module_common.ble;

import com.welsanex.vm.protocol.pool.ByteArrayKt;
import com.welsanex.vm.protocol.reader.IReader;
import com.lib.common.util.log.KLog;

import java.util.LinkedList;

public class ReaderBLE implements IReader {
    private final LinkedList<byte[]> list = new LinkedList<>();

    @Override
    public synchronized byte[] read() {
        if (list.isEmpty()) {
            try {
                // After waking, read returns null instead of the new packet, so the caller must
                // read again to get it.
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        } else {
            return list.removeFirst();
        }
    }

    @Override
    public synchronized void clean() {
        list.clear();
    }

    @Override
    public void close() {
    }

    public synchronized void add(byte[] rawCmd) {
        KLog.d("protocol", "ble recv cmd ->"+ ByteArrayKt.bytesToHex(rawCmd));
        // This runs before the length check: with 21 packets held, the oldest is dropped even for
        // an empty packet, so at most 21 stay queued.
        if (list.size() > 20) {
            list.removeFirst();
        }
        if (rawCmd.length > 0) {
            list.add(rawCmd);
            if (list.size() == 1) {
                notifyAll();
            }
        }
    }
}
