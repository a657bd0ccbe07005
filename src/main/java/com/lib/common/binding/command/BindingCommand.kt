package com.lib.common.binding.command

/**
 * A command that a data-binding adapter runs on a view event.
 */
class BindingCommand<T>(private val execute: () -> Unit) {

    fun execute() {
        execute.invoke()
    }
}
