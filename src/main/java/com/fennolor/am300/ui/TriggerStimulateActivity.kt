/*
 * Runs a timed, guided stimulation session. The "type" extra chooses a guide wave file; incoming
 * EMG samples are drawn over that guide, and SendCmd.onceTrigerStimulate is called when the signal
 * meets an adaptive threshold inside each guide segment. RecvService delivers device messages to
 * onDataListener, which counts down the session, feeds the surface view and buffers samples. The
 * surface view's draw callback then drives countThresholdInfo, which walks the guide's threshold
 * segments in order. Starting first opens a countdown screen, and stimulation only begins from its
 * result. Samples are written to a .DAT file and treatment counters are updated when the buffer
 * fills, or on end or destroy if enough samples exist.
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
import android.widget.Toast
import com.fennolor.am300.R
import com.fennolor.am300.am300sdk.SendCmd
import com.fennolor.am300.application.App
import com.fennolor.am300.model.IURL
import com.fennolor.am300.model.dao.TreatmentPlanDao
import com.fennolor.am300.service.RecvService
import com.fennolor.am300.util.DelegateSharedPre
import com.fennolor.am300.util.GuideFileUtil
import com.fennolor.am300.util.MyDialog
import kotlinx.android.synthetic.main.activity_trigger_stimulate.*

class TriggerStimulateActivity : BaseActivity(),View.OnClickListener,RecvService.IServDataListener{
    private val TAG = "am300"
    // isBegin true means the next start resets the session and goes through the countdown; isPause
    // mirrors the begin button, and true means not running.
    private var isBegin = true
    private var isPause = true
    // Stimulation intensity, kept between 0 and 40 by the plus and minus handlers; while it is 0,
    // start is refused.
    private var intensity = 0
    private var menuCharge: MenuItem? = null
    // Latch that allows at most one slow-muscle trigger per segment; it is cleared when a trigger
    // fires and set again at the segment's endTime.
    private var isElectricity = true

    // Every EMG sample of the session, cleared on a fresh start and passed whole to writeFile.
    private val waveBuffer = mutableListOf<Int>()
    // Samples inside the current segment's half-open range; their integer average corrects the
    // threshold at endTime, after which the list is cleared.
    private val avgBuf = mutableListOf<Int>()
    // Set per guideType in onCreate and selects the slow or fast branch of the threshold logic.
    private var isSlowMulse = false
    private var guideType = 1
    private var guideFile : GuideFileUtil.GuideFile? = null
    private var soundMap : Map<Int,GuideFileUtil.SoundStruct>? = null
    private val guideUtil : GuideFileUtil = GuideFileUtil()
    // Index into the guide's threshold list; it advances once per segment end and resets to 0 when
    // the countdown returns.
    private var indexThreshold = 0
    private var userId: String by DelegateSharedPre.preference(this,"userId","0")
    private var isSpeech:Boolean by DelegateSharedPre.preference(this,"isSpeechBool",true)
    // Taken from the guide file: 0 takes the triggered branches and 1 the follow-style branches of
    // countThresholdInfo.
    private var triggerWay = 0

    // Counts down once per received sample; at ten samples a second, TOTAL 12000 gives 1200
    // seconds, which matches the "20:00" text restored on end.
    var pointCnt = TOTAL
    companion object {
        private const val TOTAL = 12000
        private const val BASE_THRESHOLD_VALUE = 35//初始阀值
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trigger_stimulate)
        //保持常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //设置消息监听器
        RecvService.listener = this
        btn_begin.setOnClickListener(this)
        btn_end.setOnClickListener(this)
        btn_showhow.setOnClickListener(this)
        iv_triggerPlus.setOnClickListener(this)
        iv_triggerMinus.setOnClickListener(this)

        // guideType defaults to 1 and picks the wave resource, the slow/fast mode and the title;
        // below, guideType - 1 indexes the RecvService parameter arrays.
        guideType = intent.getIntExtra("type",1)
        //指导波形文件
        var wave = R.raw.guide_030001

        tv_title.text = when(guideType) {
            1 -> {
                wave = R.raw.guide_030001
                isSlowMulse = true
                "盆底痛电刺激"
            }
            2 -> {
                wave = R.raw.guide_030002
                isSlowMulse = false
                "急迫性尿失禁"
            }
            3 -> {
                wave = R.raw.guide_030003
                isSlowMulse = true
                "压力性尿失禁"
            }
            4 -> {
                wave = R.raw.guide_030004
                isSlowMulse = true
                "轻度轻度器官脱垂"
            }
            5 -> {
                wave = R.raw.guide_030005
                isSlowMulse = true
                "慢肌反馈治疗"
            }
            6 -> {
                wave = R.raw.guide_030006
                isSlowMulse = false
                "快肌反馈治疗"
            }
            7 -> {
                wave = R.raw.guide_030007
                isSlowMulse = true
                "综合反馈治疗"
            }
            8 -> {
                wave = R.raw.guide_030008
                isSlowMulse = false
                "阴道松弛反馈治疗"
            }
            9 -> {
                wave = R.raw.guide_030009
                isSlowMulse = true
                "肌张力放松治疗"
            }
            else ->"异常"
        }

        //设置刺激初始参数
        SendCmd.setParamOfMuscleStimulation(
            RecvService.param_hz[guideType - 1],
            RecvService.param_pulseWidth,
            RecvService.param_raiseTime[guideType - 1],
            RecvService.param_stimulateTime[guideType - 1],
            RecvService.param_fallTime[guideType - 1],
            RecvService.param_restTime[guideType - 1])

        // Reads the guide off the main thread, so guideFile and soundMap stay null until it
        // finishes; the draw callback therefore checks soundMap and passes
        // guideFile?.thresholdInfos.
        Thread {
            //加载导引文件
            val inStream = resources.openRawResource(wave)
            guideFile = guideUtil.readFile(inStream)
            //导引本数据到主界面
            triggerSurfaceView.addGuideWave(guideFile!!.wave)
            soundMap = guideFile!!.sound
            triggerWay = guideFile!!.triggerWay

            //设置波形缩略图份数
            triggerSurfaceView.setTotalPointOfThumbnail(TOTAL / 10)
        }.start()

        //设置画点监听器,回调参数为波形下标和数据
        triggerSurfaceView.setDrawPointListener { index, data ->
            if(soundMap != null)
                playSound(index, soundMap!!,isSpeech,triggerSurfaceView,null)
            countThresholdInfo(index, data,guideFile?.thresholdInfos)
        }

    }

    /**
     * 创建菜单
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        // The first menu item is kept so that message 3 can update its charge image.
        menuCharge = menu.getItem(0)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * 倒计时界面返回后开始触发刺激
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG,"requestCode:$requestCode ,resultCode:$resultCode")
        // requestCode 0 matches the countdown launch in onClick, and resultCode 1 is the only
        // result that starts stimulation; segment tracking and maxY restart here.
        if(requestCode == 0 && resultCode == 1) {
            SendCmd.trigerStimulate(0)
            plusOrMinusEnable(false)

            indexThreshold = 0
            maxY = 0
        }
    }

    /**
     * 退出该页清空状态
     */
    override fun onDestroy() {
        super.onDestroy()

        //结束触发刺激
        SendCmd.trigerStimulate(2)//2 停止
        //保存数据
        if(waveBuffer.size >= TOTAL / 4)
            saveWaveFile()

        //停止画波形
        if (triggerSurfaceView != null)
            triggerSurfaceView.isRunning = false

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_begin -> {
                // Returning here leaves isPause unchanged, so the button does not toggle.
                if(intensity == 0) {
                    Toast.makeText(this,"请先设置刺激强度",Toast.LENGTH_SHORT).show()
                    return
                }
                //开始状态切换到暂停状态 触发刺激
                isPause = !isPause

                if (!isPause) {
                    btn_begin.setBackgroundResource(R.drawable.btn_pause_selector)
                    tv_begin.text = "暂停"

                    // On the first start, the counter, buffer and screen are reset, and the start
                    // command is deferred to onActivityResult; on a resume, command 0 is sent at
                    // once.
                    if (isBegin) {
                        //初始
                        pointCnt = TOTAL
                        isBegin = false

                        triggerSurfaceView.centerText=""
                        waveBuffer.clear()
                        triggerSurfaceView.cleanScreen()
                        //跳转到倒记时界面
                        startActivityForResult(Intent(this, CountdownShadeActivity::class.java), 0)
                    } else {
                        SendCmd.trigerStimulate(0)//0 开始
                        plusOrMinusEnable(false)
                    }

                } else {
                    // Pausing unlocks the intensity buttons again and sends command 1.
                    plusOrMinusEnable(true)
                    btn_begin.setBackgroundResource(R.drawable.btn_begin_selector)
                    tv_begin.text = "开始"
                    SendCmd.trigerStimulate(1)//1 暂停
                }
            }
            // Ending restores the idle state, so the next start goes through the countdown again;
            // intensity is reset locally only, with no intensity command sent.
            R.id.btn_end -> {
                plusOrMinusEnable(true)
                btn_begin.setBackgroundResource(R.drawable.btn_begin_selector)
                tv_begin.text = "开始"
                isPause = true
                isBegin = true

                tv_triggerTime.text = "20:00"
                tv_triggerIntensity.text = "000"
                intensity = 0

                tv_stimulate.setBackgroundResource(R.mipmap.trigger_stimulate)
                SendCmd.trigerStimulate(2)//2 停止
                if(waveBuffer.size >= TOTAL / 4)
                    saveWaveFile()
            }
            R.id.btn_showhow -> {

            }
            R.id.iv_triggerPlus -> {
                // Increments first and rolls back when above 40, so the value sent is never over
                // 40.
                intensity++
                if (intensity > 40) {
                    //超出上限时恢复原强度
                    intensity--
                    MyDialog.stimulateDialog(this, "刺激强度不高于40") {

                    }
                    return
                }
                // Pads to three digits, for example 7 becomes "007" and 25 becomes "025"; with the
                // cap of 40, the last branch is not reached.
                tv_triggerIntensity.text = if (intensity < 10)
                    "00$intensity"
                else if (10 <= intensity && 99 >= intensity)
                    "0$intensity"
                else
                    intensity.toString()
                //设置刺激强度
                SendCmd.setIntensityOfStimulation(intensity, 0)
            }
            R.id.iv_triggerMinus -> {
                // Clamps at 0, and the clamped value is still sent to the device.
                intensity--
                if (intensity < 0) {
                    intensity = 0
                }
                tv_triggerIntensity.text = if (intensity < 10)
                    "00$intensity"
                else if (10 <= intensity && 99 >= intensity)
                    "0$intensity"
                else
                    intensity.toString()
                //设置刺激强度
                SendCmd.setIntensityOfStimulation(intensity, 0)
            }
        }
    }

    /**
     * 数据回调方法
     */
    private var maxY = 0
    override fun onDataListener(msg: Message) {
        when (msg.what) {
            3 -> setChargeImg(msg.arg1,menuCharge)

            //4 表面肌电数据
            4 -> {
                // After ten samples, pointCnt is 11990 and seconds is 1199; the clock refreshes
                // once every ten samples and stops when seconds goes negative.
                pointCnt--
                val seconds = pointCnt / 10//总共多少个点,每秒十个点
                if (pointCnt % 10 == 0 && seconds >= 0)
                    tv_triggerTime.text = RecvService.timeFormat(seconds).toString()
                tv_emgValue?.text = "数值:${msg.arg1}"
                triggerSurfaceView?.addWaveData(msg.arg1)
                if(msg.arg1 > maxY)
                    maxY = msg.arg1

                //保存肌电波形数据
                waveBuffer.add(msg.arg1)
                // The save fires once, on the sample that makes the buffer exactly TOTAL long.
                if(waveBuffer.size == TOTAL)
                    saveWaveFile()
            }
            //5 探头脱落
            5 -> {
                // A nonzero arg1 means the probe is off and a nonzero arg2 means the electrode pad
                // is off; when both are zero, the text is cleared.
                var errorStr = if (msg.arg1 == 0) "" else "探头脱落"
                errorStr += if (msg.arg2 != 0) " 电极片脱落" else ""
                if (msg.arg1 == 0) {
                } else {
                }
                tv_triggerProbe?.text = errorStr
            }
            //6 设置肌肉刺激参数结果
            6  -> {
                val info = if (msg.arg1 == 0) {
                    "设置成功"
                } else {
                    "设置失败"
                }
                Toast.makeText(this,info,Toast.LENGTH_SHORT).show()
            }
            //11 刺激/休息状态切换
            11 ->{
                // arg1 0 shows the rest image, and any other value shows the stimulate image.
                if (msg.arg1 == 0) {
                    rest?.start()
                    tv_stimulate.setBackgroundResource(R.mipmap.trigger_stimulate)
                } else {
                    stimulate?.start()
                    tv_stimulate.setBackgroundResource(R.mipmap.trigger_stimulate_click)
                }
            }
            //12 触发刺激开始结果
            12 -> {
                // The failure toast appears only for this exact arg1 value with a nonzero arg2.
                if (msg.arg1 == 23 && msg.arg2 != 0)
                    Toast.makeText(this, "开始失败，可能参数或刺激强度未设置",
                        Toast.LENGTH_SHORT).show()
            }
            //8 错误提示
            8 -> {
                if (msg.arg1 == 241) {
                    Toast.makeText(this, "参数错误，范围越界或强度值不连续", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Previous sample seen by countThresholdInfo, used to detect a downward crossing of the
    // threshold.
    private var preData = 0
    /**
     * 提取该波形全部特征点的数据
     */
    private fun countThresholdInfo (index: Int, data: Int, thresholdInfos: List<GuideFileUtil.ThresholdInfo>?) {

        // Nothing is done without a guide or after the last segment; preData also stops updating
        // from then on.
        if(thresholdInfos == null || indexThreshold >= thresholdInfos.size)
            return

        val threshold = thresholdInfos[indexThreshold]
        // The endpoint samples are kept for the decision made at endTime.
        if(index == threshold.beginTime) {
            beginTimeData = data
        }
        else if(index == threshold.endTime) {
            endTimeData = data
        }

        // The range excludes endTime, so the endTime sample goes to the else-if branch and never
        // into avgBuf.
        if(index in threshold.beginTime until threshold.endTime) {

            avgBuf.add(data)
            //触发式放电
            if(triggerWay == 0) {

                //慢肌,2,3,4从头到尾触发放电
                if(isSlowMulse && isElectricity) {
                    //beginTime 切入时的数据
                    if( data < thresholdValue && index == threshold.beginTime
                        || (preData >= thresholdValue && data < thresholdValue) ) {

                        SendCmd.onceTrigerStimulate()
                        Log.d(TAG,"慢肌,2,3,4 放电 index=$index")
                        thresholdInfos[indexThreshold].triggerTime = index
                        isElectricity = false//防止多次放电
                    }

                } else {
                    //快肌记录片段内最大值
                    if(maxYOfQuickMulse < data)
                        maxYOfQuickMulse = data
                }
            }
        } else if(index == threshold.endTime){

            // Segment end: re-arms the slow trigger and stores the intensity used in this segment.
            isElectricity = true
            //记录强度
            thresholdInfos[indexThreshold].intensity = intensity

            //处理触发式或随动式
            when(triggerWay) {
                //触发式
                0 -> {
                    if (isSlowMulse) {//慢肌 2，3，4，放电处理，时间轴开始结束的数据，一个大于阀值一个小于阀值，直接使用阀值修正
                        // The threshold becomes the segment average when both endpoints are above
                        // it or both are below it; with endpoints 40 and 50 and an average of 42,
                        // it becomes 42, while endpoints 40 and 20 leave it unchanged.
                        if(beginTimeData >= thresholdValue || endTimeData >= thresholdValue) {
                            if(beginTimeData > thresholdValue && endTimeData > thresholdValue) {//两个都大于时，修正阀值
                                thresholdValue = avgBuf.sum() / avgBuf.size
                            }
                        } else {
                            //都小于的时候，修正阀值
                            thresholdValue = avgBuf.sum() / avgBuf.size
                        }
                        //记录有效阀值数据----共触发三处
                        thresholdInfos[indexThreshold].triggerValue = thresholdValue

                    } else {//快肌  2，3，放电处理
                        //端点数据都大于阀值
                        if (beginTimeData > thresholdValue && endTimeData > thresholdValue) {
                            thresholdValue = maxYOfQuickMulse
                        } else if (beginTimeData < thresholdValue && endTimeData < thresholdValue ) {
                            if (maxYOfQuickMulse < thresholdValue)//总之要降低阀值
                                thresholdValue = maxYOfQuickMulse

                            SendCmd.onceTrigerStimulate()
                            Log.i(TAG,"快肌,2,3 放电 index=${index}")
                            thresholdInfos[indexThreshold].triggerTime = index
                        }
                        //记录有效阀值数据----共触发三处
                        thresholdInfos[indexThreshold].triggerValue = thresholdValue
                    }
                }
                //随动式，放电时，需要动态调整阀值数据
                1 -> {
                    // Follow-style slow: both endpoints above fires at endTime, stores the old
                    // threshold, then replaces it with the average. Both below only replaces it.
                    if (isSlowMulse) {//2,3快慢肌，同方式采集，修正阀值的时机不同
                        //2,3慢肌，端点外满足直接放电，和端点与馒头内 修正两种情况
                        if(beginTimeData > thresholdValue && endTimeData > thresholdValue) {
                            SendCmd.onceTrigerStimulate()
                            Log.d(TAG, "慢肌,1 放电 index=$index")
                            thresholdInfos[indexThreshold].triggerTime = index
                            thresholdInfos[indexThreshold].triggerValue = thresholdValue //记录有效阀值数据----共触发三处
                            thresholdValue = avgBuf.sum() / avgBuf.size//修正阀值
                        } else if(beginTimeData < thresholdValue && endTimeData < thresholdValue) {
                            //都小于的时候，修正阀值
                            thresholdValue = avgBuf.sum() / avgBuf.size //修正阀值
                        }
                    } else {//快肌，大于不更新阀值，小于 修正阀值，
                        //放电时，都大于阀值，直接放电
                        if (beginTimeData > thresholdValue && endTimeData > thresholdValue) {
                            SendCmd.onceTrigerStimulate()
                            Log.e(TAG,"快肌,1 放电 index=${index}")
                            thresholdValue = maxYOfQuickMulse
                            thresholdInfos[indexThreshold].triggerTime = index
                            thresholdInfos[indexThreshold].triggerValue = thresholdValue//记录有效阀值数据----共触发三处
                        } else if (beginTimeData < thresholdValue && endTimeData < thresholdValue ) {
                            if (maxYOfQuickMulse < thresholdValue)//都小于，并且根底书小于阀值，修正阀值; 一个大于或等于，一个小于，不修正
                                thresholdValue = maxYOfQuickMulse
                        }

                    }
                }
            }

            // Clears the per-segment state; -1 lets any sample of the next segment become its
            // maximum.
            avgBuf.clear()
            maxYOfQuickMulse = -1
            indexThreshold++

        }
        preData = data
    }

    /**
     * 保存生成的文件
     */
    private fun saveWaveFile() {
        // The current time with spaces made underscores and colons made hyphens, then the fixed
        // suffix, guideType and ".DAT".
        val fileName = RecvService.getCurrentTime().replace(" ", "_").replace(":", "-") + "_83000" + guideType + ".DAT"
        val filePath = IURL.EMG_SRC_DIR + "/" + userId
        // The file gets the whole buffer, the peak, the trigger way and the threshold infos with
        // the trigger times, values and intensities filled in during the session.
        guideUtil.writeFile(waveBuffer, maxY, 1,triggerWay, guideFile?.thresholdInfos, 131.toByte(), guideType, filePath, fileName)
        Log.d(TAG, "文件保存成功 fileName:$fileName ,filePath:$filePath")

        //更新治疗记录数据库
        val daoSession = (application as App).daoSession
        val dao = daoSession.treatmentPlanDao
        // One plan per userId is expected; only guide types 5, 6 and 7 raise a counter, and other
        // types are saved to file without a count.
        val bean = dao.queryBuilder().where(TreatmentPlanDao.Properties.UserId.eq(userId)).unique()
        if (bean != null) {
            when (guideType) {
                5 -> {
                    bean.triggerSlowMuscleCnt = bean.triggerSlowMuscleCnt + 1
                    dao.insertOrReplace(bean)
                }
                6 -> {
                    bean.triggerFastMuscleCnt = bean.triggerFastMuscleCnt + 1
                    dao.insertOrReplace(bean)
                }
                7 -> {
                    bean.triggerCompositeMuscleCnt = bean.triggerCompositeMuscleCnt + 1
                    dao.insertOrReplace(bean)
                }
            }
        }

    }

    /**
     * 设置是否可用
     */
    private fun plusOrMinusEnable(isEnable: Boolean) {
        // Toggles both the clickability and the matching enabled or greyed icons.
        iv_triggerPlus.isEnabled = isEnable
        iv_triggerMinus.isEnabled = isEnable
        if (isEnable) {
            iv_triggerPlus.setImageResource(R.mipmap.stimulate_plus)
            iv_triggerMinus.setImageResource(R.mipmap.stimulate_minus)
        } else {
            iv_triggerPlus.setImageResource(R.mipmap.stimulate_plus_disenable)
            iv_triggerMinus.setImageResource(R.mipmap.stimulate_minus_disenable)
        }
    }



    // Endpoint samples of the current segment, compared with thresholdValue at endTime.
    private var beginTimeData = -1
    private var endTimeData = -1
    // Starts at 35 and is never reset to that value here, so corrections carry over across
    // segments and restarts of this activity.
    private var thresholdValue = BASE_THRESHOLD_VALUE//实时阀值，在片段结束时根据片段数据修正

    // Segment maximum for fast mode, with -1 as the empty value.
    private var maxYOfQuickMulse = -1
}
