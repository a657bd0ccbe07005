/*
 * Plays one video whose URL and title come from the launching intent, using the GSY player in the
 * layout. Playback pauses and resumes with the activity, and all videos are released when it is
 * destroyed. The fullscreen button first creates an OrientationUtils and then opens window
 * fullscreen. Back leaves fullscreen before it closes the activity, and turning to landscape also
 * hides the system bar.
 */
package com.fennolor.am300.ui.help

import android.content.res.Configuration
import android.view.View
import android.view.WindowManager
import com.fennolor.am300.R
import com.fennolor.am300.databinding.ActivityVideoPlayBinding
import com.welsanex.module_common.ext.setVisible
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoPlayActivity :
    Hilt_VideoPlayActivity() {
    private  var videourl :String?=null
    /**
     * Stays null until the fullscreen button is first tapped, so the calls on it in onBackPressed
     * and onDestroy do nothing before then.
     */
    private var mOrientationUtils: OrientationUtils? = null
    override fun onBindLayout(): ActivityVideoPlayBinding {
        return ActivityVideoPlayBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val bundle = this.intent.extras
        videourl = bundle?.getString("videoUrl" )
        bundle?.getString("videotype" )
        var videoName =  bundle?.getString("videoName" ).orEmpty()
        // Because orEmpty turns a missing extra into "", both a missing name and an empty name
        // fall back to the default tutorial title.
        if (videoName.isEmpty()){
            videoName=getString(R.string.tv_title_video_tutorial)
        }
        mBinding.trainTbs.setTitle(videoName)
        mBinding.gsyVv.setAutoFullWithSize(true)
        mBinding.gsyVv.setUp(videourl, false, "")
        mBinding.gsyVv.startPlayLogic()
        mBinding.gsyVv.backButton.setVisible(false)
        mBinding.gsyVv.fullscreenButton.setOnClickListener(View.OnClickListener {
            // OrientationUtils is set up before fullscreen starts, so rotation handling is already
            // active in the fullscreen view.
            orientationUtils()
            mBinding.gsyVv.startWindowFullscreen(this, false, false)
        })

    }

    override fun onPause() {
        super.onPause()
        mBinding.gsyVv.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.gsyVv.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mOrientationUtils?.releaseListener()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onBackPressed() {
        mOrientationUtils?.backToProtVideo()
        // When this call handles leaving fullscreen, the activity stays open and back must be
        // pressed again to close it.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        // Player callbacks are cleared before the activity finishes.
        mBinding.gsyVv.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        //如果旋转了就全屏
        if (this.resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        } else if (this.resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun initViewObservable() {
    }

    fun orientationUtils() {
        //ChangeOrientation 把普通信息变为横屏
        mOrientationUtils?.releaseListener()
        val orientationUtils = OrientationUtils(this, mBinding.gsyVv)
        mOrientationUtils = orientationUtils
        //必须要设置，能横屏
        orientationUtils.setEnable(true)
        //点击切换屏幕
        orientationUtils.resolveByClick()
    }
}
