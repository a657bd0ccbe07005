/*
 * Enumerates the two key codes, KEY_PLUS and KEY_LOWER.
 */
package com.welsanex.vm.param

enum class KeyCode{
    KEY_PLUS,
    KEY_LOWER
}
