/*
 * Singleton that forwards init and destroy directly to GameBridge.
 */
package com.fennolor.am300.game

import com.welsanex.game.GameBridge

object GameHandler {

    private const val TAG = "GameHandler"

    fun init() {
        GameBridge.init()
    }

    fun destroy() {
        GameBridge.destroy()
    }


}
