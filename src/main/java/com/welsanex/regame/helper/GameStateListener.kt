/*
 * This listener receives parameter setup, state changes, load completion and game switching.
 */
package com.welsanex.regame.helper

interface GameStateListener {

    fun onGameInitParam()

    fun onGameStateChange(state: GameState, score: String = "")

    fun onGameLoadFinish()

    fun onSwitchGame()

}
