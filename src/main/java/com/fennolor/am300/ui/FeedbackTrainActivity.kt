/*
 * Runs a guided EMG feedback training session. It loads a guide waveform and sound cues from a raw
 * resource chosen by the intent's "type" extra, then draws incoming samples from RecvService on a
 * surface view and a progress ring. Begin goes through a countdown activity, and streaming starts
 * only when that activity returns with SendCmd.EMG(0); pause, End and onDestroy send
 * SendCmd.EMG(1). Samples reach onDataListener because onCreate registers this activity as
 * RecvService's listener. When TOTAL samples have been collected, they are saved to a file under
 * the user's directory.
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
import com.fennolor.am300.model.IURL
import com.fennolor.am300.service.RecvService
import com.fennolor.am300.util.DelegateSharedPre
import com.fennolor.am300.util.EMGSurfaceView
import com.fennolor.am300.util.GuideFileUtil
import kotlinx.android.synthetic.main.activity_feedback_train.*

class FeedbackTrainActivity : BaseActivity(), View.OnClickListener, RecvService.IServDataListener {
    private val TAG = "am300"
    private val guideUtil = GuideFileUtil()
    // Persisted through DelegateSharedPre with default "0", and used as the per-user subdirectory
    // under IURL.EMG_SRC_DIR when saving.
    private var userId: String by DelegateSharedPre.preference(this, "userId", "0")
    // Stays null until the loader thread in onCreate finishes, so until then the draw-point
    // callback skips playSound.
    private var soundMap : Map<Int, GuideFileUtil.SoundStruct>? = null
    private var circleProgress: Int = 0
    private var menuCharge: MenuItem? = null
    private var isSpeech by DelegateSharedPre.preference(this,"isSpeechBool",true)
    private var maxY: Int = 0
    private var waveBuffer: MutableList<Int> = mutableListOf()
    private var guideType = 1
    // True means the next Begin press starts a fresh session (resets counters, clears the screen,
    // shows the countdown) instead of resuming a paused one.
    private var isBegin = true
    private var isPause = true     //true暂停,false开始
    // Ten samples make one displayed second, so 12000 samples give 1200 seconds, which matches the
    // "20:00" label and the ring total of 1200.
    private val TOTAL = 12000
    private var pointCnt = TOTAL



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_train)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        RecvService.listener = this
        btn_begin.setOnClickListener(this)
        btn_end.setOnClickListener(this)
        btn_showhow.setOnClickListener(this)
        circleProgressView.mTotalProgress = 1200
        circleProgressView.txt = "20:00"

        guideType = intent.getIntExtra("type",1)
        // For an unknown type the title shows the else label, but this default guide file is still
        // loaded.
        var guideFile = R.raw.guide_020001
        tv_title.text = when(guideType){
            1 -> { guideFile = R.raw.guide_020001;"反射训练"}
            2 -> { guideFile = R.raw.guide_020002;"急迫性尿失禁"}
            3 -> { guideFile = R.raw.guide_020003;"压力性尿失禁"}
            4 -> { guideFile = R.raw.guide_020004;"轻度轻度器官脱垂"}
            5 -> { guideFile = R.raw.guide_020005;"慢肌反馈训练"}
            6 -> { guideFile = R.raw.guide_020006;"快肌反馈训练"}
            7 -> { guideFile = R.raw.guide_020007;"综合反馈训练"}
            8 -> { guideFile = R.raw.guide_020008;"阴道松弛反馈训练"}
            else -> "异常"
        }
        Thread{
            //读取文件
            var inputStream = resources.openRawResource(guideFile)

            var guideFileData = guideUtil.readFile(inputStream)
            var gFileWave = guideFileData.wave
            trainSurfaceView.addGuideWave(gFileWave)
            soundMap = guideFileData.sound
            trainSurfaceView.setTotalPointOfThumbnail(1200)
        }.start()
        trainSurfaceView.setDrawPointListener(object : EMGSurfaceView.IDrawPointListener{
            override fun onDrawPointListener(point: Int, ad: Int) {
                if(soundMap != null){
                    playSound(point,soundMap!!,isSpeech,trainSurfaceView,circleProgressBar)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btn_begin ->{
                isPause = !isPause
                if(!isPause){
                    btn_begin.setBackgroundResource(R.drawable.btn_pause_selector)
                    tv_begin.text = "暂停"
                    // A fresh start only resets state and opens the countdown; onActivityResult
                    // sends the actual start command, while the else branch resumes streaming at
                    // once.
                    if(isBegin){
                        pointCnt = TOTAL
                        circleProgress = 0
                        trainSurfaceView.centerText = ""
                        waveBuffer.clear()
                        circleProgressView.setProgress(0,"20:00")
                        isBegin = false
                        trainSurfaceView.cleanScreen()
                        var intent = Intent(this, CountdownShadeActivity::class.java)

                        startActivityForResult(intent,0)

                    }else{
                        SendCmd.EMG(0)
                    }

                }else{
                    tv_begin.text = "开始"
                    btn_begin.setBackgroundResource(R.drawable.btn_begin_selector)
                    SendCmd.EMG(1)

                }
            }
            R.id.btn_end ->{
                btn_begin.setBackgroundResource(R.drawable.btn_begin_selector)
                tv_begin.text = "开始"
                isPause = true
                isBegin = true
                SendCmd.EMG(1)
            }
            R.id.btn_showhow ->{
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG,"requestCode:$requestCode ,resultCode:$resultCode")
        // Streaming starts only when the countdown comes back with result 1 for request 0, and
        // maxY restarts so the saved peak covers just this session.
        if(requestCode == 0 && resultCode == 1){  //等待倒计时结束
            SendCmd.EMG(0)
            maxY = 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends the stop command and stops the surface view's drawing, so no stream keeps running
        // after the screen closes.
        SendCmd.EMG(1)
        trainSurfaceView?.isRunning = false
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean  {
        menuInflater.inflate(R.menu.toolbar_menu,menu) //加载菜单文件
        // Keeps the first menu item so battery messages (what == 3) can update its icon; before
        // the menu is created it is null.
        menuCharge = menu.getItem(0)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDataListener(msg: Message) {
        when(msg.what){
        //获取到电池电量信息
            3 ->{
                setChargeImg(msg.arg1,menuCharge)
            }
        //获取到测量值
            4 ->{
                // For example, the first sample takes pointCnt to 11999, which is not a multiple
                // of 10, so nothing happens; at 11990 the ring advances to 1 and shows
                // timeFormat(1199).
                pointCnt--
                var second = pointCnt /10
                if(second>=0 && pointCnt%10==0 ){
                    circleProgress++
                    circleProgressView.setProgress(circleProgress,RecvService.timeFormat(second))
                }
                tv_emgValue?.text= "${msg.arg1} uV"
                trainSurfaceView?.addWaveData(msg.arg1)
                if(msg.arg1> maxY)  maxY = msg.arg1
                waveBuffer.add(msg.arg1)
                if(waveBuffer.size == TOTAL){
                    // The session ends as End ends it: streaming stops and Begin starts afresh.
                    onClick(btn_end)
                    // Spaces and colons in the timestamp become "_" and "-", and the guide type is
                    // appended after "_82000", so type 3 ends in "_820003.DAT".
                    var fileName = RecvService.getCurrentTime().replace(" ","_").replace(":","-") + "_82000" + guideType + ".DAT"
                    var filePath = IURL.EMG_SRC_DIR +"/" + userId
                    Log.d(TAG,"fileName:$fileName ,filePath:$filePath")
                    // Writes the whole buffer together with the session peak; waveBuffer is not
                    // cleared here but on the next fresh Begin.
                    guideUtil.writeFile(waveBuffer,maxY,0x82.toByte(),guideType,filePath,fileName)
                    Log.d(TAG,"文件保存成功")
                }
            }
        //获取探头脱落信号
            5 ->{
                // A non-zero arg1 flags the probe as detached and a non-zero arg2 flags the
                // electrode pad, and both messages can show together.
                var probeTxt = if(msg.arg1==0) "" else "探头脱落"
                probeTxt += if(msg.arg2 ==0) "" else " 电极片脱落"
                probeTxt += if(msg.arg1 ==0 && msg.arg2 ==0) "" else ""
                tv_trainProbe?.apply {
                    text = probeTxt
                }
            }
        }
    }
}
