/*
 * Shows one of two training courses, base or further, chosen by an intent extra, with its own
 * thumbnail and texts, and plays its video in an embedded GSY player backed by IjkPlayer. initView
 * fills the static content, sets the player options, then calls initData, which fetches the course
 * URL on the IO dispatcher. Only a status-1 reply with a non-empty URL is stored through
 * AppConfigSp; setupVideo falls back to that stored or default URL when the fetched one is empty.
 * The fullscreen button passes the URL and current position to VideoPlayActivity, and a returned
 * position under request code 100 resumes the embedded player there.
 */
package com.fennolor.am300.ui.home.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.fennolor.am300.R
import com.fennolor.am300.data.source.remote.UserInfoService
import com.fennolor.am300.databinding.ActivityVideoCourseBinding
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.view.StatusBaseActivity
import com.lib.common.util.ToastUtil
import com.lib.common.util.showToast
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class VideoCourseActivity : StatusBaseActivity<ActivityVideoCourseBinding>() {

    companion object{
        const val TAG = "VideoCourseActivity"
        const val KEY_TYPE = "type"
        const val KEY_URL = "url"
        const val KEY_TIME = "time"
        const val TYPE_BASE = 1 //基础课程
        const val TYPE_FURTHER = 2 //进阶课程
    }

    /**
     * Any value other than TYPE_BASE is handled as the further course in every branch below.
     */
    var trainType = TYPE_BASE
    var videoUrl = ""
    /**
     * Read and written through AppConfigSp under the same keys that initData sends to
     * postVideoList, so the last fetched URL is used when a later fetch fails.
     */
    private var videoUrl1: String by AppConfigSp("baseTrain", "https://downloads.example/client/am300bMp4/base_train.mp4")
    private var videoUrl2: String by AppConfigSp("furtherTrain", "https://downloads.example/client/am300bMp4/further_train.mp4")

    override fun onBindLayout(): ActivityVideoCourseBinding {
        return ActivityVideoCourseBinding.inflate(layoutInflater)
    }

    override fun initViewObservable() {
    }

    override fun initView() {
        // Keeps the display awake while this screen is shown so it does not sleep during playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // When extras exist but lack KEY_TYPE, getInt returns 0, which every branch treats as the
        // further course.
        intent?.extras?.let {
            trainType = it.getInt(KEY_TYPE)
        }

        // Must run after trainType is read because it picks the thumbnail and texts from it.
        updateDefaultView()

        //设置使用 IjkPlayer 播放器
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        //ijk 日志等级
        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT)
        //开启精准 seek
        val option = VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1)
        // Assigning the list to the singleton manager makes accurate seek apply to players it
        // creates, so setSeekOnStart in onActivityResult lands on the exact position rather than a
        // nearby keyframe.
        val list: MutableList<VideoOptionModel> = ArrayList()
        list.add(option)
        GSYVideoManager.instance().optionModelList = list

        mBinding.videoView.thumbImageViewLayout.visibility = View.VISIBLE
        mBinding.videoView.backButton.visibility = View.INVISIBLE
        mBinding.videoView.setAutoFullWithSize(true)
        mBinding.videoView.fullscreenButton.setOnClickListener {
            // Position in milliseconds from the shared manager, handed over so fullscreen playback
            // starts where the embedded one stopped.
            val curPlayProgress = mBinding.videoView.gsyVideoManager.currentPosition
            Log.d(TAG, "切换前进度：$curPlayProgress")
            val intent = Intent(this, VideoPlayActivity::class.java)
            intent.putExtra(KEY_URL, videoUrl)
            intent.putExtra(KEY_TIME, curPlayProgress)
            // Request code 100 is the one onActivityResult checks before resuming.
            startActivityForResult(intent, 100)
        }
        mBinding.ivVideoCourseBack.setOnClickListener { finish() }

        initData()
    }

    private fun initData(){
        // The request runs on IO via flowOn while catch and collect stay on Main, so the toasts
        // and player setup happen on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            flow {
                emit(UserInfoService().postVideoList(if (trainType == TYPE_BASE) "baseTrain" else "furtherTrain"))
            }.flowOn(Dispatchers.IO)
                .catch {
                    // On any exception videoUrl is still empty, so setupVideo plays the stored
                    // URL, or the built-in default if none was ever stored.
                    setupVideo()
                    ToastUtil.showMsg("获取播放地址错误")
                }
                .collect {
                    // A null data object falls to the else branch; for status 3 and other codes
                    // setupVideo is not called, so no video is set up.
                    when(it.data?.status){
                        1->{
                            videoUrl = it.data?.url ?: ""
                            // An empty URL is not stored, keeping the previous value; setupVideo
                            // then fills videoUrl from it.
                            if (videoUrl.isNotEmpty()){
                                if (trainType == TYPE_BASE) videoUrl1 = videoUrl
                                else videoUrl2 = videoUrl
                            }
                            setupVideo()
                        }
                        3->{
                            showToast("数据不存在")
                        }
                        else->{
                            showToast(getString(R.string.networkError))
                        }
                    }
                }
        }
    }

    fun setupVideo(){
        // Example: the base course with an empty fetch result plays videoUrl1.
        if(TextUtils.isEmpty(videoUrl)){
            videoUrl = if (trainType == TYPE_BASE) videoUrl1 else videoUrl2
        }
        // The false argument disables play-while-caching, and the title is left blank.
        mBinding.videoView.setUp(videoUrl, false, "")
    }

    /**
     * 更新默认视图
     */
    private fun updateDefaultView(){
        when(trainType){
            TYPE_BASE -> {
                //缩略图
                val imageView = ImageView(this)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                imageView.setImageResource(R.mipmap.bg_video_course_base)
                mBinding.videoView.thumbImageView = imageView
                mBinding.tvVideoCourseTitle.text = getString(R.string.self_plan_base_train)
                //训练时间
                mBinding.tvVideoTrainTime.text = getString(R.string.self_plan_base_train_time)
                //训练说明
                mBinding.tvVideoTrainTip.text = getString(R.string.self_plan_base_train_detail)
                //训练重点
                mBinding.tvVideoTrainPoint1.text = getString(R.string.self_plan_base_train_point_1)
                mBinding.tvVideoTrainPoint2.text = getString(R.string.self_plan_base_train_point_2)
                mBinding.tvVideoTrainPoint3.text = getString(R.string.self_plan_base_train_point_3)
                //训练频率
                mBinding.tvVideoTrainFrequency.text = getString(R.string.self_plan_base_train_frequency)
                //注意事项
                mBinding.tvVideoTrainAttention.text = getString(R.string.self_plan_base_train_attention_1)
                mBinding.tvVideoTrainAttention2.text = getString(R.string.self_plan_base_train_attention_2)
                // The base course has only two attention notes, so the third text is cleared and
                // its group hidden.
                mBinding.tvVideoTrainAttention3.text = ""
                mBinding.attention3Group.visibility = View.GONE
            }
            else->{
                //缩略图
                val imageView = ImageView(this)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setImageResource(R.mipmap.bg_video_course_advance)
                mBinding.videoView.thumbImageView = imageView
                mBinding.tvVideoCourseTitle.text = getString(R.string.self_plan_advance_train)
                //训练时间
                mBinding.tvVideoTrainTime.text = getString(R.string.self_plan_advance_train_time)
                //训练说明
                mBinding.tvVideoTrainTip.text = getString(R.string.self_plan_advance_train_detail)
                //训练重点
                mBinding.tvVideoTrainPoint1.text = getString(R.string.self_plan_advance_train_point_1)
                mBinding.tvVideoTrainPoint2.text = getString(R.string.self_plan_advance_train_point_2)
                mBinding.tvVideoTrainPoint3.text = getString(R.string.self_plan_advance_train_point_3)
                //训练频率
                mBinding.tvVideoTrainFrequency.text = getString(R.string.self_plan_advance_train_frequency)
                //注意事项
                mBinding.tvVideoTrainAttention.text = getString(R.string.self_plan_advance_train_attention_1)
                mBinding.tvVideoTrainAttention2.text = getString(R.string.self_plan_advance_train_attention_2)
                mBinding.tvVideoTrainAttention3.text = getString(R.string.self_plan_advance_train_attention_3)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        // 播放页面对用户不可见时暂停播放
        mBinding.videoView.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        // 播放页面对用户可见时恢复播放
        mBinding.videoView.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
        //释放所有播放器
        GSYVideoManager.releaseAllVideos()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK){
            // Throws if RESULT_OK comes back with no Intent; a missing "position" extra gives 0,
            // which restarts the video from the beginning.
            val time = data!!.getLongExtra("position", 0)
            Log.d(TAG, "onActivityResult:$time")
            // The seek target has to be set before startPlayLogic so playback starts at the
            // returned position.
            mBinding.videoView.setSeekOnStart(time)
            mBinding.videoView.startPlayLogic()
        }
    }
}
