/*
 * Shows a recorded EMG session next to its reference guide curve. The launching intent supplies
 * "path" (the recording) and "fileName", whose fixed character positions carry a timestamp, a
 * two-digit category and a four-digit type. onCreate maps these to a raw guide resource and header
 * labels. A worker thread then parses both files with GuideFileUtil, hands thresholds, the Y
 * maximum and both waves to ReplayEMGSurfaceView, and posts the maximum EMG label back to the UI
 * thread.
 */
package com.fennolor.am300.ui

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import com.fennolor.am300.R
import com.fennolor.am300.util.GuideFileUtil
import com.fennolor.am300.util.ReplayEMGSurfaceView
import java.io.File
import java.io.FileInputStream

class ReplayEMGActivity:AppCompatActivity() {
    /**
     * One parser serves both the guide resource and the recording; both go through readFile.
     */
    val guideUtil = GuideFileUtil()
    private val TAG:String = "am300"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_replay_emg)

        // Either extra may be null; a null fileName skips all header labels and keeps the default
        // guide below.
        var path = intent.getStringExtra("path")
        var fileName = intent.getStringExtra("fileName")

        // These defaults stay when fileName is too short or its category is not matched; only
        // category "81" replaces the duration.
        var duration:String = "时长:20分钟"
        var guideType:String = "盆底肌评估"
        // guide file resource picked from the category and type encoded in the file name
        var guideFileId = R.raw.guide_010001
        // The furthest slice read is substring(22,26), so the name needs at least 26 characters; a
        // shorter name keeps guide_010001 and sets no labels.
        if(fileName!=null && fileName.length>25){
            // Characters 20–21 pick the category and 22–25 the type, e.g. "820003" in those
            // positions gives category "82", type "0003", and so guide_020003.
            var triggerCategory:String = fileName.substring(20,22)
            var triggerType:String = fileName.substring(22,26)
            if(triggerCategory=="81"){
                //盆底肌评估
                guideFileId = R.raw.guide_010001
                duration = "时长:6:55分钟"
            }else if(triggerCategory=="82"){
                //反馈训练
                when(triggerType){
                    "0001" -> {
                        guideFileId = R.raw.guide_020001
                        guideType = "反馈训练>反射训练"
                    }
                    "0002" -> {
                        guideFileId = R.raw.guide_020002
                        guideType = "反馈训练>急迫性尿失禁"
                    }
                    "0003" -> {
                        guideFileId = R.raw.guide_020003
                        guideType = "反馈训练>压力性尿失禁"
                    }
                    "0004" -> {
                        guideFileId = R.raw.guide_020004
                        guideType = "反馈训练>轻度器官脱垂"
                    }
                    "0005" -> {
                        guideFileId = R.raw.guide_020005
                        guideType = "反馈训练>慢肌反馈训练"
                    }
                    "0006" -> {
                        guideFileId = R.raw.guide_020006
                        guideType = "反馈训练>快肌反馈训练"
                    }
                    "0007" -> {
                        guideFileId = R.raw.guide_020007
                        guideType = "反馈训练>综合反馈训练"
                    }
                    "0008" -> {
                        guideFileId = R.raw.guide_020008
                        guideType = "反馈训练>阴道松弛反馈训练"
                    }
                }
            }else if(triggerCategory=="83"){
                //肌电触发刺激
                findViewById<ConstraintLayout>(R.id.cl_triggerTag).visibility = View.VISIBLE
                when(triggerType){
                    "0001" -> {
                        guideFileId = R.raw.guide_030001
                        guideType = "肌电触发刺激>盆底痛"
                    }
                    "0002" -> {
                        guideFileId = R.raw.guide_030002
                        guideType = "肌电触发刺激>急迫性尿失禁"
                    }
                    "0003" -> {
                        guideFileId = R.raw.guide_030003
                        guideType = "肌电触发刺激>压力性尿失禁"
                    }
                    "0004" -> {
                        guideFileId = R.raw.guide_030004
                        guideType = "肌电触发刺激>轻度器官脱垂"
                    }
                    "0005" -> {
                        guideFileId = R.raw.guide_030005
                        guideType = "肌电触发刺激>慢肌反馈治疗"
                    }
                    "0006" -> {
                        guideFileId = R.raw.guide_030006
                        guideType = "肌电触发刺激>快肌反馈治疗"
                    }
                    "0007" -> {
                        guideFileId = R.raw.guide_030007
                        guideType = "肌电触发刺激>综合反馈治疗"
                    }
                    "0008" -> {
                        guideFileId = R.raw.guide_030008
                        guideType = "肌电触发刺激>阴道松弛反馈治疗"
                    }
                    "0009" -> {
                        guideFileId = R.raw.guide_030009
                        guideType = "肌电触发刺激>肌张力放松治疗"
                    }
                }
            }

            // Characters 0–9 show as the date, and 11–12, 14–15 and 17–18 as hours, minutes and
            // seconds; positions 10, 13 and 16 are skipped and never checked.
            var triggerDate:String = fileName.substring(0,10)
            var hh:String = fileName.substring(11,13)
            var mm:String = fileName.substring(14,16)
            var ss:String = fileName.substring(17,19)
            findViewById<TextView>(R.id.tv_time).text = "$triggerDate $hh:$mm:$ss"
            findViewById<TextView>(R.id.tv_fileType).text = guideType
            findViewById<TextView>(R.id.tv_duration).text = duration
        }

        Thread(Runnable {

            // The guide is parsed even when the recording is missing, but its wave is used only in
            // addWaveData below.
            val guideFile = guideUtil.readFile(resources.openRawResource(guideFileId))

            val file = File(path)
            // If the recording file is absent, nothing is drawn and no label or message appears.
            if(file.exists()){

                val fileInputStream = FileInputStream(file)

                val contentFile = guideUtil.readFile(fileInputStream)

                //加载门限潮线
                    var maxIntensity=0

                    if(contentFile.thresholdInfos!=null){
                        // Thresholds, with the recording's triggerWay, and the Y range are set
                        // before addWaveData hands over the recorded wave and the guide wave.
                        findViewById<ReplayEMGSurfaceView>(R.id.replayEmgSurfaceview).addThresholdInfos(contentFile.triggerWay,contentFile!!.thresholdInfos)
                    }
                    // The same maxEmgY from the recording is later shown in tv_maxY.
                    findViewById<ReplayEMGSurfaceView>(R.id.replayEmgSurfaceview).resetMaxY(contentFile!!.maxEmgY)
                    findViewById<ReplayEMGSurfaceView>(R.id.replayEmgSurfaceview).addWaveData(contentFile!!.wave,guideFile!!.wave)

                    // TextView changes are posted to the main thread because this code runs on the
                    // worker thread.
                    runOnUiThread(Runnable {
                        if(maxIntensity!=0) {
                            findViewById<TextView>(R.id.tv_maxIntensity).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_maxIntensity).text = "最大强度:$maxIntensity"
                        }
                        findViewById<TextView>(R.id.tv_maxY).text = "最大肌电值:${contentFile!!.maxEmgY}"

                    })

            }

        }).start()
        // This is registered without waiting for the worker thread, so the screen can be closed
        // while files are still being read.
        findViewById<TextView>(R.id.tv_arrowLeft).setOnClickListener { finish() }

    }

}
