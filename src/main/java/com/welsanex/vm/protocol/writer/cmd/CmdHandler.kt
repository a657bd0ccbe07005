/*
 * Runs queued commands one at a time on a ThreadManager task: sendCmd enqueues and starts the loop
 * if it is idle, and the loop sends each command between its pauses until the queue is empty.
 */
package com.welsanex.vm.protocol.writer.cmd

import android.os.SystemClock
import com.lib.common.utils.ThreadManager
import java.util.concurrent.LinkedTransferQueue

object CmdHandler {

    private var isRunning = false
    private val lock = Any()

    private val cmdCache = LinkedTransferQueue<Cmd>()

    private val looper = Runnable {
        synchronized(lock) {
            while (isRunning) {
                if (cmdCache.isEmpty()) {
                    isRunning = false
                    continue
                }
                try {
                    val cmd = cmdCache.poll()
                    if (cmd == null) {
                        isRunning = false
                        continue
                    }
                    if (cmd.beforeSleepTime > 0) {
                        SystemClock.sleep(cmd.beforeSleepTime)
                    }
                    cmd.sendCmd()
                    if (cmd.afterSleepTime > 0) {
                        SystemClock.sleep(cmd.afterSleepTime)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    fun sendCmd(cmd: Cmd) {
        cmdCache.add(cmd)
        // The loop holds lock for its whole run, so a concurrent caller waits here until the queue
        // has been drained.
        synchronized(lock) {
            if (!isRunning) {
                isRunning = true
                ThreadManager.execute(looper)
            }
        }
    }
}
