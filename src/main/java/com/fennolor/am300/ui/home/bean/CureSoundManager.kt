package com.fennolor.am300.ui.home.bean

import android.content.Context
import android.media.MediaPlayer
import com.fennolor.am300.R

/**
 * Plays one raw sound at a time and skips quick repeats of the same sound type.
 */
object CureSoundManager {

    private var lastSoundType = -1
    private var lastSameSoundTime = 0L

    private var mediaPlayer: MediaPlayer? = null

    /**
     * 播放音频
     * @param soundType Int 音频文件(帧)类型
     * @param complete OnCompletionListener? 音频播放完成回调
     */
    fun playSound(
        context: Context,
        soundType: Int,
        complete: MediaPlayer.OnCompletionListener? = null
    ) {
        val duration = System.currentTimeMillis()
        // Skips a repeat of the same type within 2000 ms. For example, type 1 at t=0 and again at
        // t=1500 is skipped, but at t=2001 it plays.
        if (lastSoundType == soundType && duration - lastSameSoundTime <= 2000) {
            return
        }
        // Type 0 is never recorded, so it never blocks the next call.
        if (soundType != 0) { // 0 不作为播放类型记录
            lastSoundType = soundType
        }
        val res = getRes(soundType)
        // The time is updated only for a known type, so an unmapped type never starts the 2000 ms
        // window.
        if (res != -1) {
            lastSameSoundTime = duration
            val afd = context.resources.openRawResourceFd(res)
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
            mediaPlayer?.prepareAsync()
            // Playback starts only after the asynchronous prepare has finished.
            mediaPlayer?.setOnPreparedListener {
                it.start()
            }
            mediaPlayer?.setOnCompletionListener {
                mediaPlayer = null
                it.release()
                // Clearing the type after completion lets the same sound play again at once.
                lastSoundType = -1  //用完后将值置空
                complete?.onCompletion(it)
            }
        }
    }

    /**
     * Maps a sound type to its raw resource. Unmapped types, including 0, return -1 and play
     * nothing.
     */
    private fun getRes(soundType: Int): Int {
        return when (soundType) {
            SoundSource.quick_shrink_relax -> {
                R.raw.quick_shrink
            }
            SoundSource.keep_shrink -> {
                R.raw.keep_shrink
            }
            SoundSource.relax_rest -> {
                R.raw.relax_rest
            }
            SoundSource.rest -> {
                R.raw.rest
            }
            SoundSource.stimulate -> {
                R.raw.stimulate
            }
            SoundSource.cureStart -> {
                R.raw.cure_begin
            }
            SoundSource.cureEnd -> {
                R.raw.cure_end
            }
            SoundSource.emgHeight -> {
                R.raw.emg_high
            }
            SoundSource.slow_down_and_hold -> {
                R.raw.slow_down_and_hold
            }
            SoundSource.quick_shrink -> {
                R.raw.quick
            }
            SoundSource.quick_slow -> {
                R.raw.quick_slow
            }
            SoundSource.relax -> {
                R.raw.relax
            }
            SoundSource.keep -> {
                R.raw.keep
            }
            SoundSource.transFast -> {
                R.raw.shrink_fm
            }
            SoundSource.transComposite -> {
                R.raw.shrink_cm
            }
            SoundSource.transSlow -> {
                R.raw.shrink_sm
            }
            SoundSource.transBeforeBase -> {
                R.raw.shrink_before_base
            }
            SoundSource.estimatePre -> {
                R.raw.estimate_pre
            }
            SoundSource.estimateStart -> {
                R.raw.estimate_begin
            }
            SoundSource.estimateEnd -> {
                R.raw.estimate_end
            }
            SoundSource.collectEnd -> {
                R.raw.collect_end
            }
            SoundSource.enterFeedback->{
                R.raw.voice_enter_feedback_course
            }
            SoundSource.enterScene->{
                R.raw.voice_enter_scene_course
            }
            SoundSource.enterStimulte->{
                R.raw.voice_enter_stimulate_course
            }
            SoundSource.enterTigerStimulte->{
                R.raw.voice_enter_tigger_stimulate_course
            }
            SoundSource.enterMeidia->{
                R.raw.voice_enter_meidia_course
            }
            else -> {
                -1
            }
        }
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * stop() also releases the player, so the manager holds no player afterwards, the same as
     * after release().
     */
    fun stop() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

}
