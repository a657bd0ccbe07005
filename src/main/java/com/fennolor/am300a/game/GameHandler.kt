/*
 * Forwards init and destroy unchanged to GameBridge, adding no logic.
 */
package com.fennolor.am300a.game

import com.welsanex.game.GameBridge

object GameHandler {
    fun init() {
        GameBridge.init()
    }

    fun destroy() {
        GameBridge.destroy()
    }
}
