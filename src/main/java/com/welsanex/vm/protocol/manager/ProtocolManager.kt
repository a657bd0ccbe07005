/*
 * Moves protocol data between a handler and a parsing queue on one background coroutine. start
 * builds a new lazy job and starts it. Each pass of the job first hands any parsed commands from
 * the ProtocolQueue to handler.handleCommand. It then adds whatever handler.readCommand returns to
 * the queue and drains the queue again. stop cancels the job, and setParser has to supply a parser
 * before the queue yields any commands.
 */
package com.welsanex.vm.protocol.manager

import com.welsanex.vm.protocol.pool.ProtocolQueue
import com.welsanex.vm.protocol.reader.IHandler
import com.welsanex.vm.protocol.reader.IParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ProtocolManager {

    private val queue = ProtocolQueue()
    private var parseCommandCoroutine: Job? = null
    private var readCommandCoroutine: Job? = null
    var handler: IHandler<*>? = null

    /**
     * Any earlier jobs are cancelled before being replaced, so calling start again swaps in a new
     * loop.
     */
    private fun initJob() {
        readCommandCoroutine?.cancel()
        parseCommandCoroutine?.cancel()
        // With LAZY the job does not run until start() starts it.
        readCommandCoroutine = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
            while (isActive) {
                // An exception is printed and the loop goes on to its next pass; only
                // cancellation, seen through isActive, ends the loop.
                try {
                    // 从队列读取数据并分发给 handler
                    handleCommand()

                    // 从 handler 读取数据放入队列
                    handler?.readCommand()?.let {
                        // A null from readCommand adds nothing, so that pass only drains the
                        // queue.
                        queue.addCommand(it)
                    }

                    // 处理刚读入的数据
                    handleCommand()

                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Takes commands until getCommand returns null, which happens when the parser yields nothing
     * or no parser is set; with no handler, commands are still taken and dropped.
     */
    private fun handleCommand() {
        var isFinish = false
        while (!isFinish) {
            val command = queue.getCommand()
            if (command != null) {
                handler?.handleCommand(command)
            } else {
                isFinish = true
            }
        }
    }


    fun start() {
        initJob()
        // The job was just created lazily, so it is inactive here and gets started.
        readCommandCoroutine?.let {
            if (!it.isActive) {
                it.start()
            }
        }

        parseCommandCoroutine?.let {
            if (!it.isActive) {
                it.start()
            }
        }
    }

    fun stop() {
        readCommandCoroutine?.let {
            if (it.isActive) {
                readCommandCoroutine?.cancel()
                readCommandCoroutine = null
            }
        }
        parseCommandCoroutine?.let {
            if (it.isActive) {
                parseCommandCoroutine?.cancel()
                parseCommandCoroutine = null
            }
        }
    }

    fun setParser(iParser: IParser) {
        queue.iParser = iParser
    }

    /**
     * Writes each value as two lowercase hex digits plus a space, keeping only the low 8 bits: 10
     * gives "0a ", 255 gives "ff ", and -1 or 511 also give "ff ".
     */
    fun bytesToHex(bytes: IntArray): String {
        val builder = StringBuilder()
        for (byte in bytes) {
            val hexValue = Integer.toHexString(byte and 0xFF)
            if (hexValue.length < 2) {
                builder.append(0)
            }
            builder.append(hexValue).append(" ")
        }
        return builder.toString()
    }
}
