/*
 * FIFO buffer of received BLE packets: add queues each non-empty packet and read hands them out
 * oldest first, both synchronized on this object.
 */
package com.fennolor.am300a.ble;

import com.welsanex.vm.protocol.pool.ByteArrayKt;
import com.welsanex.vm.protocol.reader.IReader;
import com.lib.common.util.log.KLog;

import java.util.LinkedList;

public class ReaderBLE implements IReader {
    private final LinkedList<byte[]> list = new LinkedList<>();

    @Override
    public void close() {

    }

    @Override
    public synchronized byte[] read() {
        if (this.list.isEmpty()) {
            try {
                this.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // After a wait this returns null instead of re-checking the list, even when woken by a
            // new packet, so callers must call read again.
            return null;
        } else {
            return this.list.removeFirst();
        }
    }

    @Override
    public synchronized void clean() {
        this.list.clear();
    }

    public synchronized void add(byte[] cmd) {
        KLog.d("protocol", "ble recv cmd ->" + ByteArrayKt.bytesToHex(cmd));
        // Caps the buffer at 21 entries: at 21 the oldest is dropped before the new packet goes
        // in, so 21 becomes 20, then 21 again.
        if (this.list.size() > 20) {
            this.list.removeFirst();
        }
        if (cmd != null && cmd.length > 0) {
            this.list.add(cmd);
            // Waiters are woken only on the empty-to-one step, since read only waits while the
            // list is empty.
            if (this.list.size() == 1) {
                this.notifyAll();
            }
        }
    }
}
