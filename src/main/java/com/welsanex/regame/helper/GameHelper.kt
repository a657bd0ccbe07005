/*
 * Relays calls in both directions between the app and a game engine. The Kotlin-side setters push
 * game parameters and sensor readings into the one shared callback. The @JvmStatic entry points,
 * logged as cocos reports, turn engine events into callback notifications. Every method uses a
 * safe call on callback, so nothing happens until a Callback is assigned. Replacing the callback
 * redirects all later traffic.
 */
package com.welsanex.regame.helper

import android.util.Log
import java.io.Serializable

object GameHelper {
    val TAG = "GameHelper"

    const val GAME_SHARK = 0// 健之鲨
    const val GAME_DANDELION = 1// 蒲公英
    const val GAME_FRUITS = 2// 健之果
    const val GAME_RELAX = 3// 放松猴子
    const val GAME_GLASS = 4// 游戏哈哈镜
    const val GAME_SEA = 5// 猫咪大海
    const val GAME_DRUMMING = 6// 打击乐
    const val GAME_COOKING = 7// 烹饪

    /**
     * This is the single receiver for both directions. Calls made while it is null are dropped
     * without any error or queueing.
     */
    var callback: Callback? = null

    /**
     * It extends Serializable, so an implementation can be passed where a Serializable is
     * required, as long as its own fields serialize.
     */
    interface Callback : Serializable {
        fun gameChoose()
        fun gameInit()
        fun gameStart()
        fun gameStop()
        fun gameContinue()
        fun gameEnd(score: String)
        fun gameClose()
        fun gameNotify()

        fun setSwitchGame(value: Int = 0)
        fun setGameParam(
            score: Int,
            index: Int,
            max: Int,
            min: Int,
            autoStart: Int,
            gameTime: Int
        )

        fun setGameTime(time: Int)

        fun setAThreshold(value: Int)

        fun setBThreshold(value: Int)

        fun setBreathValue(value: Int)

        fun setExhaleValue(value: Int)

        fun setShrinkValue(s1: Int, s2: Int, s3: Int)

        fun setRelaxValue(value: Int)
        fun emgValue(a: Int, b: Int)
        fun emgDropped(value: Int)
        fun emgConsultDropped(value: Int)
        fun gameState(state: GameState)
    }

    fun gameSwitch(value: Int = 0) {
        callback?.setSwitchGame(value)
    }

    /**
     * The defaults give a range of 0 to 50, a gameTime of 300 and an autoStart of 0. All six
     * parameters are Int and are forwarded positionally, so reordering either signature would
     * silently swap values.
     */
    fun gameInitParam(
        score: Int = 0,
        index: Int = 0,
        max: Int = 50,
        min: Int = 0,
        autoStart: Int = 0,
        gameTime: Int = 300
    ) {
        callback?.setGameParam(score, index, max, min, autoStart, gameTime)
    }

    fun gameSetTime(value: Int) {
        callback?.setGameTime(value)
    }

    fun gameSetAThreshold(value: Int) {
        callback?.setAThreshold(value)
    }

    fun gameSetBThreshold(value: Int) {
        callback?.setBThreshold(value)
    }

    fun gameSetBreathValue(value: Int) {
        callback?.setBreathValue(value)
    }

    fun gameSetExhaleValue(value: Int) {
        callback?.setExhaleValue(value)
    }

    fun gameSetShrinkValue(s1: Int, s2: Int, s3: Int) {
        callback?.setShrinkValue(s1, s2, s3)
    }

    fun gameSetRelaxValue(value: Int) {
        callback?.setRelaxValue(value)
    }

    /**
     * b defaults to -1 when only one value is given; for example, gameEmgValue(12) delivers
     * emgValue(12, -1).
     */
    fun gameEmgValue(a: Int, b: Int = -1) {
        callback?.emgValue(a, b)
    }

    fun gameEmgDropped(value: Int) {
        callback?.emgDropped(value)
    }

    fun gameEmgConsultDropped(value: Int) {
        callback?.emgConsultDropped(value)
    }

    fun gameState(value: GameState) {
        callback?.gameState(value)
    }

    @JvmStatic
    fun requestSwitchGame() {
        Log.d(TAG, "cocos report: requestSwitchGame")
        callback?.gameChoose()
    }

    @JvmStatic
    fun initGameVC() {
        Log.d(TAG, "cocos report: initGameVC")
        callback?.gameInit()
    }

    @JvmStatic
    fun game_GetStar_Start() {
        Log.d(TAG, "cocos report: game_GetStar_Start")
        callback?.gameStart()
    }

    /**
     * Stop, continue and notify log only after the callback returns, so an exception thrown by the
     * callback skips the log line.
     */
    @JvmStatic
    fun recvGameStop() {
        callback?.gameStop()
        Log.d(TAG, "cocos report:recvGameStop")
    }

    @JvmStatic
    fun recvGameContinue() {
        callback?.gameContinue()
        Log.d(TAG, "cocos report:recvGameContinue")
    }

    @JvmStatic
    fun game_GetStar_end(score: String) {
        Log.d(TAG, "cocos report: game_GetStar_End:$score")
        callback?.gameEnd(score)
    }

    @JvmStatic
    fun closeGameVC() {
        Log.d(TAG, "cocos report: closeGameVC")
        callback?.gameClose()
    }

    @JvmStatic
    fun notificationStart() {
        callback?.gameNotify()
        Log.d(TAG, "cocos report: notification Start")
    }

}
