/*
 * Command with pauses in milliseconds around its send; createCmd wraps a lambda with the defaults
 * 0 and 10.
 */
package com.welsanex.vm.protocol.writer.cmd

abstract class Cmd(
    var beforeSleepTime: Long = 0L,
    var afterSleepTime: Long = 10L
) {
    abstract fun sendCmd()
}

inline fun createCmd(crossinline block: () -> Unit) =
    object : Cmd() {
        override fun sendCmd() {
            block()
        }
    }
