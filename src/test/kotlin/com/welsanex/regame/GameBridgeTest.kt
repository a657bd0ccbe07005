/*
 * Checks that GameHelper calls reach the game's script functions and that the script's static
 * calls come back as GameStateListener state changes. Before each test, showGame registers a
 * recording function under each of five script names, attaches a GameFragment with a listener that
 * records every state and score, and commits the fragment into a Robolectric activity. Script
 * calls are read one at a time through next(), which waits for calls delivered from another
 * thread. After each test the script window is cleared so that no registration carries over.
 */
package com.welsanex.regame

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.welsanex.regame.helper.GameHelper
import com.welsanex.regame.helper.GameState
import com.welsanex.regame.helper.GameStateListener
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GameBridgeTest {
    /** What the game's script received: "name(args)" and the thread it ran on. */
    private val received = LinkedBlockingQueue<Pair<String, String>>()
    /**
     * Filled only by the listener; the tests compare the whole list, so both the order and the
     * count of state changes matter.
     */
    private val states = mutableListOf<Pair<GameState, String>>()
    private lateinit var fragment: GameFragment
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    @Before
    fun showGame() {
        for (name in listOf("onRecvFly", "recvBjiDian", "recvDataFromNative3", "onGamePause", "onGameStart")) {
            Cocos2dxJavascriptJavaBridge.window[name] = Cocos2dxJavascriptJavaBridge.ScriptFunction { args ->
                received.put("$name(${args.joinToString(",")})" to Thread.currentThread().name)
            }
        }
        // commitNow attaches the fragment synchronously, so its lifecycle has run before any test
        // step; the last test expects GameHelper.callback to be cleared once the activity is
        // destroyed.
        fragment = GameFragment.newInstance()
        fragment.setOnGameStateListener(object : GameStateListener {
            override fun onGameInitParam() {}
            override fun onGameStateChange(state: GameState, score: String) { states.add(state to score) }
            override fun onGameLoadFinish() {}
            override fun onSwitchGame() {}
        })
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun clearScript() = Cocos2dxJavascriptJavaBridge.window.clear()

    /**
     * poll returns null after 5 seconds instead of blocking, so a call that never arrives fails
     * the assertion rather than hanging the test.
     */
    private fun next() = received.poll(5, TimeUnit.SECONDS)

    @Test
    fun callsPassToTheScriptAndBack() {
        GameHelper.gameEmgValue(35)
        // The thread name shows that gameEmgValue hands the script call to the thread named
        // GLThread rather than running it on the test thread.
        assertEquals("onRecvFly(35)" to "GLThread", next())
        // the script reports the end of a game through the engine's static-method call
        Cocos2dxJavascriptJavaBridge.callStaticMethod("com/welsanex/regame/helper/GameHelper", "game_GetStar_end", "120")
        // Runs main-looper tasks due within 1.5 s of looper time; the listener's GAME_END call
        // lands there, and without it states would still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(listOf(GameState.GAME_END to "120"), states)
    }

    @Test
    fun parametersAndStatesReachTheScriptInItsForm() {
        GameHelper.gameInitParam(score = 100, index = 2, autoStart = 5, gameTime = 60)
        // The script form differs from the call: autoStart 5 arrives as 50, and the fields 0 and 1
        // come before the game time of 60.
        assertEquals("recvDataFromNative3(100,2,50,0,1,60)", next().first)
        // With two values, the second (20) goes to recvBjiDian first, then the first (10) goes to
        // onRecvFly.
        GameHelper.gameEmgValue(10, 20)
        assertEquals("recvBjiDian(20)", next().first)
        assertEquals("onRecvFly(10)", next().first)
        // GAME_INIT sends nothing to the script, because the next entry in the queue is the pause
        // call.
        GameHelper.gameState(GameState.GAME_INIT)
        GameHelper.gameState(GameState.GAME_PAUSE)
        assertEquals("onGamePause()", next().first)
        Cocos2dxJavascriptJavaBridge.callStaticMethod("com/welsanex/regame/helper/GameHelper", "recvGameStop")
        Cocos2dxJavascriptJavaBridge.callStaticMethod("com/welsanex/regame/helper/GameHelper", "recvGameContinue")
        // The native GAME_PAUSE from the step above is absent, and unlike game_GetStar_end these
        // two reach the listener without idling the looper; neither carries a score.
        assertEquals(listOf(GameState.GAME_PAUSE to "", GameState.GAME_PLAYING to ""), states)
    }

    @Test
    fun aClosedGameNoLongerListens() {
        // Destroying the activity must clear GameHelper.callback; afterwards no script function
        // receives a call within 200 ms.
        activity.pause().stop().destroy()
        assertNull(GameHelper.callback)
        GameHelper.gameEmgValue(35)
        assertNull(received.poll(200, TimeUnit.MILLISECONDS))
    }
}
