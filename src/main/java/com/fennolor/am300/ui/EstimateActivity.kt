/*
 * Runs one muscle evaluation: RecvService delivers Message callbacks, and each sample is drawn,
 * counted down and kept in waveBuffer. Once TOTAL samples arrive, the activity builds a report,
 * saves a report image and a raw DAT file, stores a TreatmentPlan and opens ReportActivity. The
 * Begin, End and countdown paths start and stop streaming with SendCmd.EMG(0) and SendCmd.EMG(1).
 * Questionnaire answers come either from the saved QuestionRecord or from QuestionnaireActivity,
 * and are held as the bit mask questions plus the array selectQuestions.
 */
package com.fennolor.am300.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Toast
import com.fennolor.am300.R
import com.fennolor.am300.am300sdk.SendCmd
import com.fennolor.am300.application.App
import com.fennolor.am300.model.IURL
import com.fennolor.am300.model.bean.TreatmentPlan
import com.fennolor.am300.model.dao.QuestionRecordDao
import com.fennolor.am300.service.RecvService
import com.fennolor.am300.util.CircleProgressBar
import com.fennolor.am300.util.DelegateSharedPre
import com.fennolor.am300.util.EMGSurfaceView
import com.fennolor.am300.util.GuideFileUtil
import com.fennolor.am300.util.ReportUtil
import kotlinx.android.synthetic.main.activity_estimate.*
import java.io.File

class EstimateActivity : BaseActivity(), RecvService.IServDataListener {
    /**
     * Dispatches on msg.what: 3 updates the charge icon, 5 shows the two detachment flags, and 4
     * carries one sample in arg1.
     */
    override fun onDataListener(msg: Message) {
        when (msg.what) {
            3 -> {
                setChargeImg(msg.arg1, menuCharge)
            }

            5 -> {
                // A nonzero arg1 or arg2 adds its warning. When both are zero the label is
                // cleared.
                val probe = if (msg.arg1 != 0) "探头脱落" else ""
                val pads = if (msg.arg2 != 0) " 电极片脱落" else ""
                tv_estimateProbe.text = "$probe$pads"

            }
            4 -> {
                // pointCnt counts down from TOTAL, one per sample. The ring advances once every 10
                // samples. For example, at pointCnt 4140 timeout is 414, the ring moves to 1, and
                // 414 is formatted as the remaining time.
                --pointCnt
                val timeout = pointCnt / 10
                // Once pointCnt falls far enough below zero, timeout turns negative and the ring
                // stops advancing.
                if (timeout >= 0 && pointCnt % 10 == 0) {
                    ++circleProgress
                    circleProgressView.setProgress(circleProgress, RecvService.timeFormat(timeout))
                }
                tv_emgValue?.text = "${msg.arg1} uV"

                emgSurfaceView?.addWaveData(msg.arg1)
                // maxY keeps the peak of this run for the DAT file. It is reset to 0 when the
                // countdown returns 1.
                if (msg.arg1 > maxY)
                    maxY = msg.arg1

                waveBuffer.add(msg.arg1)

                // The test is equality, so the report runs once per run. Any later samples push
                // the size past TOTAL until Begin clears the buffer.
                if (waveBuffer.size == TOTAL) {
                    // The evaluation ends as End ends it: streaming stops and Begin starts afresh.
                    btn_end.callOnClick()
                    val dateStr = RecvService.getCurrentTime()

                    // countParam may return null. In that case nothing is saved and no report
                    // opens.
                    val evaluateReport = guideUtil.countParam(waveBuffer)
                    // The questionnaire answers are merged into the report only when
                    // selectQuestions has been loaded or returned.
                    if (null != evaluateReport && null != selectQuestions) {
                        guideUtil.countQuestion(evaluateReport, selectQuestions!!)
                    }

                    evaluateReport?.run {
                        Toast.makeText(this@EstimateActivity, "服务器AI分析报告中，请稍等...", Toast.LENGTH_SHORT).show()

                        //保存评估时间
                        evaluteTime = dateStr
                        //使用评估时间作为文件名
                        reportUtil.saveBitmap(waveBuffer, evaluateReport, "${IURL.EMG_DIR}/${userId}", "$dateStr.jpg")
                        // ReportActivity opens two seconds later with the same directory and name
                        // that saveBitmap was given.
                        Handler().postDelayed({
                            val intent = Intent(this@EstimateActivity, ReportActivity::class.java).apply {
                                putExtra("path", "${IURL.EMG_DIR}/${userId}/$dateStr.jpg")
                            }
                            startActivity(intent)
                        }, 2 * 1000)


                        // Spaces and colons in the time string are replaced, so the file name has
                        // neither.
                        val disposeDateStr = dateStr.replace(" ", "_").replace(":", "-")
                        // The mask becomes at least four lowercase hex digits. For example,
                        // questions = 5 gives "0005".
                        val question = String.format("%04x", questions)
                        val fileName = "${disposeDateStr}_810001_00_0B_${question}.DAT"
                        val filePath = "${IURL.EMG_SRC_DIR}/$userId"
                        Log.d(TAG, "fileName:${fileName} ,filePath:${filePath}, maxY:$maxY")
                        guideUtil.writeFile(waveBuffer, maxY, 0x81.toByte(), 1, filePath, fileName)

                        saveTreatmentPlan(evaluateReport)
                    }
                }
            }

        }
    }

    /**
     * Copies the nine checkbox flags and the three muscle values into a TreatmentPlan for the
     * current user. insertOrReplace overwrites a row with the same key instead of adding a second
     * one.
     */
    private fun saveTreatmentPlan(evaluateReport: GuideFileUtil.EstimateReport) {
        val treatmentPlan = TreatmentPlan().apply {
            this.userId = this@EstimateActivity.userId
            this.checkbox1 = evaluateReport.checkbox1
            this.checkbox2 = evaluateReport.checkbox2
            this.checkbox3 = evaluateReport.checkbox3
            this.checkbox4 = evaluateReport.checkbox4
            this.checkbox5 = evaluateReport.checkbox5
            this.checkbox6 = evaluateReport.checkbox6
            this.checkbox7 = evaluateReport.checkbox7
            this.checkbox8 = evaluateReport.checkbox8
            this.checkbox9 = evaluateReport.checkbox9
            this.fastMuscle = evaluateReport.fastMuscle
            this.compositeMuscle = evaluateReport.compositeMuscle
            this.slowMuscle = evaluateReport.slowMuscle
        }

        (application as App).daoSession
                .treatmentPlanDao
                .insertOrReplace(treatmentPlan)
        Log.d(TAG, "插入 $treatmentPlan")
    }

    /**
     * The number of ring steps shown so far in this run. It is reset on each fresh Begin.
     */
    private var circleProgress: Int = 0
    private var maxY: Int = 0
    private var menuCharge: MenuItem? = null
    /**
     * A bit mask: bit i set means answer i was chosen. It comes from the saved record or from the
     * questionnaire result.
     */
    private var questions: Int = 0
    /**
     * Filled from questions by countQuestion as 11 entries of 0 or 1, or taken as is from the
     * questionnaire's "array" extra.
     */
    private var selectQuestions: IntArray? = null

    /**
     * Null until the guide file is read on the background thread. Until then the draw listener
     * plays no sound.
     */
    private var soundMap: Map<Int, GuideFileUtil.SoundStruct>? = null

    val TAG = "am300"

    private var waveBuffer: MutableList<Int> = mutableListOf<Int>()
    private val reportUtil: ReportUtil = ReportUtil()
    private val guideUtil: GuideFileUtil = GuideFileUtil()

    /**
     * These delegates read and write shared preferences, so their values outlive the activity.
     */
    private var userId by DelegateSharedPre.preference(this, "userId", "0")
    private var isFirstQuestion by DelegateSharedPre.preference(this, "isFirstQuestion", true)
    private var isSpeech by DelegateSharedPre.preference(this, "isSpeechBool", true)
    private var isFirstGuide by DelegateSharedPre.preference(this, "isFirstGuide", 0)

    /**
     * The number of samples in one evaluation. The thumbnail setup in onCreate uses the literal
     * 4150, so keep both in step.
     */
    private val TOTAL = 4150
    private var pointCnt = TOTAL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_estimate)
        // Keeps the screen awake for the whole evaluation.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        tv_title.text = "盆底肌评估"

        // Registers this activity as the single listener that RecvService forwards data to.
        RecvService.listener = this

        btn_question.setOnClickListener {
            val intent = Intent(this@EstimateActivity, QuestionnaireActivity::class.java)
            startActivityForResult(intent, 102)
        }
        btn_report.setOnClickListener {
            val userFile = File("${IURL.EMG_DIR}/$userId")
            // listFiles returns null for a missing or non-directory path, so the safe call covers
            // both cases.
            if (userFile.isDirectory && userFile.listFiles()?.isNotEmpty() == true) {
                val fileList = userFile.listFiles()
                if (fileList.size > 1)
                    // After sorting by name, the last file is taken as the newest. This holds
                    // while the time-based names sort in time order.
                    fileList.sortBy { it.name }
                val jpgFile = fileList[fileList.size - 1]

                val reportPath = jpgFile.absolutePath
                if (File(reportPath).exists()) {
                    val intent = Intent(this@EstimateActivity, ReportActivity::class.java).apply {
                        putExtra("path", reportPath)
                    }
                    startActivity(intent)

                } else {
                    Toast.makeText(this, "当前没有报告", Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(this, "当前没有报告", Toast.LENGTH_SHORT).show()
            }

        }

        // These captured flags form the button state. The first press while isBegin is true resets
        // the run and opens the countdown, and streaming starts only when the countdown returns 1.
        // Later presses alternate between pause (EMG(1)) and resume (EMG(0)).
        var isBegin = true
        var isPause = true
        btn_begin.setOnClickListener {
            isPause = !isPause
            if (!isPause) {
                btn_begin.setBackgroundResource(R.drawable.btn_pause_selector)
                tv_begin.text = "暂停"

                if (isBegin) {
                    pointCnt = TOTAL
                    circleProgress = 0
                    emgSurfaceView.centerText = ""
                    waveBuffer.clear()
                    circleProgressView.setProgress(0, "06:55")
                    isBegin = false
                    emgSurfaceView.cleanScreen()

                    val intent = Intent(this@EstimateActivity, CountdownShadeActivity::class.java)
                    startActivityForResult(intent, 0)
                } else {
                    //做到了暂停/继续功能
                    SendCmd.EMG(0)
                }

            } else {
                tv_begin.text = "开始"
                btn_begin.setBackgroundResource(R.drawable.btn_begin_selector)
                SendCmd.EMG(1)
            }


        }

        // Sets both flags back to true, so the next Begin starts a fresh run. The sample handler
        // also calls this when TOTAL is reached.
        btn_end.setOnClickListener {
            btn_begin.setBackgroundResource(R.drawable.btn_begin_selector)
            tv_begin.text = "开始"
            isPause = true
            isBegin = true
            SendCmd.EMG(1)
        }
        // Reads the raw guide resource off the main thread. It supplies the guide wave to draw and
        // the sound map.
        Thread(Runnable {
            val resourceRawStream = resources.openRawResource(R.raw.guide_010001)
            val dataStruct = guideUtil.readFile(resourceRawStream)
            emgSurfaceView.addGuideWave(dataStruct.wave)
            soundMap = dataStruct.sound

            // 4150 / 10 gives 415 thumbnail points, one for each ring step.
            emgSurfaceView.setTotalPointOfThumbnail(4150 / 10)
        }).start()

        // The surface view calls this for each drawn point, and playSound chooses any cue for that
        // point from soundMap.
        emgSurfaceView.setDrawPointListener { pointCnt: Int, runStatus: Int ->
            soundMap?.let { map->
                playSound<Int, EMGSurfaceView, CircleProgressBar>(pointCnt, map, isSpeech
                        , emgSurfaceView, circleProgressBar)
            }
        }

        // The guide shows while the stored value is below 3. Setting it to 3 first means the guide
        // is shown only once. The questions are then loaded after the guide returns, through
        // request 103.
        if (isFirstGuide < 3) {
            isFirstGuide = 3
            val intent = Intent(this, NoviciateActivity::class.java)
            intent.putExtra("type", 1)
            startActivityForResult(intent, 103)

        } else {
            countQuestion()
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "requestCode:" + requestCode + " ,resultCode:" + resultCode)
        // Request 0 is the countdown. Result 1 clears the peak and starts streaming.
        if (requestCode == 0) {
            if (resultCode == 1) {
                maxY = 0
                SendCmd.EMG(0)
            }

        } else if (requestCode == 102) {
            if (resultCode == 1) {
                val extras = data?.extras
                selectQuestions = extras?.getIntArray("array")
                questions = extras!!.getInt("questions")

            } else if (resultCode == 2) {
                this@EstimateActivity.finish()
            }

        } else if (requestCode == 103) {
            // The guide has returned, so the saved answers are loaded now, or the questionnaire is
            // opened.
            countQuestion()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        waveBuffer.clear()
        // Stops streaming and the surface view's drawing when the screen goes away.
        SendCmd.EMG(1)
        emgSurfaceView?.isRunning = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        // The first menu item shows the charge level. It stays null until the menu is created.
        menuCharge = menu.getItem(0)
        return super.onCreateOptionsMenu(menu)
    }

    private fun countQuestion() {
        val daoSession = (application as App).daoSession
        // unique() expects at most one QuestionRecord per user. It returns null when there is
        // none.
        val questionRecord = daoSession.questionRecordDao
                .queryBuilder()
                .where(QuestionRecordDao.Properties.UserId.eq(userId))
                .unique()

        if (null != questionRecord) {
            isFirstQuestion = false
            questions = questionRecord.questions
            // Bits 0 to 10 of the mask become 11 flags. For example, questions = 5 sets entries 0
            // and 2.
            val array = IntArray(11) { 0 }
            selectQuestions = array

            for (i in 0..10) {
                if (isSetDay(i, questions)) {
                    selectQuestions?.set(i, 1)
                }
            }

        } else {
            // With no saved record, the questionnaire opens, and its answers arrive through
            // request 102.
            isFirstQuestion = true
            val intent = Intent(this@EstimateActivity, QuestionnaireActivity::class.java)
            startActivityForResult(intent, 102)
        }
    }

    // Tests whether bit `day` is set in the saved bit mask
    private fun isSetDay(day: Int, saveDay: Int): Boolean {
        // Infix shl and and bind tighter than >. For day 2 and saveDay 5, 4 and 5 is 4, so the
        // result is true.
        return (1 shl day and saveDay > 0)
    }
}
