/*
 * Runs a timed EMG training session. A guide wave and its sound cues are parsed on a background
 * thread and drawn on the surface view. Live samples arrive as message 4 from RecvService: each
 * one is drawn and counted, and every tenth one advances the circular progress. Begin toggles
 * pause and resume. The first start clears the screen and opens a countdown, and streaming resumes
 * only when that countdown returns result 1. Messages 3 and 5 update the charge icon and the probe
 * or electrode detachment text.
 */
package com.fennolor.am300.ui

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import com.fennolor.am300.R
import com.fennolor.am300.am300sdk.SendCmd
import com.fennolor.am300.service.RecvService
import com.fennolor.am300.util.DelegateSharedPre
import com.fennolor.am300.util.EMGSurfaceView
import com.fennolor.am300.util.GuideFileUtil
import kotlinx.android.synthetic.main.activity_pelvicfloor_train.*

class PelvicfloorTrainActivity : BaseActivity(),
        View.OnClickListener, RecvService.IServDataListener {

    private val TAG = "am300"

    private var isSpeech: Boolean by DelegateSharedPre.preference(this, "isSpeechBool", true)
    private var menuCharge: MenuItem? = null

    private var waveBuffer = mutableListOf<Int>()
    private var soundMap: Map<Int, GuideFileUtil.SoundStruct>? = null
    private val guideUtil = GuideFileUtil()
    // True until a session starts, which separates a first start (reset plus countdown) from a
    // plain resume.
    private var isBegin = true
    private var circleProgress = 0

    private var isPause = true
    // Samples per session. At ten samples per progress step this gives 415 steps, which matches
    // the 415 thumbnail points and the 06:55 shown at start.
    private val TOTAL = 4150
    // Counts down once per sample and is reset to TOTAL only when a fresh session begins.
    private var pointCnt = TOTAL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pelvicfloor_train)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        toolbar.title = ""
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Routes the service's messages to onDataListener for as long as this activity is the
        // registered listener.
        RecvService.listener = this
        iv_voice.setOnClickListener(this)
        iv_voice.setImageResource(if (isSpeech) R.mipmap.voice else R.mipmap.voice_close)
        btn_begin.setOnClickListener(this)
        btn_end.setOnClickListener(this)

        // soundMap stays null until parsing here finishes, so the draw listener plays no cues
        // before then.
        Thread {
            val inputStream = resources.openRawResource(R.raw.guide_010001)
            val file = guideUtil.readFile(inputStream)
            trainSurfaceView.addGuideWave(file.wave)
            soundMap = file.sound
            //total thumbnail guideWave points
            trainSurfaceView.setTotalPointOfThumbnail(415)


        }.start()

        trainSurfaceView.setDrawPointListener(object : EMGSurfaceView.IDrawPointListener{
            override fun onDrawPointListener(mP: Int, elapsedTime: Int) {
                if (soundMap != null)
                    playSound(mP, soundMap!!, isSpeech, trainSurfaceView, circleProgressBar)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_voice -> {
                isSpeech = !isSpeech
                iv_voice.setImageResource(if (isSpeech) R.mipmap.voice else R.mipmap.voice_close)
            }
            R.id.btn_begin -> {
                isPause = !isPause
                if (isPause) {
                    tv_begin.text = "开始"
                    btn_begin.setBackgroundResource(R.drawable.btn_begin_selector)
                    SendCmd.EMG(1) //1暂停传数据
                } else {
                    btn_begin.setBackgroundResource(R.drawable.btn_pause_selector)
                    tv_begin.text = "暂停"
                    // A first start sends no EMG(0) here; data resumes in onActivityResult after
                    // the countdown.
                    if (isBegin) {
                        pointCnt = TOTAL
                        circleProgress = 0
                        trainSurfaceView.centerText = ""
                        waveBuffer.clear()
                        circleProgressView.setProgress(0, "06:55")
                        isBegin = false
                        trainSurfaceView.cleanScreen()
                        startActivityForResult(Intent(this, CountdownShadeActivity::class.java), 0)
                    } else {
                        SendCmd.EMG(0) //0继续传数据
                    }
                }
            }
            // The screen and buffers are not cleared here; with isBegin true, the next Begin does
            // that.
            R.id.btn_end -> {
                btn_begin.setBackgroundResource(R.drawable.btn_begin_selector)
                tv_begin.text = "开始"
                isPause = true
                isBegin = true
                SendCmd.EMG(1) //1暂停传数据
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "requestCode:$requestCode ,resultCode:$resultCode")
        // Any other request or result code sends nothing, so streaming stays paused.
        if (requestCode == 0 && resultCode == 1) {//倒计时界面成功返回
            SendCmd.EMG(0) ///0继续传数据
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SendCmd.EMG(1) //1暂停传数据
        trainSurfaceView?.isRunning = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.toolbar_menu, menu)
        // The first menu item holds the charge icon that message 3 updates.
        menuCharge = menu.getItem(0)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDataListener(msg: Message) {
        when (msg.what) {
            3 -> setChargeImg(msg.arg1, menuCharge)
            4 -> {
                pointCnt--
                //外圈进度
                if (pointCnt / 10 >= 0 && pointCnt % 10 == 0) {//1s走一次
                    circleProgress++
                    circleProgressView.setProgress(circleProgress, RecvService.timeFormat(pointCnt / 10))
                }
                tv_emgValue?.text = msg.arg1.toString() + " uV"
                trainSurfaceView?.addWaveData(msg.arg1)
                // The size of waveBuffer, not pointCnt, decides when the session is over.
                waveBuffer.add(msg.arg1)
                //训练时长
                if (waveBuffer.size == TOTAL) {
                    // The session ends as End ends it: streaming stops and Begin starts afresh.
                    onClick(btn_end)
                }
            }
            5 -> {
                // When both flags are set, the text reads "探头脱落 电极片脱落". When both are zero, the
                // string is empty and clears the label.
                val str = "${if(msg.arg1 == 0) "" else "探头脱落"}${if(msg.arg2 != 0) " 电极片脱落" else ""}"
                if(msg.arg1 == 0 && msg.arg2 == 0){
                }
                tv_trainProbe?.apply { text = str }
            }
        }
    }
}
