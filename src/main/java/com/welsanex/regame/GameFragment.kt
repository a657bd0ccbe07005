/*
 * Connects the native Android screen to a Cocos2d-x JavaScript game in both directions.
 * onViewCreated installs an anonymous GameHelper.Callback on the shared GameHelper.callback field,
 * and onDestroy clears it. Most inbound callbacks end in a private helper that queues a window.*
 * script call on the GL thread through Cocos2dxJavascriptJavaBridge.evalString. Script events such
 * as load finished, init, start, pause and end go out to mGameStateListener instead. The cached
 * game-parameter fields let setGameTime send a full initGame call again with only the time
 * changed.
 */
package com.welsanex.regame

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import com.welsanex.regame.helper.GameHelper
import com.welsanex.regame.helper.GameState
import com.welsanex.regame.helper.GameStateListener
import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge

/**
 * Every private send method interpolates its Int arguments straight into the script source, so
 * only numbers ever reach evalString.
 */
class GameFragment : Cocos2dxActivity() {

    /**
     * Holds the last index from setGameParam so that setGameTime can resend it.
     */
    private var mGameIndex = 0

    /**
     * Defaults to 300 until setGameParam or setGameTime replaces it. It becomes the last argument
     * of recvDataFromNative3.
     */
    private var mGameTime = 300 //停留时间

    /**
     *游戏背景
     * */
    private var mGameSeaIndex = 0

    /**
     *游戏操作难易程度 "最大值"
     * */
    private var max: Int = 50

    /**
     *游戏操作难易程度 "最小值"
     * */
    private var min: Int = 0


    /**
     *游戏目标得分
     * */
    private var maxScore: Int = 0


    /**
     *是否自动开始游戏
     * */
    private var mAutoStart: Int = 0


    /**
     * Stays null until setOnGameStateListener is called. Every use goes through ?., so script
     * events that arrive before then are dropped.
     */
    private var mGameStateListener:GameStateListener?=null

    fun setOnGameStateListener(gameStateListener: GameStateListener){
        mGameStateListener = gameStateListener
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this instance.
     * gameEnd's delayed report runs on that thread.
     */
    private val mHandler = Handler()


    /**
     * GameHelper.callback holds a single value, so calling this again replaces any callback that
     * is already installed.
     */
    private fun cocosMethodCallBack() {

        GameHelper.callback = object : GameHelper.Callback {

            override fun setSwitchGame(index: Int) {
                chooseGame(index)
            }

            // The fields are cached first so a later setGameTime can rebuild the call. The script
            // itself gets the arguments as they arrived.
            override fun setGameParam(score: Int, index: Int, max: Int, min: Int, autoStart: Int, gameTime: Int) {
                this@GameFragment.mGameTime = gameTime
                this@GameFragment.maxScore = score
                this@GameFragment.mGameIndex = index
                this@GameFragment.mGameSeaIndex = mGameSeaIndex
                this@GameFragment.max = max
                this@GameFragment.min = min
                this@GameFragment.mAutoStart = autoStart
                Log.d(TAG, "调用cocos方法:setGameParam()-----")
                initGame(score,index,max,min,autoStart,gameTime)
            }

            override fun setGameTime(time: Int) {
                this@GameFragment.mGameTime = time
                Log.d(TAG, "调用cocos方法:setGameTime()-----参数:$time")
                // If setGameParam(100, 2, 40, 5, 3, 60) is followed by setGameTime(90), the script
                // gets recvDataFromNative3(100,2,40,5,1,90), because initGame turns the cached 3
                // into 1.
                initGame(maxScore, mGameIndex, max, min,mAutoStart,time)
            }

            override fun setAThreshold(value: Int) {
                onRecvYuZhi(value)
            }

            override fun setBThreshold(value: Int) {
                onChangeYuzhiB(value)
            }

            override fun setBreathValue(value: Int) {
                onRecvXiQiTime(value)
            }

            override fun setExhaleValue(value: Int) {
                onRecvHuQiTime(value)
            }

            override fun setShrinkValue(x: Int, y: Int, z: Int) {
                onChangeGrabTime(x, y, z)
            }

            override fun setRelaxValue(value: Int) {
                onChangeRelaxTime(value)
            }

            // b reaches the script only when it is positive, and it is sent before a. The value a
            // is forwarded on every call, including when it is zero or negative.
            override fun emgValue(a: Int, b: Int) {
                if (b > 0) {
                    onRecvBjiDian(b)
                }
                onRecvFly(a)
            }

            override fun emgDropped(value: Int) {

                onDaoLianRecv(value)
            }

            override fun emgConsultDropped(value: Int) {
                onDianJiRecv(value)
            }

            // These are commands from the native side that are passed into the script. The
            // gameStart, gameStop and similar overrides below go the other way and report the
            // script's state out.
            override fun gameState(value: GameState) {
                when(value){
                    // The fragment's gameStart (the script's start), not this callback's, which reports
                    // PLAYING back to the screen.
                    GameState.GAME_PLAYING -> this@GameFragment.gameStart()
                    GameState.GAME_END -> gameOver()
                    GameState.GAME_CONTINUE -> gameResume()
                    GameState.GAME_PAUSE -> gamePause()
                    else -> {}
                }
            }

            override fun gameChoose() {
                mGameStateListener?.onSwitchGame()
            }

            override fun gameInit() {
                mGameStateListener?.onGameInitParam()
            }

            override fun gameStart() {
                mGameStateListener?.onGameStateChange(GameState.GAME_PLAYING)
            }

            // A stop from the script reaches the listener as GAME_PAUSE.
            override fun gameStop() {
                mGameStateListener?.onGameStateChange(GameState.GAME_PAUSE)
            }

            override fun gameClose() {

            }

            // Continuing reports the same GAME_PLAYING as gameStart, so the listener cannot tell a
            // start from a resume by the state alone.
            override fun gameContinue() {
                mGameStateListener?.onGameStateChange(GameState.GAME_PLAYING)
            }

            override fun gameEnd(score: String) {
                // The listener gets GAME_END with the score 1500 ms after the game reports its
                // end. onDestroy removes this posted runnable if it has not yet run.
                mHandler.postDelayed(Runnable { mGameStateListener?.onGameStateChange(GameState.GAME_END,score) },1500)

            }

            override fun gameNotify() {
                mGameStateListener?.onGameLoadFinish()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated()-----")
        cocosMethodCallBack()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume()-----")
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause()-----")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy()------")
        // Clearing the shared field removes its reference to this destroyed instance.
        GameHelper.callback = null
        // A null token removes every pending runnable and message. This includes a gameEnd report
        // that has not fired yet.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun isDebug(isDebug: String) {
        this@GameFragment.runOnGLThread {
            Log.d(TAG, "调用cocos方法:isDebug()-----参数:$isDebug")
            Cocos2dxJavascriptJavaBridge.evalString("window.printlog($isDebug)")
        }
    }

    private fun chooseGame(index: Int) {

        // 游戏界面切换到index所对应的游戏
        this@GameFragment.runOnGLThread {
            Log.d(TAG, "调用cocos方法:chooseGame()-----参数:$index")
            Cocos2dxJavascriptJavaBridge.evalString("window.onRecvSwitchGame($index)")
        }
    }

    /**
     *   初始化通用游戏参数
     *   @param score  int,游戏模式所能获得的最大得分
     *  @param index  int,游戏界面切换下标
     *   @param max  int ,游戏操作难易程度,最大值
     *   @param min  int,游戏操作难易程度,最小值
     *   @param autoStart  int,是否自动开始 0否 1是
     *   @param gameTime  int,游戏停留时长
     * */
    private fun initGame(score:Int = 0, index: Int, max:Int = 50, min: Int = 0,autoStart:Int = 0,gameTime: Int) {
        // Both callers pass all six arguments, so the default values never apply here.
        this@GameFragment.runOnGLThread {
            // Any positive value becomes 1 and anything else becomes 0. For example, 3 gives 1 and
            // -2 gives 0.
            val autoStart = if (autoStart > 0) 1 else 0
            Log.d(
                TAG,
                "调用cocos方法：initGame()------参数:$score,$index,$max,$min,$autoStart,$gameTime"
            )
            // The argument order must match the parameter order of the script's
            // recvDataFromNative3.
            Cocos2dxJavascriptJavaBridge.evalString(
                "window.recvDataFromNative3($score,$index,$max,$min,$autoStart,$gameTime)"
            )
        }
    }

    /**
     * 游戏开始时调用
     * */
    private fun gameStart() {
        // This is reached only through the GAME_PLAYING branch of gameState.
        this@GameFragment.runOnGLThread {
            Log.d(TAG, "调用cocos方法:gameStart()-------:")
            Cocos2dxJavascriptJavaBridge.evalString(
                "window.onGameStart()"
            )
        }
    }

    /**
     * 游戏暂停 时调用
     * */
    private fun gamePause() {
        // This is reached only through the GAME_PAUSE branch of gameState.
        this@GameFragment.runOnGLThread {
            Log.d(TAG, "调用cocos方法:gamePause()-------:")
            Cocos2dxJavascriptJavaBridge.evalString(
                "window.onGamePause()"
            )
        }
    }

    /**
     * 游戏继续 时调用
     * */
    private fun gameResume() {
        // This is reached only through the GAME_CONTINUE branch of gameState.
        this@GameFragment.runOnGLThread {
            Log.d(TAG, "调用cocos方法:gameResume()-------:")
            Cocos2dxJavascriptJavaBridge.evalString(
                "window.onGameResume()"
            )
        }
    }

    /**
     * 游戏结束 时调用
     * */
    private fun gameOver() {
        // This is reached only through the GAME_END branch of gameState.
        this@GameFragment.runOnGLThread {
            Log.d(TAG, "调用cocos方法:gameOver()-------:")
            Cocos2dxJavascriptJavaBridge.evalString(
                "window.onGameOver()"
            )
        }
    }


    /**
     * 传送数据给飞机界面
     * */
    private fun onRecvFly(value: Int) {
        // This is called by emgValue on every call, and unlike most helpers it writes no log line.
        this@GameFragment.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(
                "window.onRecvFly($value)"
            )
        }
    }

    /**
     * 波电信号信息传输
     * */
    private fun onRecvBjiDian(value: Int) {
        // This is reached only when emgValue's second value is positive, and it writes no log
        // line.
        this@GameFragment.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(
                "window.recvBjiDian($value)"
            )
        }
    }

    /**
     * 传送modStatus给游戏界面
     * */
    private fun onDianJiRecv(modStatus: Int) {
        // This is fed by emgConsultDropped.
        this@GameFragment.runOnGLThread {

            Log.d(TAG, "调用cocos方法:onDianJiRecv-------参数:$modStatus")

            Cocos2dxJavascriptJavaBridge.evalString(
                "window.onDianJiRecv($modStatus)"
            )
        }
    }

    /**
     * 导联脱落状态传送给游戏界面
     * */
    private fun onDaoLianRecv(value: Int) {
        // This is fed by emgDropped.
        this@GameFragment.runOnGLThread {
            Log.d(TAG, "调用cocos方法:onDaoLianRecv-------参数:$value")
            Cocos2dxJavascriptJavaBridge.evalString(
                "window.onDaoLianRecv($value)"
            )
        }
    }


    /***
     * A阈值 传送给游戏界面
     */
    private fun onRecvYuZhi(value: Int) {
        // This is fed by setAThreshold.
        this@GameFragment.runOnGLThread {
            Log.d(TAG, "调用cocos方法:A阈值onRecvYuZhi-------参数:$value")
            Cocos2dxJavascriptJavaBridge.evalString("window.onRecvYuZhi($value)")
        }
    }


    /***
     * B阈值 传送给游戏界面
     */
    private fun onChangeYuzhiB(value: Int) {
        this@GameFragment.runOnGLThread {
            Log.d(TAG, "调用cocos方法:B阈值onChangeYuzhi-------参数:$value")
            // The script function name ends in _B, which differs from this helper's name.
            Cocos2dxJavascriptJavaBridge.evalString("window.onChangeYuzhi_B($value)")
        }
    }


    /**
     * 放松时间 传送给游戏界面
     *
     * */
    private fun onChangeRelaxTime(value: Int) {
        this@GameFragment.runOnGLThread {
            Log.d(TAG, "调用cocos方法:放松时间onChangeRelaxTime-------参数:$value")
            // This is fed by setRelaxValue.
            Cocos2dxJavascriptJavaBridge.evalString("window.onChangeRelaxTime($value)")
        }
    }


    /***
     * 缩放时间 传送给游戏界面
     */
    private fun onChangeGrabTime(x: Int, y: Int, z: Int) {
        this@GameFragment.runOnGLThread {
            Log.d(TAG, "调用cocos方法:缩放时间onChangeGrabTime-------参数:$x $y $z")
            // All three values are passed in the order they arrive from setShrinkValue.
            Cocos2dxJavascriptJavaBridge.evalString("window.onChangeGrabTime($x,$y,$z)")
        }
    }


    /***
     * 吸气时间 传送给游戏界面
     */
    private fun onRecvXiQiTime(value: Int) {
        this@GameFragment.runOnGLThread {
            Log.d(TAG, "调用cocos方法:吸气时间onRecvXiQiTime-------参数:$value")
            // This is fed by setBreathValue.
            Cocos2dxJavascriptJavaBridge.evalString("window.onRecvXiQiTime($value)")
        }
    }


    /***
     * 呼气时间 传送给游戏界面
     */
    private fun onRecvHuQiTime(value: Int) {
        this@GameFragment.runOnGLThread {
            Log.d(TAG, "调用cocos方法:呼气时间onRecvHuQiTime-------参数:$value")
            // This is fed by setExhaleValue.
            Cocos2dxJavascriptJavaBridge.evalString("window.onRecvHuQiTime($value)")
        }

    }


    companion object {
        /**
         * This tag labels every log line written by this class.
         */
        const val TAG = "GameFragment"
        fun newInstance(bundle: Bundle? = null): GameFragment {
            val fragment = GameFragment()
            // Arguments are set only when a bundle is given. With null, the instance keeps
            // whatever arguments it had when it was constructed.
            bundle?.let { fragment.arguments = it }
            return fragment
        }
    }


}
