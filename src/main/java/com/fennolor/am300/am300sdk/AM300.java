/*
 * Holds a BLE reader, sender and callback and runs one device session over them: Start builds a
 * ParseTh thread that turns incoming packets into callbacks, plus a SendCmd bound to the sender,
 * and Stop ends both. The upgrade methods pass file and transfer requests to the running parser.
 */
package com.fennolor.am300.am300sdk;

import com.fennolor.am300.ble.ReaderBLE;
import com.fennolor.am300.ble.SenderBLE;

import java.io.InputStream;

/**
 * AM300类
 *
 */
public class AM300 {
    private ReaderBLE reader;
    private SenderBLE sender;
    private IAM300Callback callback;
    private ParseTh parseTh;
    private SendCmd sendCmd;

    public AM300(ReaderBLE reader, SenderBLE sender, IAM300Callback callback) {
        this.reader = reader;
        this.sender = sender;
        this.callback = callback;
    }

    public void Start()
    {
        // Stopping first means a repeated Start ends the previous parser thread before it creates
        // a new one.
        Stop();
        parseTh = new ParseTh(reader, callback);
        parseTh.start();
        sendCmd = new SendCmd(sender);
    }

    public void Stop() {
        if (parseTh != null) {
            parseTh.isStop = true;
            parseTh = null;
        }

        if (sendCmd != null) {
            SendCmd.sender = null;
            sendCmd = null;
        }
        System.gc();
    }

    public void setIapFile(InputStream ins)
    {
        if (parseTh == null || ins == null) {
            return;
        }
        parseTh.setIapFile(ins);
    }

    public void setIapFileTransfer()
    {
        if (parseTh == null) {
            return;
        }
        parseTh.setIapFileTransfer();
    }
}
