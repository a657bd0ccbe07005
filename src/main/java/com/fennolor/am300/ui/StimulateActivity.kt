/*
 * Runs one electrical stimulation session screen. It shows the program chosen by the "type" extra
 * and sends that program's parameters to the device. The user sets intensity, then starts, pauses
 * or ends stimulation through SendCmd. A 20-minute countdown ticks on a main-thread Handler, and a
 * background thread (this class's run) sends intensity changes once the taps have stopped for
 * about two seconds. Device replies arrive through RecvService's listener and update the charge
 * icon, detachment warnings and rest/stimulate phase images. The first Begin opens
 * CountdownShadeActivity, and stimulation starts only when that activity returns result 1.
 */
package com.fennolor.am300.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.appcompat.widget.Toolbar
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.fennolor.am300.R
import com.fennolor.am300.am300sdk.SendCmd
import com.fennolor.am300.application.App
import com.fennolor.am300.model.dao.TreatmentPlanDao
import com.fennolor.am300.service.RecvService
import com.fennolor.am300.util.DelegateSharedPre
import com.fennolor.am300.util.MyDialog

class StimulateActivity : BaseActivity(), View.OnClickListener, RecvService.IServDataListener, Runnable {

    private val TAG: String = "am300"

    /**
     * Backed by shared preferences through DelegateSharedPre, so the voice on/off choice persists
     * between sessions; it defaults to true.
     */
    private var isSpeech: Boolean by DelegateSharedPre.preference(this, "isSpeechBool", true)

    /**
     * Preference-backed (default "0") and used only by saveDB to find this user's treatment plan.
     */
    private var userId: String by DelegateSharedPre.preference(this, "userId", "0")
    /**
     * Set when the menu is inflated and null before then; it is passed as it stands to
     * setChargeImg on charge messages.
     */
    private var menuCharge: MenuItem? = null
    /**
     * Program number taken from the intent; it indexes the RecvService parameter arrays at type -
     * 1 and picks the counter that saveDB increments.
     */
    private var stimulateType = 1
    /**
     * Remaining seconds; 1200 matches the "20:00" text that End restores.
     */
    private var countdown = 1200
    /**
     * True means stimulation is not running; Begin flips it.
     */
    private var isPause = true
    /**
     * True until the first Begin of a session, and decides whether the countdown shade is shown;
     * End and a shade result other than 1 set it back.
     */
    private var isStart = true
    /**
     * Ends the countdown loop; set by End, onDestroy and a probe-detached message.
     */
    private var isStopCountdown = false
    /**
     * Ends the loop in run; only onDestroy sets it.
     */
    private var isStopIntensityTh = false
    /**
     * Set by +/- taps and cleared by the other buttons; while set, phase messages (what 11)
     * neither change images nor play cues.
     */
    private var isClickPlusMinus = false
    /**
     * Pending-send flag for run, paired with clickTime, which records the last +/- tap.
     */
    private var isClickIntenstiy = false
    private var clickTime: Long = 0
    /**
     * Kept within 0..40 by the +/- handlers and shown as three digits.
     */
    private var intensity: Int = 0
    /**
     * Created on the main thread, so the countdown runnable runs there and may update views.
     */
    private val timerHandler = Handler()
    private val runnable = object : Runnable {
        override fun run() {
            // While paused, the tick keeps rescheduling itself without decrementing, so resuming
            // after a pause needs no new post. For example, 60 unpaused ticks take 1200 down to
            // 1140.
            if (countdown > 0 && !isStopCountdown) {
                if (!isPause) {
                    countdown--
                    findViewById<TextView>(R.id.tv_time).text = RecvService.timeFormat(countdown).toString()
                }

                // Reaching zero ends the session. Stop is sent, one use is counted and the screen
                // returns to its initial state as after End, so the loop ends.
                if (countdown == 0) {
                    SendCmd.stimulate(2)//stop
                    saveDB()
                    onClick(findViewById<Button>(R.id.btn_end))
                    return
                }
                timerHandler.postDelayed(this, 1000.toLong())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stimulate)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) // 屏幕常亮
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar?)
        val actionbar = supportActionBar
        actionbar?.setDisplayHomeAsUpEnabled(true)
        // Routes device messages to onDataListener below.
        RecvService.listener = this

        findViewById<ImageView>(R.id.iv_voice).setOnClickListener(this@StimulateActivity)
        findViewById<ImageView>(R.id.iv_voice).setImageResource(if (isSpeech) R.mipmap.voice else R.mipmap.voice_close)//default

        // A missing extra falls back to 1; values outside 1..8 only change the title to the error
        // text.
        stimulateType = intent.getIntExtra("type", 1)//default:1
        findViewById<TextView>(R.id.tv_title).text = when (stimulateType) {
            1 -> "盆底痛电刺激"
            2 -> "急迫性尿失禁"
            3 -> "压力性尿失禁"
            4 -> "轻度轻度器官脱垂"
            5 -> "慢肌电刺激治疗"
            6 -> "快速肌电刺激治疗"
            7 -> "综合电刺激治疗"
            8 -> "阴道松弛电刺激治疗"
            else -> "异常"
        }
        // Pads to three digits: 5 gives "005", 23 gives "023" and 100 stays "100". Because
        // intensity starts at 0, the screen opens showing "000".
        findViewById<TextView>(R.id.tv_intensity).text = if (intensity < 10) "00" + intensity.toString()
        else if (10 <= intensity && 99 >= intensity) "0" + intensity.toString()
        else intensity.toString()
        //listen
        findViewById<ImageView>(R.id.iv_plus).setOnClickListener(this@StimulateActivity)
        findViewById<ImageView>(R.id.iv_minus).setOnClickListener(this@StimulateActivity)
        findViewById<Button>(R.id.btn_begin).setOnClickListener(this@StimulateActivity)
        findViewById<Button>(R.id.btn_end).setOnClickListener(this@StimulateActivity)
        //线程处理强度值发送
        val t = Thread(this)
        // The thread runs run() until onDestroy sets isStopIntensityTh.
        t.start()
        //设置参数
        SendCmd.setParamOfMuscleStimulation(
                RecvService.param_hz[stimulateType - 1],
                RecvService.param_pulseWidth,
                RecvService.param_raiseTime[stimulateType - 1],
                RecvService.param_stimulateTime[stimulateType - 1],
                RecvService.param_fallTime[stimulateType - 1],
                RecvService.param_restTime[stimulateType - 1]
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        // Takes the first menu item as the charge indicator.
        menuCharge = menu.getItem(0)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "requestCode:$requestCode ,resultCode:$resultCode")
        // Request 0 is the countdown shade started by the first Begin. Result 1 starts the timer
        // and stimulation and locks +/-. Any other result restores the not-started state, so the
        // next Begin shows the shade again.
        if (requestCode == 0 && resultCode == 1) {
            timerHandler.postDelayed(runnable, 1000.toLong())
            SendCmd.stimulate(0)//start
            plusOrMinusEnable(false)
        } else if (requestCode == 0) {
            isPause = true
            isStart = true
            findViewById<Button>(R.id.btn_begin).setBackgroundResource(R.drawable.btn_begin_selector)
            findViewById<TextView>(R.id.tv_begin).text = "开始"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both loops; the intensity thread may still sleep up to a second before it sees the
        // flag.
        isStopCountdown = true
        isStopIntensityTh = true
        SendCmd.stimulate(2)//stop
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_voice -> {
                isClickPlusMinus = false
                isSpeech = !isSpeech
                findViewById<ImageView>(R.id.iv_voice).setImageResource(if (isSpeech) R.mipmap.voice else R.mipmap.voice_close)
            }
            R.id.iv_plus -> {
                isClickPlusMinus = true
                // At 40 a tap raises the value to 41, undoes it and shows a dialog; no send is
                // scheduled.
                intensity++

                if (intensity > 40) {
                    intensity--
                    MyDialog.stimulateDialog(this, "刺激强度不高于40") {
                    }
                    return
                }
                findViewById<TextView>(R.id.tv_intensity).text = if (intensity < 10) "00" + intensity.toString()
                else if (10 <= intensity && 99 >= intensity) "0" + intensity.toString()
                else intensity.toString()
                // Marks a send as pending and restarts the quiet window, so quick taps 3→4→5
                // produce a single send of 5.
                isClickIntenstiy = true
                clickTime = System.currentTimeMillis()
            }
            R.id.iv_minus -> {
                isClickPlusMinus = true
                intensity--
                if (intensity < 0) {
                    intensity = 0
                }
                findViewById<TextView>(R.id.tv_intensity).text = if (intensity < 10) "00" + intensity.toString()
                else if (10 <= intensity && 99 >= intensity) "0" + intensity.toString()
                else intensity.toString()
                isClickIntenstiy = true
                clickTime = System.currentTimeMillis()
            }
            R.id.btn_begin -> {
                // Starting with intensity 0 is refused. Pausing is never blocked, because isPause
                // is false while running.
                if (isPause && intensity == 0) {
                    Toast.makeText(this, "请先设置刺激强度", Toast.LENGTH_SHORT).show()
                    return
                }
                isClickPlusMinus = false
                isPause = !isPause
                if (!isPause) {//作为计时是否开始标识
                    findViewById<Button>(R.id.btn_begin).setBackgroundResource(R.drawable.btn_pause_selector)
                    findViewById<TextView>(R.id.tv_begin).text = "暂停"
                    isStopCountdown = false
                    // On the first start stimulation is not sent here; onActivityResult sends it
                    // after the shade returns 1.
                    if (isStart) {//开始初始化判断
                        isStart = false
                        val intent = Intent(this, CountdownShadeActivity::class.java)
                        startActivityForResult(intent, 0)
                    } else {//非开始初始化，直接开始
                        SendCmd.stimulate(0)//start
                        plusOrMinusEnable(false)
                    }
                } else {
                    // Re-enables +/- so intensity can be changed while paused.
                    plusOrMinusEnable(true)
                    findViewById<Button>(R.id.btn_begin).setBackgroundResource(R.drawable.btn_begin_selector)
                    findViewById<TextView>(R.id.tv_begin).text = "开始"
                    SendCmd.stimulate(1)//pause
                }
            }
            R.id.btn_end -> {
                // Restores the initial screen and stops the device. The countdown runnable also
                // calls this path when time runs out.
                isClickPlusMinus = false
                isPause = true
                isStopCountdown = true
                isStart = true
                findViewById<Button>(R.id.btn_begin).setBackgroundResource(R.drawable.btn_begin_selector)
                findViewById<TextView>(R.id.tv_begin).text = "开始"
                countdown = 1200
                plusOrMinusEnable(true)
                findViewById<TextView>(R.id.tv_time).text = "20:00"
                intensity = 0
                findViewById<TextView>(R.id.tv_intensity).text = "000"
                findViewById<ImageView>(R.id.iv_rest).setImageResource(R.mipmap.rest)
                findViewById<ImageView>(R.id.iv_stimulate).setImageResource(R.mipmap.stimulate)
                SendCmd.stimulate(2)//stop
            }
        }
    }

    override fun onDataListener(msg: Message) {
        // Only the codes below are handled; any other what is ignored.
        when (msg.what) {
            3 -> /* charging state */ {
                setChargeImg(msg.arg1, menuCharge)
            }

            10 -> /* start */ {
                when (msg.arg1) {
                    // Only sub-code 19 is checked, and a nonzero arg2 means the start failed.
                    19 -> {
                        if (msg.arg2 != 0) {
                            Toast.makeText(this, "开始失败，可能参数或刺激强度未设置", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            5 -> /* rx states */ {
                // arg1 nonzero reports the probe detached: intensity display resets and the
                // countdown stops. arg2 nonzero reports the electrode pad detached: intensity
                // resets but the timer keeps running. Both texts are joined, and both zero clears
                // the label.
                val t1 = if (msg.arg1 == 0) "" else {
                    intensity = 0
                    isStopCountdown = true//stop 倒计时
                    findViewById<TextView>(R.id.tv_intensity).text = "000"
                    "探头脱落"
                }
                val t2 = if (msg.arg2 == 0) "" else {
                    intensity = 0
                    findViewById<TextView>(R.id.tv_intensity).text = "000"
                    " 电极片脱落"
                }

                val t = t1 + t2
                findViewById<TextView>(R.id.tv_stimulateProbe).text = t
            }
            11 -> /* 刺激状态（休息与刺激阶段）*/ {
                // Phase changes are ignored after a +/- tap until Begin, End or the voice button
                // clears the flag.
                if (!isClickPlusMinus) {
                    if (msg.arg1 == 0) {
                        if (isSpeech) {
                            // The safe call skips the cue when rest is null; stimulate below is
                            // handled the same way.
                            rest?.start()
                        }
                        findViewById<ImageView>(R.id.iv_rest).setImageResource(R.mipmap.rest_click)
                        findViewById<ImageView>(R.id.iv_stimulate).setImageResource(R.mipmap.stimulate)
                    } else {
                        if (isSpeech) {
                            stimulate?.start()
                        }
                        findViewById<ImageView>(R.id.iv_rest).setImageResource(R.mipmap.rest)
                        findViewById<ImageView>(R.id.iv_stimulate).setImageResource(R.mipmap.stimulate_click)
                    }
                }
            }

            6 -> /* setParamOfMuscleStimulation */ {
                val t = if (msg.arg1 == 0) "设置成功" else "设置失败"
                Toast.makeText(this, t, Toast.LENGTH_SHORT).show()
            }
            8 -> /* setIntensityOfStimulation */ {
                // Only reply 0xf1 is reported; other replies stay silent.
                if (msg.arg1 == 0xf1) {
                    Toast.makeText(this, "参数错误，范围越界或强度值不连续", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun saveDB() {
        // Counts one completed session; it is called only when the countdown reaches zero.
        val ddSession = (application as App).daoSession
        val tpd = ddSession.treatmentPlanDao

        // With no plan for this user nothing is saved. greenDAO's unique() throws if more than one
        // row matches.
        val treatmentPlan = tpd.queryBuilder().where(TreatmentPlanDao.Properties.UserId.eq(userId)).unique()
        if (treatmentPlan != null) {
            // The mapping is not in numeric order; for example, type 3 increments checkbox1Cnt and
            // type 1 increments checkbox4Cnt.
            when (stimulateType) { //1~8,更新数据库每类目对应统计的次数
                1 -> treatmentPlan.checkbox4Cnt++
                2 -> treatmentPlan.checkbox2Cnt++
                3 -> treatmentPlan.checkbox1Cnt++
                4 -> treatmentPlan.checkbox7Cnt++
                5 -> treatmentPlan.slowMuscleCnt++
                6 -> treatmentPlan.fastMuscleCnt++
                7 -> treatmentPlan.compositeMuscleCnt++
                8 -> treatmentPlan.checkbox6Cnt++
                else -> {
                }
            }
            Log.d(TAG, "save $treatmentPlan")
            // Writes the whole entity back with the incremented counter.
            tpd.insertOrReplace(treatmentPlan)
        }
    }

    override fun run() {//子线程处理发送
        // Polls once a second, so a send goes out between about 2 and 3 seconds after the last
        // tap. The flag is cleared before sending, and a tap arriving meanwhile schedules another
        // send.
        while (!isStopIntensityTh) {
            if (isClickIntenstiy && (System.currentTimeMillis() - clickTime) > 2000) {
                isClickIntenstiy = false
                SendCmd.setIntensityOfStimulation(intensity, 3)
            }
            Thread.sleep(1000)
        }
    }

    /**
     * +/- are disabled while stimulation runs and enabled on pause, End or a cancelled shade; the
     * icons swap to match.
     */
    private fun plusOrMinusEnable(isEnable: Boolean) {
        findViewById<ImageView>(R.id.iv_plus).isEnabled = isEnable
        findViewById<ImageView>(R.id.iv_minus).isEnabled = isEnable
        if (isEnable) {
            findViewById<ImageView>(R.id.iv_plus).setImageResource(R.mipmap.stimulate_plus)
            findViewById<ImageView>(R.id.iv_minus).setImageResource(R.mipmap.stimulate_minus)
        } else {
            findViewById<ImageView>(R.id.iv_plus).setImageResource(R.mipmap.stimulate_plus_disenable)
            findViewById<ImageView>(R.id.iv_minus).setImageResource(R.mipmap.stimulate_minus_disenable)
        }
    }
}
