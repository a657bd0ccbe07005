/*
 * The base screen gives each voice prompt its own media player, created on first use. Every
 * created player is recorded so that onDestroy can release it. playSound finds an entry by key in
 * a caller-supplied map and, when speaking is enabled, plays the prompt that matches the entry's
 * sound type. It then updates the given EMG view and circle progress bar on the UI thread.
 * setChargeImg and the home-button handler are small helpers that subclasses inherit.
 */
package com.fennolor.am300.ui

import android.media.MediaPlayer
import androidx.appcompat.app.AppCompatActivity
import android.view.MenuItem
import com.fennolor.am300.R
import com.fennolor.am300.service.RecvService
import com.fennolor.am300.util.CircleProgressBar
import com.fennolor.am300.util.EMGSurfaceView
import com.fennolor.am300.util.GuideFileUtil

abstract class  BaseActivity: AppCompatActivity() {


    /**
     * Holds only the players whose lazy initializer has actually run, so onDestroy never forces
     * creation of unused prompts. Entries are nullable because MediaPlayer.create returns null
     * when it cannot prepare the resource.
     */
    private val createdPlayers = mutableListOf<MediaPlayer?>()

    /**
     * Each prompt property below follows the same pattern. The first read creates the player from
     * its raw resource and records it in createdPlayers, and later reads return that same
     * instance.
     */
    val stimulate: MediaPlayer? by lazy { MediaPlayer.create(this, R.raw.stimulate).also { createdPlayers.add(it) } }
    val rest by lazy { MediaPlayer.create(this, R.raw.rest).also { createdPlayers.add(it) } }
    val energy by lazy { MediaPlayer.create(this, R.raw.energy).also { createdPlayers.add(it) } }
    val relax by lazy { MediaPlayer.create(this, R.raw.relax).also { createdPlayers.add(it) } }
    val comeon by lazy { MediaPlayer.create(this, R.raw.comeon).also { createdPlayers.add(it) } }
    val continue_relax by lazy { MediaPlayer.create(this, R.raw.continue_relax).also { createdPlayers.add(it) } }
    val cure_begin by lazy { MediaPlayer.create(this, R.raw.cure_begin).also { createdPlayers.add(it) } }
    val cure_end by lazy { MediaPlayer.create(this, R.raw.cure_end).also { createdPlayers.add(it) } }
    val energy_shrink by lazy { MediaPlayer.create(this, R.raw.energy_shrink).also { createdPlayers.add(it) } }
    val estimate_begin by lazy { MediaPlayer.create(this, R.raw.estimate_begin).also { createdPlayers.add(it) } }
    val estimate_end by lazy { MediaPlayer.create(this, R.raw.estimate_end).also { createdPlayers.add(it) } }
    val keep_relax by lazy { MediaPlayer.create(this, R.raw.keep_relax).also { createdPlayers.add(it) } }
    val keep_shrink by lazy { MediaPlayer.create(this, R.raw.keep_shrink).also { createdPlayers.add(it) } }
    val little_relax by lazy { MediaPlayer.create(this, R.raw.little_relax).also { createdPlayers.add(it) } }
    val quick_shrink by lazy { MediaPlayer.create(this, R.raw.quick_shrink).also { createdPlayers.add(it) } }
    val relax_mood by lazy { MediaPlayer.create(this, R.raw.relax_mood).also { createdPlayers.add(it) } }
    val relax_rest by lazy { MediaPlayer.create(this, R.raw.relax_rest).also { createdPlayers.add(it) } }
    val shrink by lazy { MediaPlayer.create(this, R.raw.shrink).also { createdPlayers.add(it) } }
    val uphold by lazy { MediaPlayer.create(this, R.raw.uphold).also { createdPlayers.add(it) } }

    override fun onDestroy() {
        // Players are released before the list is cleared, so each recorded player is released
        // exactly once.
        createdPlayers.forEach { it?.release() }
        createdPlayers.clear()
        // A screen that is still the service's listener stops receiving when it is gone.
        if (RecvService.listener === this) RecvService.listener = null
        // The super call comes last, after the players are released and this screen is detached
        // from RecvService.
        super.onDestroy()
    }

    /**
     * The toolbar's home (up) button closes this screen and returns true to mark the event as
     * handled. Every other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> finish()
            else -> return  super.onOptionsItemSelected(item)
        }
        return true
    }

    //设置电池图片
    fun setChargeImg(charge: Int,menuCharge: MenuItem?) {
        // The icon is made visible even when charge is outside 0–3. In that case no branch matches
        // and whatever icon was set before stays on screen.
        menuCharge?.isVisible=true
        when (charge) {
            0 -> menuCharge?.setIcon(R.mipmap.battery_0)
            1 -> menuCharge?.setIcon(R.mipmap.battery_1)
            2 -> menuCharge?.setIcon(R.mipmap.battery_2)
            3 -> menuCharge?.setIcon(R.mipmap.battery_3)
        }
    }


    //播放指令
    fun playSound(soundKey: Int, soundMap: Map<Int, GuideFileUtil.SoundStruct>,
                            isSpeak: Boolean, surfaceView: EMGSurfaceView?, circleProgressBar: CircleProgressBar?) {
        // Scans every entry instead of looking up the key directly. Because map keys are unique,
        // at most one entry matches and only that entry is acted on.
        for (holder in soundMap) {
            if (holder.key == soundKey) {
                val soundType = holder.value.soundType
                // The stored duration is scaled by 100 before it is passed to startAnim. For
                // example, a stored 30 becomes 3000.
                val duration = holder.value.duration * 100
                val speech: String
                // The sound type picks both the display text and the prompt. Both 17 and 0x20 play
                // the same shrink prompt. An unknown type gives an empty text and plays nothing,
                // yet the view update below still runs and sets the EMG view's center text to that
                // empty string.
                when (soundType) {
                    0 ->{//治疗开始
                        speech="治疗开始"
                        if (isSpeak) cure_begin?.start()
                    }
                    1 ->{//评估开始
                        speech="评估开始"
                        if (isSpeak)estimate_begin?.start()
                    }
                    2 ->{ //放松休息
                        speech="放松休息"
                        if (isSpeak)relax_rest?.start()
                    }
                    3 ->{ //放松心情
                        speech="放松心情"
                        if (isSpeak)relax_mood?.start()
                    }
                    4 ->{ //评估结束
                        speech="评估结束"
                        if (isSpeak)estimate_end?.start()
                    }
                    5 ->{ //治疗结束
                        speech="治疗结束"
                        if (isSpeak)cure_end?.start()
                    }
                    6 ->{ // 休息
                        speech="休息"
                        if (isSpeak)rest?.start()
                    }

                    16 ->{ //快速收缩
                        speech="快速收缩"
                        if (isSpeak)quick_shrink?.start()
                    }
                    17 ->{ //收缩
                        speech="收缩"
                        if (isSpeak)shrink?.start()
                    }
                    18 ->{ //用力收缩
                        speech="用力收缩"
                        if (isSpeak)energy_shrink?.start()
                    }
                    0x50 ->{ //保持放松
                        speech="保持放松"
                        if (isSpeak)keep_relax?.start()
                    }
                    0x51 ->{ //继续放松
                        speech="继续放松"
                        if (isSpeak)continue_relax?.start()
                    }
                    0x52 ->{//保持收缩
                        speech="保持收缩"
                        if (isSpeak)keep_shrink?.start()
                    }
                    0x53 ->{ // 坚持
                        speech="坚持"
                        if (isSpeak)uphold?.start()
                    }
                    0x54 ->{ //加油
                        speech="加油"
                        if (isSpeak)comeon?.start()
                    }
                    0x55->{ //用力
                        speech="用力"
                        if (isSpeak)energy?.start()
                    }
                    0x40->{//稍微放松
                        speech="稍微放松"
                        if (isSpeak)little_relax?.start()
                    }
                    0x20->{//收缩
                        speech="收缩"
                        if (isSpeak)shrink?.start()
                    }
                    0x30->{//放松
                        speech="放松"
                        if (isSpeak)relax?.start()
                    }
                    else ->speech=""
                }
                // runOnUiThread runs the block at once when called on the UI thread and posts it
                // otherwise. This lets playSound be called from any thread while view changes
                // still happen on the UI thread.
                runOnUiThread(object : Runnable {
                    override fun run() {
                        surfaceView?.let { surfaceView!!.centerText = speech }
                        circleProgressBar?.let {
                        // The decimal cases 32, 48 and 64 are the same values as 0x20, 0x30 and
                        // 0x40 in the prompt switch above. Types 0–6 and 0x50–0x55 change the
                        // progress bar neither its text nor its animation. Only the EMG view's
                        // text is updated for them.
                        when (soundType) {
                           16,17, 18 -> { //快速收缩，用力收缩，收缩
                                it.setCenterText("收缩")
                                it.startAnim(duration, 0.5f)
                            }
                           // 0x20 uses 0.8 as startAnim's second argument, while types 16–18 use
                           // 0.5, even though both set the same center text.
                           32 -> {//收缩
                                it.setCenterText("收缩")
                                it.startAnim(duration, 0.8f)
                            }
                           48 -> {//放松
                                it.setCenterText("放松")
                                it.startAnim(duration, 1.0f)
                            }
                           64 -> {//小放松
                                it.setCenterText("放松")
                                it.startAnim(duration, 0.8f)
                            }
                            }
                        }
                    }
                })
            }
        }
    }
}
