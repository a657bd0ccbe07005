/*
 * These are the lifecycle stages that gameState reports to the callback.
 */
package com.welsanex.regame.helper

// 游戏状态
enum class GameState {
    GAME_INIT, GAME_START,

    GAME_PLAYING, GAME_PAUSE, GAME_CONTINUE, GAME_END
}
