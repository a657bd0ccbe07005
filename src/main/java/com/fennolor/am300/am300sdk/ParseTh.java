/*
 * Runs the device's packet parser and its firmware-upgrade (IAP) state machine on one thread. An
 * inner ReceiveTh copies bytes from the BLE reader into the shared Vector mRecvBuffer. Each pass
 * of run looks for a frame at the head of that buffer, laid out as AA 55, command, length, flag,
 * payload and CRC. It drops one byte at a time until a valid frame lines up, then decodes that
 * frame into an IAM300Callback call. The same pass then advances the IAP machine, which sends each
 * 512-byte page as sixteen 32-byte frames through SendCmd. It moves on when page acknowledgements,
 * parsed from the same stream, set shared fields; setIapFile must run before setIapFileTransfer so
 * the file and page count exist.
 */
package com.fennolor.am300.am300sdk;

import android.util.Log;

import com.fennolor.am300.ble.ReaderBLE;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * 定义解析线程类，继承自Thread类，用于在独立的线程中进行协议包的解析操作
 *
 */
public class ParseTh extends Thread{
    public final String TAG = "";
    /**
     * ReceiveTh starts at construction, so bytes collect in mRecvBuffer before start() begins
     * parsing them.
     */
    public ParseTh(ReaderBLE readerBLE, IAM300Callback _callback) {
        callback = _callback;
        this.readerBLE = readerBLE;
        closeRecvTh();
        receiveTh = new ReceiveTh();
        receiveTh.start();
    }

    @Override
    public void run() {
        // isStop is checked once per pass, so the loop ends only after the current packet and IAP
        // step finish.
        while (!isStop) {
            try {
                if (mRecvBuffer != null && mRecvBuffer.size() > 0) {
                    checkPackage();
                }
                else {
                    // While an upgrade is armed, the 50 ms idle sleep is skipped and sendIAPCmd's
                    // own 12 ms pause sets the pace instead.
                    if (!isIAPReady) {
                        Thread.sleep(50);
                    }
                }
                // Runs on every pass, whether or not a packet was parsed; it returns at once
                // unless an upgrade is armed.
                sendIAPCmd();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        closeRecvTh();
    }

    /**
     * 检查数据包是否有效，将无效数据丢弃
     */
    private void checkPackage() {
        // 至少需要包头2字节、命令1字节、长度1字节和后续数据
        int iSize = mRecvBuffer.size();
        // At least five bytes are needed so the flag at index 4 can be read; if the frame is still
        // incomplete, nothing is removed and the next pass retries.
        if (iSize > 4 && mRecvBuffer.get(0) == HEAD1 && mRecvBuffer.get(1) == HEAD2) {

            // 根据长度字节计算校验字节所在位置
            int iLen = (mRecvBuffer.get(3) & 0xff) + 3;

            // The CRC byte sits at index length + 3; for example, length 0x04 puts it at index 7,
            // so the 8-byte frame is complete once the buffer holds more than 7 bytes.
            if (iLen < mRecvBuffer.size()) {
                // 数据区长度（去掉标志字节和校验字节）
                int iPayloadLen = (mRecvBuffer.get(3) & 0xff) - 2;
                int iCmd = mRecvBuffer.get(2) & 0xff;
                int iFlag = mRecvBuffer.get(4) & 0xff;
                // The length byte counts flag, payload and CRC, so length 4 leaves 2 payload
                // bytes, exactly what an EMG frame (0x69, flag 0x03) reads; shorter frames are
                // rejected so their fields are not taken from the following frame.
                if (iPayloadLen < minPayloadLength(iCmd, iFlag)) {
                    Log.e(TAG, "3"
                            + " remove invalid data:" + String.format("%02x", mRecvBuffer.remove(0)));
                } else if (CheckCRC.checkCRC(mRecvBuffer, 0, iLen)) {
                    parseProtocal();
                } else {
                    // Only the first byte is dropped, so a real AA 55 header inside a rejected
                    // frame can still be found on a later pass.
                    Log.e(TAG, "1 crc校验错误"
                            + " remove invalid data:" + String.format("%02x", mRecvBuffer.remove(0)));
                }
            }
        } else if (iSize > 4) {
            Log.e(TAG, "2"
                    + " remove invalid data:" + String.format("%02x", mRecvBuffer.remove(0)));
        }

    }

    /**
     * 根据命令和标志返回数据区至少需要的字节数
     */
    private static int minPayloadLength(int iCmd, int flag) {
        // For 0xf0, flag 1 (version) and flag 3 (battery: one byte plus two) each read three
        // bytes; the SN reply reads whatever payload the length gives, so it needs no minimum.
        if (iCmd == 0xf0) {
            return (flag == 0x01 || flag == 0x03) ? 3 : 0;
        }
        // Other commands reach the default branch of parseProtocal, which reads no payload.
        if (iCmd != 0x69) {
            return 0;
        }
        // These counts match what each 0x69 branch removes: two for EMG and electrode status, six
        // for stimulation parameters, three for IAP version and page acknowledgement, none for low
        // battery and begin-transfer, and one for every other flag.
        switch (flag) {
            case 0x03:
            case 0x04:
                return 2;
            case 0x1D:
                return 6;
            case 0x40:
            case 0x45:
                return 3;
            case 0x1B:
            case 0x42:
                return 0;
            default:
                return 1;
        }
    }

    /**
     * 关闭接收数据线程
     */
    private void closeRecvTh() {
        // This only signals ReceiveTh through isStopRecv; that thread exits at its next loop check
        // and is not joined.
        if (receiveTh != null) {
            isStopRecv = true;
            receiveTh = null;
        }

        // Clearing discards any partly received frame, so parsing restarts on fresh bytes.
        if (mRecvBuffer != null) {
            mRecvBuffer.clear();
        }
    }

    /**
     * 解析接收到的数据包，并根据命令类型进行相应的处理
     */
    private void parseProtocal() {
        // Logging happens before the header is removed because receiveLog reads the frame by
        // absolute index.
        receiveLog();
        // remove header
        mRecvBuffer.remove(0);
        // From here the buffer is consumed from the front, so each remove(0) takes the next field
        // in wire order, and the reads below must follow the frame layout exactly.
        mRecvBuffer.remove(0);

        int index = 0;
        // cmd
        int iCmd = mRecvBuffer.remove(0) & 0xff;
        // len
        int iLen = mRecvBuffer.remove(0) & 0xff;

        int flag = mRecvBuffer.remove(0) & 0xff;

        switch (iCmd) {
            case 0xf0: {
                //获取版本号
                if (flag == 0x01) {
                    // Each byte is formatted as two hex digits, so software bytes 0x01 0x02 become
                    // "0102".
                    String softVersion = String.format("%02x", (int) mRecvBuffer.remove(0)) + String.format("%02x", (int) mRecvBuffer.remove(0));
                    // Three of the iLen - 2 payload bytes are read here, so the loop below skips
                    // the other iLen - 5; a length of 5 skips none.
                    String majorVersion = String.format("%02x", (int) mRecvBuffer.remove(0));
                    // 跳过剩余字节
                    for (index = 0; index < (iLen - 5); index++) {
                        mRecvBuffer.remove(0);
                    }

                    callback.onVersion(softVersion, majorVersion);
                }
                //获取设备SN
                if (flag == 0x02) {
                    // The SN is the whole payload, which is the length minus the flag and CRC
                    // bytes, decoded with the platform default charset.
                    byte[] buffer = new byte[iLen - 2];
                    for (index = 0; index < buffer.length; index++) {
                        buffer[index] = mRecvBuffer.remove(0);
                    }

                    callback.onDeviceSN(new String(buffer));
                }
                //获取电池信息
                if (flag == 0x03) {
                    //1字节  电池百分比     256*(高字节)+(低字节)
                    byte percent = mRecvBuffer.remove(0); //  电池百分比 1字节
                    // The voltage is high byte first: 0x0C 0x80 gives 12 * 256 + 128 = 3200.
                    int mainBoardVoltage = (mRecvBuffer.remove(0) & 0xff) * 0x100 + (mRecvBuffer.remove(0) & 0xff); // 主板电压   2字节

                    callback.onBattery(percent, mainBoardVoltage);
                }
                break;
            }
            case 0x69: {
                //开始指令
                if (flag == 0x01 || flag == 0x02) {
                    int status = mRecvBuffer.remove(0) & 0xff;

                    // Flag 1 or 2 is passed as the command type so the callback can tell the two
                    // replies apart.
                    callback.onEnableEMGWave(flag, status);
                } else if (flag == 0x03) {
                    //  EMG波形 2字节     256*(高字节)+(低字节)
                    int emgWave = (mRecvBuffer.remove(0) & 0xff) * 0x100 + (mRecvBuffer.remove(0) & 0xff);

                    callback.onEMGWave(emgWave);

                } else if (flag == 0x04) {
                    //  探头连接状态 1字节    1上线  0下线
                    //  轮毂连接状态 1字节    1连接  0未连接
                    byte probeConnect = mRecvBuffer.remove(0);
                    byte wheelConnect = mRecvBuffer.remove(0);

                    callback.onElectrode(probeConnect, wheelConnect);
                }else if (0x11 == flag) {
                    // 设置参数应答
                    int message=  mRecvBuffer.remove(0) & 0xff;

                    callback.onSetParamOfMuscleStimulationReply(message);
                } else if (0x1D == flag) {
                    // 肌肉刺激参数
                    int pulsePeriod =((mRecvBuffer.remove(0) & 0xff) << 8) + (mRecvBuffer.remove(0) & 0xff);
                    // Both 16-bit fields are high byte first; the four following single bytes stay
                    // signed, and rise and attenuation time are widened to float for the callback.
                    int duration = ((mRecvBuffer.remove(0) & 0xff) << 8) + (mRecvBuffer.remove(0) & 0xff);
                    byte riseTime = mRecvBuffer.remove(0);
                    byte highTimes = mRecvBuffer.remove(0);
                    byte attenuationTime = mRecvBuffer.remove(0);
                    byte blankTimes= mRecvBuffer.remove(0);

                    callback.onParamOfMuscleStimulation(pulsePeriod, duration, riseTime, highTimes, attenuationTime, blankTimes);
                } else if (0x12 == flag) {
                    int message=  mRecvBuffer.remove(0) & 0xff;

                    callback.onSetStimulationIntensityReply(message);
                } else if (0x1E == flag ) {
                    // 电流强度
                    byte iStimulationIntensity =  mRecvBuffer.remove(0);

                    callback.onStimulationIntensity(iStimulationIntensity);
                } else if (0x13 == flag || 0x14 == flag || 0x15 == flag) {
                    // 启动 停止 设置电流强度
                    int message =  mRecvBuffer.remove(0) & 0xff;

                    // Flags 0x13 to 0x15 share one reply callback, and the flag tells which
                    // command is being answered.
                    callback.onStimulateReply(flag, message);

                } else if (0x16 == flag) {
                    // 刺激状态信息
                    byte status =  mRecvBuffer.remove(0);

                    callback.onStatusOfStimulate(status);
                } else if (0x17 == flag || 0x18 == flag || 0x19 == flag) {
                    //  触发启动、停止、强度设置命令信息反馈
                    int message =  mRecvBuffer.remove(0) & 0xff;
                    // Flags 0x17 to 0x19 are handled the same way as 0x13 to 0x15, through the
                    // trigger reply callback.
                    callback.onSetTrigerStimulateReply(flag, message);
                } else if (0x1A == flag) {
                    //  单次触发信息
                    int iTriger =  mRecvBuffer.remove(0) & 0xff;

                    callback.onOnceTrigerStimulate(iTriger);

                } else if (0x1B == flag) {
                    // A low-battery frame carries no payload byte.
                    callback.onLowBattery();
                } else if (0x1C == flag) {
                    int status =  mRecvBuffer.remove(0) & 0xff;

                    callback.onWorkStatus(status);
                } else if (flag == 0x40) {
                    //获取IAP 程序版本号

                    byte softVersion1 = mRecvBuffer.remove(0);
                    byte softVersion2 = mRecvBuffer.remove(0);
                    byte majorVersion = mRecvBuffer.remove(0);

                    // The formatting matches the 0xf0 version reply: the two software bytes are
                    // joined as four hex digits.
                    String softV = String.format("%02x", softVersion1);
                    String softV1 = String.format("%02x", softVersion2);
                    String majorV = String.format("%02x", majorVersion);

                    callback.onIapVersion(softV+softV1, majorV);
                } else if (0x41 == flag) {
                    // 进入IAP模式
                    stopIap();

                    // stopIap has already disarmed any transfer in progress, so the upload only
                    // starts after setIapFileTransfer arms it again.
                    int info =  mRecvBuffer.remove(0) & 0xff;

                    callback.onIapEnter(info);
                } else if (0x42 == flag) {
                    //  开始传送
                    beginFileTransfer();
                } else if (0x43 == flag) {
                    int errInfo =  mRecvBuffer.remove(0) & 0xff;
                    // Zero means the device erased its flash, so the upload is armed from page 0;
                    // any other code sets the machine to IDLE and sends no callback.
                    if (errInfo == 0) {
                        // 开始传输
                        callback.onIapBeginTransfer();
                        // 已经擦除好 Flash
                        setIapFileTransfer();
                    } else {
                        // 擦除失败
                        m_iapTransferFileStep = enIapTransferFileStep.IAP_TRANSFER_S_IDLE;
                        Log.e(TAG, "Flash 擦除失败引起");
                    }
                } else if (0x45 == flag) {
                    // 页校验应答，返回已接收的帧标志
                    int pageNum =  mRecvBuffer.remove(0) & 0xff;
                    // This bitmap is sent high byte first; bit n set means frame n of the page
                    // arrived, so 0xffff means all 16 frames arrived.
                    int recvFrameFlag = ((mRecvBuffer.remove(0) & 0xff) << 8) + (mRecvBuffer.remove(0) & 0xff);
                    // Only the low 8 bits of the page counter are compared, because the page
                    // number travels as one byte.
                    if ((m_IapFilePageNum & 0xff) != pageNum) {
                        // 不是同一页就跳过
                        return;
                    }

                    if (0xffff == recvFrameFlag) {
                        // 整页接受完成
                        Log.d(TAG, "" + pageNum);
                    }

                    // 设置对应帧标志为接受成功
                    if (enIapTransferFileStep.IAP_TARNSFER_S_WAIT_CHECK_ACK == m_iapTransferFileStep) {
                        // The device's bitmap replaces the local one, so frames it missed get
                        // cleared bits and SEND_FRAME sends them again.
                        m_IapFileFrameFlag = recvFrameFlag ;
                        // 其实这里不用设置第页的编号，第几页是从校验包中返回的
                        m_iapIsReciveCheckAck = true;
                    }
                } else if (0x46 == flag) {
                    // 接受到校验的应答包
                    m_iapIsReciveCheckAck = true;
                    // 0 是成功，非 0 错误
                    int errInfo = mRecvBuffer.remove(0) & 0xff;
                    if (0 != errInfo) {
                        Log.e(TAG, "校验整个文件错误");
                    }
                    // onIapFinish codes are 0 or 1 for the whole-file check passing or failing,
                    // and 2 or 3 for the programming reply.
                    int errType = errInfo == 0 ? 0 : 1;
                    callback.onIapFinish(errType);
                } else if (0x47 == flag) {
                    // 开始编程应答
                    // 0 是成功，非 0 错误
                    m_iapIsReciveCheckAck = true;
                    int errInfo = mRecvBuffer.remove(0) & 0xff;
                    // 重置升级状态
                    stopIap();
                    // The upgrade is disarmed here whatever the result, because this reply answers
                    // the last step.
                    if (0 == errInfo) {
                        Log.d(TAG, "开始文件编程, 响应正确 ---");
                    } else {
                        Log.e(TAG, "开始文件编程, 擦写存在错误情况 ---");
                    }
                    int errType = errInfo == 0 ? 2 : 3;
                    callback.onIapFinish(errType);
                }
                break;
            }
            default:
                break;
        }

        // CRC
        mRecvBuffer.remove(0);
    }

    /**
     * 打印接收到的数据包内容
     */
    private void receiveLog() {
        // The length byte plus four (header, command and length bytes) covers the whole frame
        // including its CRC, logged as hex.
        if (SendCmd.isPrint) {
            String log = "";
            int len = mRecvBuffer.get(3) & 0xff;
            for (int j = 0; j < len + 4; j++)
            {
                log += String.format("%02x", mRecvBuffer.get(j)) + " ";
            }
            Log.d(TAG, "sdk receive->" + log);
        }
    }

    /**
     * Appends from this thread and front removals by the parser each go through Vector's
     * synchronized methods.
     */
    class ReceiveTh extends Thread{
        @Override
        public void run() {
            while (!isStopRecv && mRecvBuffer != null && readerBLE != null) {
                try {

                    if (readerBLE.available() > 0) {
                        // Reads at most the 64-byte scratch buffer; only the returned count is
                        // appended, so a return of zero or below appends nothing.
                        int len = readerBLE.read(buffer);
                        for (int i = 0; i < len; i++) {
                            mRecvBuffer.add(buffer[i]);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Log.e(TAG, "sdk --> ReceiveTh exit");
        }
    }

    /**
     * Set by closeRecvTh to end ReceiveTh.
     */
    private boolean isStopRecv;
    /**
     * Set by AM300.Stop to end run, which then stops ReceiveTh too.
     */
    public boolean isStop;
    private IAM300Callback callback;
    private ReaderBLE readerBLE;
    private ReceiveTh receiveTh;
    private Vector<Byte> mRecvBuffer = new Vector<Byte>();
    private byte[] buffer = new byte[64];

    /**
     * Every frame parsed or built here starts with AA 55.
     */
    private static byte HEAD1 = (byte) 0xAA;
    private static byte HEAD2 = 0x55;

    // 准备开始升级
    private boolean isIAPReady;
    // 表示当前Iap 传输文件的步骤
    private enIapTransferFileStep m_iapTransferFileStep = enIapTransferFileStep.IAP_TRANSFER_S_IDLE;
    private IAPFile m_UpdateFile;
    private int m_UpdateFileLen;
    /**
     * Scratch buffer that first holds a whole page while its CRC is computed, then the 32 bytes of
     * each frame as it is sent.
     */
    private byte[] m_pIap512BytesBuf;
    // 一次传输 32字节 16分包
    private static final int IAP_PAGE_SIZE = 512;
    private static final int IAP_TRANSFER_PER_LEN = 32;
    /**
     * Bit n set means frame n (file bytes page * 512 + n * 32 onward) was sent, or was confirmed
     * by the device; 0xffff means the page is done.
     */
    private int m_IapFileFrameFlag;
    /**
     * Zero-based page being transferred, sent to the device as one byte.
     */
    private int m_IapFilePageNum ;
    /**
     * The parser sets this when the device answers a page check, whole-file check or programming
     * request; the machine clears it before each request and polls it afterward.
     */
    private boolean m_iapIsReciveCheckAck;
    private int m_iapSendFileTimeoutMs;
    private static final int TIMER_UPDATE_PERIOD_MS = 10;
    /**
     * Each wait step adds 10 ms, so 18 passes without an answer trigger a resend of the page
     * check.
     */
    private static final int TIMER_UPDATE_RESEND_MS = 180;
    /**
     * Set by setIapFile as the page count rounded up; for example, 1300 bytes gives (1300 + 511) /
     * 512 = 3 pages, with the last padded with 0xFF.
     */
    private int totalPage;
    /**
     * CRC of the current whole page, computed when the page is read and sent with the page check.
     */
    private byte sPageCrc;

    /**
     * Each page loops through READ_PACKET, SEND_FRAME, SEND_CHECK and WAIT_CHECK_ACK; after the
     * last page the machine runs SEND_CHECK_ALL_FILE, WAIT_CHECK_ALL_FILE_ACK and
     * SEND_START_PROGRAME, then goes to IDLE.
     */
    private enum enIapTransferFileStep {
        IAP_TRANSFER_S_IDLE ,
        IAP_TRANSFER_S_READ_PACKET,
        IAP_TRANSFER_S_SEND_FRAME,
        IAP_TARNSFER_S_SEND_CHECK,
        IAP_TARNSFER_S_WAIT_CHECK_ACK,
        IAP_TRANSFER_S_SEND_CHECK_ALL_FILE, // 单页校验完成，校验整个文件
        IAP_TARNSFER_S_WAIT_CHECK_ALL_FILE_ACK,
        IAP_TARNSFER_S_SEND_START_PROGRAME// 开始编程文件
    }
    /**
     * 处理IAP命令的状态机
     */
    private void sendIAPCmd()
    {
        // Until setIapFileTransfer arms it, this does nothing, not even the closing sleep.
        if (!isIAPReady)
        {
            return;
        }
        switch (m_iapTransferFileStep)
        {
            case IAP_TRANSFER_S_IDLE:
                // Reaching IDLE disarms the machine and resets its counters.
                stopIap();
                break;
            case IAP_TRANSFER_S_READ_PACKET:
                // After the last page, which has index totalPage - 1, the whole-file check
                // follows.
                if (m_IapFilePageNum >= totalPage)
                {
                    m_iapTransferFileStep = enIapTransferFileStep.IAP_TRANSFER_S_SEND_CHECK_ALL_FILE;
                }
                else
                {
                    // The page, padded with 0xFF past the end of the file, is read only to compute
                    // its CRC; the frames are read from the file again one at a time later.
                    m_UpdateFile.Seek(m_IapFilePageNum* IAP_PAGE_SIZE, IAPFile.SeekOrigin.Begin);
                    m_UpdateFile.Read(m_pIap512BytesBuf, 0, IAP_PAGE_SIZE);
                    sPageCrc = CheckCRC.calculateCRC(m_pIap512BytesBuf,IAP_PAGE_SIZE);
                    // 读取完成后进入下一步传送
                    m_iapTransferFileStep = enIapTransferFileStep.IAP_TRANSFER_S_SEND_FRAME;
                }

                break;
            case IAP_TRANSFER_S_SEND_FRAME:  // 按帧传送， 传送完毕， 就发送校验帧
                // 找到没有传送的帧
                int unFrameIndex;
                // Finds the lowest frame whose bit is clear; an index of 16 means every bit is
                // set.
                for (unFrameIndex = 0; unFrameIndex< 16; unFrameIndex++)
                {
                    if (0 == (m_IapFileFrameFlag & (0x01 <<unFrameIndex)))
                    {
                      break;
                    }
                }
                // 传送完毕， 就发送校验帧
                if (0XFFFF == m_IapFileFrameFlag)
                {
                    m_iapTransferFileStep = enIapTransferFileStep.IAP_TARNSFER_S_SEND_CHECK;
                }
                else
                {
                    // 找到了没有设置的帧位
                    if (unFrameIndex!= 16)
                    {
                        // The frame's file offset: page 2, frame 3 starts at 3 * 32 + 2 * 512 =
                        // 1120.
                        m_UpdateFile.Seek(unFrameIndex* 32+ m_IapFilePageNum* 512, IAPFile.SeekOrigin.Begin);
                        m_UpdateFile.Read(m_pIap512BytesBuf, 0, 32);
                        transferFrameData((byte) m_IapFilePageNum, (byte) unFrameIndex, m_pIap512BytesBuf);
                        // The bit is set as soon as the frame is sent, and only one frame goes out
                        // per call, so a page takes at least 16 passes.
                        m_IapFileFrameFlag= m_IapFileFrameFlag | (0x01<<unFrameIndex) ;
                    }
                }
                break;
            case IAP_TARNSFER_S_SEND_CHECK:
                // 发送校验包
                filePageCheck((byte) m_IapFilePageNum, sPageCrc);
                // Resetting after sending is enough because acknowledgements are parsed on this
                // same thread, between calls to this method.
                m_iapSendFileTimeoutMs = 0;
                m_iapIsReciveCheckAck = false;
                m_iapTransferFileStep = enIapTransferFileStep.IAP_TARNSFER_S_WAIT_CHECK_ACK;
                break;
            case IAP_TARNSFER_S_WAIT_CHECK_ACK:
                // The counter adds 10 ms per pass whatever time actually passed, and each pass
                // sleeps at least 12 ms.
                m_iapSendFileTimeoutMs += TIMER_UPDATE_PERIOD_MS;
                // 如果返回了，而且校验通过，直接下一页
                if (m_iapIsReciveCheckAck && 0XFFFF == m_IapFileFrameFlag)
                {
                    m_IapFilePageNum++;
                    m_IapFileFrameFlag = 0;
                    m_iapTransferFileStep = enIapTransferFileStep.IAP_TRANSFER_S_READ_PACKET;
                    Log.e(TAG, m_IapFilePageNum + "");
                    // Progress is completed pages over the total: finishing the second of 3 pages
                    // reports 2 * 100 / 3 = 66.
                    int iProgress = (m_IapFilePageNum * 100) / totalPage;
                    Log.d(TAG, "m_IapFilePageNum:" + m_IapFilePageNum+ " ,totalPage:" + totalPage);
                    callback.onIapProgress(iProgress);
                }
                // 如果收到了校验应答，但是校验不通过
                else if (m_iapIsReciveCheckAck && 0XFFFF != m_IapFileFrameFlag)
                {
                    // The device reported missing frames, and their cleared bits make SEND_FRAME
                    // send only those again.
                    m_iapTransferFileStep = enIapTransferFileStep.IAP_TRANSFER_S_SEND_FRAME;
                }
                // 长时间没有应答
                else if (m_iapSendFileTimeoutMs >= TIMER_UPDATE_RESEND_MS)
                {
                    // With no answer, only the page check is resent, not the frames.
                    m_iapTransferFileStep = enIapTransferFileStep.IAP_TARNSFER_S_SEND_CHECK;
                }
                break;

            case IAP_TRANSFER_S_SEND_CHECK_ALL_FILE:
                m_iapIsReciveCheckAck = false;
                checkAllFile();
                m_iapTransferFileStep = enIapTransferFileStep.IAP_TARNSFER_S_WAIT_CHECK_ALL_FILE_ACK;
                break;
            case IAP_TARNSFER_S_WAIT_CHECK_ALL_FILE_ACK:
                // Any whole-file answer moves on, pass or fail; the 0x46 handler has already
                // reported the result to the callback.
                if (true == m_iapIsReciveCheckAck)
                {
                    m_iapTransferFileStep = enIapTransferFileStep.IAP_TARNSFER_S_SEND_START_PROGRAME;
                }
                break;

            case IAP_TARNSFER_S_SEND_START_PROGRAME:
                m_iapIsReciveCheckAck = false;
                startFilePrograme();
                Log.d(TAG, "开始文件编程 Iap send strat programe cmd...");
                // IDLE disarms the machine on the next pass; the device's 0x47 reply is handled by
                // the parser.
                m_iapTransferFileStep = enIapTransferFileStep.IAP_TRANSFER_S_IDLE;
                break;
            default:
                m_iapTransferFileStep = enIapTransferFileStep.IAP_TRANSFER_S_IDLE;
                break;
        }
        try {
            // This pause paces the upload, so at most one 32-byte frame goes out per pass.
            Thread.sleep(12);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始传送
     */
    private void beginFileTransfer() {
        // Header, command 0x69, length 2 (flag C3 plus the last byte), then flag C3; the last byte
        // sits in the CRC position.
        byte[] buf = {(byte) 0xAA, 0x55, 0x69, 0x02, (byte) 0xC3, 0};
        try {
            SendCmd.sendCommand(buf);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startFilePrograme() {
        // Same layout as beginFileTransfer, with flag C7 for the start-programming request.
        byte[] buf = {(byte) 0xAA, 0x55, 0x69, 0x02, (byte) 0xC7, 0};
        try {
            SendCmd.sendCommand(buf);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验整个文件
     */
    private void checkAllFile() {
        // Same layout again, with flag C6 for the whole-file check.
        byte[] buf = {(byte) 0xAA, 0x55, 0x69, 0x02, (byte) 0xC6, 0};
        try {
            SendCmd.sendCommand(buf);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void filePageCheck(byte pageNum, byte pageCrc) {
        try {
            Thread.sleep(4);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Length 4 covers flag C5, the page number, the page CRC and the final byte in the CRC
        // position.
        byte[] Buf = {
                (byte) 0xAA,
                0x55,
                0x69,
                0x04,
                (byte) 0xC5,
                pageNum,
                pageCrc,
                0x00,

        };

        try {
            SendCmd.sendCommand(Buf);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 传送帧数据
     * @param pageNum 页号
     * @param frameNum 帧号
     * @param buf 帧数据
     */
    private void transferFrameData(byte pageNum, byte frameNum, byte[] buf) {
        // A frame is 40 bytes: seven leading bytes (AA 55, 0x69, length, C4, page, frame), 32 data
        // bytes, then a last byte left at 0 in the CRC position. The length 36 counts flag, page,
        // frame, data and that last byte.
        byte[] sendBuf = new byte[IAP_TRANSFER_PER_LEN + 8];
        sendBuf[0] = (byte) 0xAA;
        sendBuf[1] = 0x55;
        sendBuf[2] = 0x69;
        sendBuf[3] = (byte) (IAP_TRANSFER_PER_LEN + 4);
        sendBuf[4] = (byte) 0xC4;
        sendBuf[5] = pageNum;
        sendBuf[6] = frameNum;
        for (int i = 0; i < IAP_TRANSFER_PER_LEN; i++) {
            sendBuf[7 + i] = buf[i];
        }

        try {
            SendCmd.sendCommand(sendBuf);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置输入流作为IAP文件
     * @param ins 升级文件输入流
     */
    public void setIapFile(InputStream ins)
    {
        // IAPFile reads the whole stream at once, so the page count can be taken from its length.
        m_UpdateFile = new IAPFile(ins);
        m_pIap512BytesBuf = new byte[IAP_PAGE_SIZE];
        m_UpdateFileLen = m_UpdateFile.getLength();
        // A last partial page counts too; IAPFile pads it with 0xFF.
        totalPage = (m_UpdateFileLen + IAP_PAGE_SIZE - 1) / IAP_PAGE_SIZE;
    }

    /**
     * Arms the machine from page 0 with no frames sent; setIapFile must run first, because
     * READ_PACKET reads m_UpdateFile. A successful erase reply (0x43) also calls this.
     */
    public void setIapFileTransfer()
    {
        isIAPReady = true;
        m_iapTransferFileStep = enIapTransferFileStep.IAP_TRANSFER_S_READ_PACKET;
        m_IapFileFrameFlag= 0;
        m_IapFilePageNum = 0;
        m_iapIsReciveCheckAck = false;
        m_iapSendFileTimeoutMs = 0;
    }
    /**
     * Disarms the machine and resets its counters but keeps the loaded file; run falls back to its
     * 50 ms idle sleep.
     */
    public void stopIap()
    {
        isIAPReady = false;
        m_iapTransferFileStep = enIapTransferFileStep.IAP_TRANSFER_S_IDLE;
        m_IapFileFrameFlag= 0;
        m_IapFilePageNum = 0;
        m_iapIsReciveCheckAck = false;
        m_iapSendFileTimeoutMs = 0;
    }


}
