/*
 * Drives a firmware upgrade over the device protocol. A binary file is cut into zero-padded
 * 512-byte pages of sixteen 32-byte frames, each page with a CRC, and the pages are sent one by
 * one as the device answers. The order is startUpgrade (load the file, enter IAP),
 * onBeginFileTransfer (begin-transfer command), onIapBeginTransfer (first page), onPageCheck per
 * page (resend, retry or advance), the whole-file check, onFileCheck (program command) and
 * onIapFinish. pageList and currentPageIndex are the shared state, and paging work runs on a
 * Handler bound to a secondary looper.
 */
package com.welsanex.vm.controler.am300b1.v3113.upgrade

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log
import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.vm.controler.IAM300B1Upgrade
import com.welsanex.vm.controler.ICommonAction
import com.welsanex.vm.protocol.manager.CRCManager
import com.welsanex.vm.protocol.manager.ProtocolManager
import com.welsanex.vm.protocol.pool.bytesToHex
import com.welsanex.vm.protocol.pool.toHexString
import com.welsanex.vm.protocol.writer.sendCmd
import com.lib.common.util.log.KLog
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class AM300B1Upgrade(
    private val iMachine: ICommonAction,
    val protocolManager: ProtocolManager
) : IAM300B1Upgrade {
    companion object {
        const val TAG = "AM300B1Upgrade"

        /**
         * Handler message codes: send the page at currentPageIndex, resend the frames whose bits
         * are clear in arg2, or resend the page check after a silent second.
         */
        private const val MSG_SEND_PAGE = 100
        private const val MSG_RESEND_FRAME = 101
        // 每次发送下位机返回校验超时
        private const val MSG_PAGE_CHECK_TIMEOUT = 200

        /**
         * 16 frames of 32 bytes fill a 512-byte page, which matches the 16-bit acknowledgement
         * mask handled in onPageCheck and resendFrames.
         */
        private const val ONE_FRAME_SIZE = 32
        private const val ONE_PAGE_SIZE = 512
    }

    /**
     * 将bin文件分割成 页/帧
     */
    private var pageList: MutableList<UpgradeModel.Page>? = null

    // 当前页码, 下位机需要的bin 文件（防丢包文件），根据 页码来传输固件
    private var currentPageIndex = 0

    /**
     * Catching every Throwable keeps a failure in one message, such as an out-of-range page index,
     * from propagating out of handleMessage on the shared looper.
     */
    private val handler: Handler = object : Handler(HandlerUtil.secondHandler.looper) {
        override fun handleMessage(msg: Message) {
            try {
                when (msg.what) {
                    MSG_SEND_PAGE -> {
                        sendPage(currentPageIndex)
                    }
                    MSG_RESEND_FRAME -> {
                        resendFrames(msg.arg1, msg.arg2)
                    }
                    MSG_PAGE_CHECK_TIMEOUT -> {
                        sendPageCheck(msg.arg1, msg.obj as UpgradeModel.Page)
                    }
                }
            } catch (e: Throwable) {
                KLog.e(TAG, Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Returns false without sending anything when no pages could be loaded. Otherwise it sends the
     * enter-IAP command, and the rest of the flow waits for device replies. Only the low 8 bits of
     * hardVersion are sent.
     */
    fun startUpgrade(filePath: String, hardVersion: Int): Boolean {
        return if (setUpgradeFile(filePath)) {
            enterIapByHardVer(hardVersion.toByte())
            true
        } else {
            false
        }
    }

    /**
     * Once pages are loaded this returns true without reading filePath, so a different file needs
     * reset first. An empty path, or a missing or zero-length file, gives false.
     */
    @Synchronized
    fun setUpgradeFile(filePath: String): Boolean {
        if (!pageList.isNullOrEmpty()) {
            return true
        }
        if (filePath.isEmpty()) {
            return false
        }

        val fileSource = File(filePath)
        if (!fileSource.exists() || fileSource.length() == 0L) {
            return false
        }

        buildPageList(FileInputStream(fileSource))

        return true
    }

    /**
     * iap 文件转换成list
     */
    private fun buildPageList(upgradeStream: FileInputStream) {
        try {//将InputStream转换成byte[]
            val bytes = upgradeStream.readBytes()

            val pageList: MutableList<UpgradeModel.Page> = ArrayList()
            // 页数是根据512 字节来的
            val totalSize = if (bytes.size % ONE_PAGE_SIZE == 0) {
                bytes.size
            } else {
                bytes.size + (ONE_PAGE_SIZE - bytes.size % ONE_PAGE_SIZE)
            }

            for (k in 0 until totalSize step ONE_PAGE_SIZE) {
                val oneOriginPager = UpgradeModel.Page()
                oneOriginPager.num = k / ONE_PAGE_SIZE
                val originPage = ByteArray(ONE_PAGE_SIZE)
                System.arraycopy(
                    bytes,
                    k,
                    originPage,
                    0,
                    if ((k + ONE_PAGE_SIZE) > bytes.size) bytes.size - k else ONE_PAGE_SIZE
                )
                //放入512byte的提取帧中
                for (i in 0 until ONE_PAGE_SIZE step ONE_FRAME_SIZE) {
                    val oneOriginFrame = UpgradeModel.Frame(
                        i / ONE_FRAME_SIZE,
                        ByteArray(ONE_FRAME_SIZE)
                    )
                    System.arraycopy(
                        originPage,
                        i,
                        oneOriginFrame.bytes,
                        0,
                        if ((i + ONE_FRAME_SIZE) > originPage.size) ONE_PAGE_SIZE - i else ONE_FRAME_SIZE
                    )
                    oneOriginPager.frames.add(oneOriginFrame)
                }
                // The CRC covers all 512 bytes of the page, padding included.
                oneOriginPager.crc = CRCManager.calculateCRC(originPage, originPage.size)
                pageList.add(oneOriginPager)
            }
            // The list is published only after every page is built, so an IOException leaves the
            // previous value in place.
            this.pageList = pageList
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            upgradeStream.close()
        }
    }


    /**
     * Clears all upgrade state so that a new file can be loaded. Pending send, resend and timeout
     * messages are dropped, and a page loop already running stops at its next null check of
     * pageList.
     */
    fun reset() {
        // 强制释放内存
        pageList?.clear()
        pageList = null
        // 当前页码置0
        currentPageIndex = 0
        handler.removeMessages(MSG_SEND_PAGE)
        handler.removeMessages(MSG_RESEND_FRAME)
        handler.removeMessages(MSG_PAGE_CHECK_TIMEOUT)
    }

    fun sendCmd(cmd: ByteArray) {
        sendCmd(protocolManager, cmd)
    }

    /**
     * 进入Iap 模式
     */
    private fun enterIapByHardVer(hardVer: Byte) {
        // Layout shared by every outgoing command here: 0xAA 0x55 0x69, a length byte counting the
        // bytes after it, a command code, its arguments and a trailing byte left at 0. Here length
        // 3 covers 0xC1, hardVer and that last byte.
        sendCmd(
            byteArrayOf(
                0xAA.toByte(), 0x55, 0x69, 0x03, 0xC1.toByte(), hardVer, 0
            )
        )
    }

    /**
     * 升级文件校验
     */
    private fun checkAllFile() {
        sendCmd(
            byteArrayOf(
                0xAA.toByte(), 0x55, 0x69, 0x02, 0xC6.toByte(), 0
            )
        )
    }

    /**
     * 开始传输升级文件
     */
    private fun startIapBeginTransfer() {
        sendCmd(
            byteArrayOf(
                0xAA.toByte(), 0x55, 0x69, 0x02, 0xC3.toByte(), 0
            )
        )
    }

    /**
     * 文件校验成功后开始烧录
     */
    private fun startIapProgram() {
        sendCmd(
            byteArrayOf(
                0xAA.toByte(), 0x55, 0x69, 0x02, 0xC7.toByte(), 0
            )
        )
    }

    /**
     * 发送页数据
     */
    private fun sendPage(pageIndex: Int) {
        // Works on a local snapshot of the list, while the loop below rechecks the field so that a
        // reset stops the page part-way.
        val pageList = pageList
        if (pageList.isNullOrEmpty()) {
            KLog.w(TAG, "sendPage. empty page list")
            return
        }
        if (pageIndex >= pageList.size) { //说明传输完毕啦
            KLog.d(TAG, "sendPage. send finish")
            //发送文件校验帧
            checkAllFile()
            return
        }
        val page: UpgradeModel.Page = pageList[pageIndex]
        if (page.frames.size == 0) {
            KLog.w(TAG, "sendPage. empty frame list, index = $pageIndex")
            return
        }

        var indexFlag = 0
        // Frames go out in order with a 12 ms pause after each, and then the page check starts the
        // one-second reply timeout.
        for (j in page.frames.indices) {
            this.pageList ?: return
            if (indexFlag != 0xffff) {
                // 组长整个512/16 帧
                val oneFrame: UpgradeModel.Frame = page.frames[j]
                sendFrame(pageIndex, j, oneFrame)
                indexFlag = indexFlag or 1.shl(j)
            }
        }
        sendPageCheck(pageIndex, page)
    }


    /**
     * 发送一帧数据
     */
    private fun sendFrame(pageIndex: Int, frameIndex: Int, frame: UpgradeModel.Frame) {
        // 40 bytes: seven leading bytes (header, length, 0xC4, page, frame), 32 data bytes and a
        // final byte left at 0. The length byte 0x24 = 36 counts everything after itself, and page
        // and frame numbers are sent as their low 8 bits.
        val frameData = ByteArray(frame.bytes.size + 8)
        frameData[0] = 0xAA.toByte()
        frameData[1] = 0x55.toByte()
        frameData[2] = 0x69.toByte()
        frameData[3] = 0x24.toByte()
        frameData[4] = 0xC4.toByte()
        frameData[5] = pageIndex.toByte()
        frameData[6] = frameIndex.toByte()
        System.arraycopy(frame.bytes, 0, frameData, 7, frame.bytes.size)
        sendCmd(frameData)
        KLog.d(TAG, "sendFrame. " + bytesToHex(frameData))

        // Blocks the calling thread, so a full 16-frame page takes at least 192 ms.
        SystemClock.sleep(12) //间隔一个进点
    }

    /**
     * 重传一页中所有帧
     */
    private fun resendFrames(pageNum: Int, flag: Int) {
        val pageList = pageList
        if (pageList.isNullOrEmpty()) {
            KLog.w(TAG, "resendFrames. empty page list")
            return
        }
        // A set bit i in flag marks frame i as received, so only frames with cleared bits are
        // resent. For example, flag 0xFFFD resends frame 1 alone before the page check is
        // repeated.
        val page: UpgradeModel.Page = pageList[pageNum]
        for (i: Int in 0 until 16) {
            this.pageList ?: return
            if (flag and 1.shl(i) == 0) {
                // 组长整个512/16 帧
                val oneFrame: UpgradeModel.Frame = page.frames[i]
                sendFrame(pageNum, i, oneFrame)
            }
        }
        sendPageCheck(pageNum, page)
    }

    /**
     * 发送page 校验
     */
    private fun sendPageCheck(pageIndex: Int, page: UpgradeModel.Page) {
        // Each page check schedules its own timeout. If no reply arrives within 1000 ms, the
        // handler calls this again with the same page, so the check repeats every second until
        // onPageCheck removes the message.
        sendCmd(
            byteArrayOf(
                0xAA.toByte(),
                0x55.toByte(),
                0x69.toByte(),         // HEAD3
                0x04.toByte(),         // length
                0xC5.toByte(),         // pack type
                pageIndex.toByte(),    // current page index
                page.crc,
                0x00.toByte(),         // check sum
            )
        )
        // 一页帧发送完成后，延时1000ms返回重发
        handler.sendMessageDelayed(
            Message.obtain().apply {
                what = MSG_PAGE_CHECK_TIMEOUT
                arg1 = pageIndex
                obj = page
            },
            1000L
        )
    }

    /**
     * A result of 0 does nothing here. 0x01 and 0x02 map to low battery and hardware mismatch, and
     * any other value maps to ERROR_UNKNOWN.
     */
    override fun onIapEnter(result: Int) {
        if (result != 0x00) {
            val error: IapUpgradeError = when (result) {
                0x01 -> IapUpgradeError.ERROR_LOW_BATTERY
                0x02 -> IapUpgradeError.ERROR_HARDWARE_MISMATCH
                else -> IapUpgradeError.ERROR_UNKNOWN
            }
            KLog.w(TAG, "onIapEnter. enter iap error. result = ${toHexString(result)}")
            iMachine.getCommonListener().forEach {
                it.onIapUpgradeError(error)
            }
        }
    }

    /**
     * Listeners hear that the device is ready even when no pages are loaded, but the
     * begin-transfer command is sent only if they are.
     */
    override fun onBeginFileTransfer() {
        iMachine.getCommonListener().forEach {
            it.onIapUpgradeReady()
        }
        if (pageList.isNullOrEmpty()) {
            KLog.d(TAG, "onBeginFileTransfer. empty page list")
            return
        }
        //iap进入开始传输升级文件
        startIapBeginTransfer()
    }

    /**
     * Success posts the send for the page at currentPageIndex. Failure reports ERROR_FLASH and
     * resets all state.
     */
    override fun onIapBeginTransfer(result: Int) {
        KLog.d(TAG, "onIapBeginTransfer. result = ${toHexString(result)}")
        if (result == 0x00) {
            handler.sendEmptyMessage(MSG_SEND_PAGE)
            iMachine.getCommonListener().forEach {
                it.onIapUpgradeStart()
            }
        } else {
            KLog.w(TAG, "flash error")
            iMachine.getCommonListener().forEach {
                it.onIapUpgradeError(IapUpgradeError.ERROR_FLASH)
            }
            reset()
        }
    }

    override fun onPageCheck(pageNum: Int, flag: Int) {
        // 某页校验超时的话，在应答包再返回时删除handler
        handler.removeMessages(MSG_PAGE_CHECK_TIMEOUT)
        // A reply for any page other than the current one is logged and ignored.
        if (currentPageIndex != pageNum) {
            KLog.w(
                TAG,
                "onPageCheck. pageNum = $pageNum, but currentPageIndex = $currentPageIndex"
            )
            return
        }
        when (flag) {
            // 传输校验失败, 重传本页
            0x00 -> {
                KLog.w(TAG, "onPageCheck. flag = 0, check fail, resend page: $pageNum")
                // Unlike the other branches, this resends the page directly on the calling thread
                // instead of posting to the handler.
                sendPage(pageNum)
            }
            // 传输成功,可以传输下一页了
            0xffff -> {
                KLog.d(TAG, "onPageCheck. flag = 0xFFFF, check success")
                // Progress is computed before the index advances, so acknowledging the last page
                // reports 100.
                checkProgress()
                currentPageIndex++
                handler.sendEmptyMessage(MSG_SEND_PAGE)
            }
            // 单帧传输校验失败, 重传本页, 未传的帧
            else -> {
                KLog.d(
                    TAG,
                    "onPageCheck. flag = ${toHexString(flag)}, check fail, resend error frame"
                )
                handler.sendMessage(Message.obtain().apply {
                    what = MSG_RESEND_FRAME
                    arg1 = pageNum
                    arg2 = flag
                })
            }
        }
    }

    /**
     * 校验升级进度
     */
    private fun checkProgress() {
        // Maps the acknowledged page to 0..100: with 3 pages, pages 0, 1 and 2 report 0, 50 and
        // 100.
        pageList?.let {
            // 只有一页时直接视为完成，避免除以0
            val progress = if (it.size > 1) (currentPageIndex * 100) / (it.size - 1) else 100
            KLog.d(TAG, "checkProgress. process = $progress")
            iMachine.getCommonListener().forEach { listener ->
                listener.onIapUpgradeProcess(progress)
            }
        }
    }

    override fun onFileCheck(result: Int) { // 文件传输完毕，校验通过后开始固件升级
        if (result == 0) {
            KLog.d(
                TAG,
                "onIapFinish. file check success. result = ${toHexString(result)}"
            )
            //报文校验成功可以发送升级指令了
            startIapProgram()
        } else {
            KLog.w(
                TAG,
                "onIapFinish. file check error. result = ${toHexString(result)}"
            )
            iMachine.getCommonListener().forEach {
                it.onIapUpgradeError(IapUpgradeError.ERROR_FILE_CHECK)
            }
        }
    }

    override fun onIapFinish(result: Int) { // 固件升级
        KLog.w(TAG, "onIapFinish. result = ${toHexString(result)}")
        // 程序烧录成功
        if (result == 0x00) {
            iMachine.getCommonListener().forEach {
                it.onIapUpgradeComplete()
            }
        } else {
            iMachine.getCommonListener().forEach {
                it.onIapUpgradeError(IapUpgradeError.ERROR_PROGRAM)
            }
        }
    }

}
