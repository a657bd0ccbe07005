/*
 * Plays short raw-resource voice prompts one at a time through a single MediaPlayer that this
 * object holds and shares. playSound opens the resource, releases any current player, builds a new
 * one, prepares it asynchronously and starts it when ready. When playback completes, the player is
 * freed and the last-sound marker is cleared. lastSoundRes and lastSameSoundTime together suppress
 * the same resource within 2000 ms. The play* helpers pass a fixed resource with App.context.
 */
package com.fennolor.am300a.manager

import android.content.Context
import android.media.MediaPlayer

import com.fennolor.am300a.App
import com.welsanex.am300a.R

/**
 * 播放的音频都在此播放和控制
 */
object CureSoundManager {
    /**
     * The one active player; null when nothing is loaded or after completion, stop or release.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * -1 means no sound is currently marked as last played.
     */
    private var lastSoundRes = -1
    private var lastSameSoundTime = 0L

    fun playSound(context: Context, res: Int, complete: MediaPlayer.OnCompletionListener? = null) {
        val curTime = System.currentTimeMillis()
        // 同一音频2秒内不重复播放
        if (lastSoundRes == res && curTime - lastSameSoundTime <= 2000) {
            // For example, the same res requested 1500 ms after it last started returns here,
            // while at 2001 ms it plays again.
            return
        }
        if (lastSoundRes != 0) {
            lastSoundRes = res
        }
        // A res of -1 plays nothing.
        if (res != -1) {
            lastSameSoundTime = curTime
            val fd = context.resources.openRawResourceFd(res)
            // The previous prompt's player is released before the next one starts.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                // MediaPlayer allows closing the descriptor as soon as setDataSource returns.
                fd.close()
                prepareAsync()
                setOnPreparedListener {
                    // Playback starts only once async preparation finishes.
                    it.start()
                }
                setOnCompletionListener {
                    // Clearing the marker here lets the same prompt replay at once after it ends,
                    // without waiting out the 2 s window.
                    mediaPlayer = null
                    it?.release()
                    lastSoundRes = -1
                    complete?.onCompletion(it)
                }
            }
        }
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Unlike release, this stops playback first; both leave mediaPlayer null.
     */
    fun stop() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun playStimulate() {
        playSound(App.context, R.raw.am300a_stimulate)
    }

    fun playRest() {
        playSound(App.context, R.raw.am300a_rest)
    }

    fun playRelax() {
        playSound(App.context, R.raw.am300a_relax)
    }

    fun playComeOn() {
        playSound(App.context, R.raw.am300a_come_on)
    }

    fun playCureStart() {
        playSound(App.context, R.raw.am300a_cure_start)
    }

    fun playCureStop() {
        playSound(App.context, R.raw.am300a_cure_stop)
    }

    fun playShrink() {
        playSound(App.context, R.raw.am300a_shrink)
    }

    fun playWristLift() {
    }
}
