/*
 * Plays a video from the "url" extra, optionally starting at the "time" extra, and keeps the
 * screen on while the activity is shown. Back press, the player's back button and its fullscreen
 * button each finish the activity with RESULT_OK and the current playback position under
 * KEY_RESULT_POSITION, so the caller can resume from that point. The lifecycle overrides pause,
 * resume and release the player in step with the activity.
 */
package com.fennolor.am300.ui.home.view

import android.app.Activity
import android.content.Intent
import android.view.WindowManager

import com.fennolor.am300.databinding.ActivityVideoCoursePlayBinding
import com.welsanex.module_common.view.StatusBaseActivity

class VideoPlayActivity: StatusBaseActivity<ActivityVideoCoursePlayBinding>() {


    companion object {

        const val TAG = "VideoPlayActivity"

        const val KEY_RESULT_POSITION = "position"
    }

    override fun onBindLayout() = ActivityVideoCoursePlayBinding.inflate(layoutInflater)

    override fun initView() {

        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val url = this.intent?.extras?.getString("url")
        // getLong gives 0 when extras exist but lack "time", so playback then seeks to 0; time is
        // null only when there are no extras at all.
        val time = intent?.extras?.getLong("time")
        time?.let {
            mBinding.videoView.setSeekOnStart(it)
        }
        // Without a url nothing is set up or started, yet every exit path still reports the
        // manager's current position.
        if (url != null) {
            mBinding.videoView.setUp(url, false, "")
            mBinding.videoView.startPlayLogic()
        }

        mBinding.videoView.backButton.setOnClickListener {//当用户点击返回，要返回当前播放的进度
            val intent = Intent()
            intent.putExtra(KEY_RESULT_POSITION, mBinding.videoView.gsyVideoManager.currentPosition)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Shares the back button's exit path, so the position is returned instead of the player
        // changing its layout.
        mBinding.videoView.fullscreenButton.setOnClickListener {
            val intent = Intent()
            intent.putExtra(KEY_RESULT_POSITION, mBinding.videoView.gsyVideoManager.currentPosition)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initViewObservable() {

    }

    override fun onBackPressed() {
        val intent = Intent()
        //用户在进行播放的时候点击了返回，需要把当前播放的对应进度的资源返回回去
        intent.putExtra(KEY_RESULT_POSITION, mBinding.videoView.gsyVideoManager.currentPosition)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoView.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        //释放所有
        mBinding.videoView.release()
    }
}
