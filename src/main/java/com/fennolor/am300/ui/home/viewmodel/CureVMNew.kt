/*
 * Runs one electrical-stimulation or EMG training session on the AM300B device and stores its
 * results. Setup calls reset shared state, build channel-A parameter lists from the course and
 * pass them to the AM300BMachineDelegate singleton. These are init for a stored course,
 * initEstimate for assessment runs and initLocalCourseList for course groups. Every later start,
 * pause, trigger and level change goes through that same singleton. While running, updateCs and
 * saveTrPower feed the EMG view style and the stimulation segment lists, and saveTmpData snapshots
 * each finished course into recordDataMap. saveTreatResult and uploader turn that state into
 * database rows on IO coroutines, and saveTreatEvaluation only works after saveTreatResult has
 * produced a record.
 */
package com.fennolor.am300.ui.home.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.App
import com.fennolor.am300.R
import com.fennolor.am300.data.WAVE_Y_LIST
import com.fennolor.am300.data.getCourseList
import com.fennolor.am300.data.getNextValue
import com.fennolor.am300.data.multiMediaScoreTmp
import com.fennolor.am300.data.db.Course
import com.fennolor.am300.data.db.CourseGroup
import com.fennolor.am300.data.db.CourseItem
import com.fennolor.am300.data.db.DailyCheck
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.db.TreatEvaluation
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.event.CureFinishEvent
import com.fennolor.am300.event.TYPE_CURE
import com.fennolor.am300.helper.AdjustStimulateValueHelper
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.manager.SyncDataManger
import com.fennolor.am300.ui.home.bean.EmgViewStyle
import com.fennolor.am300.ui.home.bean.EmgViewUtil
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.ui.home.bean.ReviewParam
import com.fennolor.am300.ui.home.bean.SoundUnit
import com.fennolor.am300.ui.home.bean.StimulateCourseParam
import com.fennolor.am300.ui.home.bean.StimulateInfo
import com.fennolor.am300.ui.home.bean.ThresholdUnit
import com.fennolor.am300.ui.home.bean.UnitPoint
import com.fennolor.am300.util.DateUtil as AppDateUtil
import com.fennolor.am300.util.Util as AppUtil
import com.welsanex.ble.BleWrapper
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.entity.HomeSetting
import com.welsanex.module_common.entity.LinkService
import com.welsanex.module_common.entity.MaternityInfo
import com.welsanex.module_common.entity.User
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.module_common.util.DateUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.Param
import com.welsanex.vm.param.ParamType
import com.welsanex.vm.param.StimulateState
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.RxBus
import com.lib.common.utils.Util
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Injected view model whose fields mirror the current session, while the device state itself lives
 * in the delegate singleton, so init or initEstimate must run before each course.
 */
class CureVMNew @Inject constructor(): BaseViewModel() {

    var isSettingShowing = false
    /**
     * While true, initEstimate returns early, the EMG view is only redrawn for the new orientation
     * and updateCs adds no points; it is set through rotating().
     */
    var rotating = false
    //是否自动开始
    var isAutoStart = false
    //带入课程param
    var param: StimulateCourseParam? = null
    //当前是否结束
    var isCureFinish = false
    //倒计时
    var showCountdown = false
    //是否组合模式
    var isGroup = false
    //组合模式  当前课程组
    var mCourseGroup: CourseGroup? = null
    //组合模式  当前课程索引值
    var mCurrentIndex: Int = 0
    //组合模式  总组数
    var mTotalTimes: Int = 0
    //组合模式  当前组数
    var mCurrentTimes: Int = 0
    //仅组合模式使用，所有课程列表，用于展示标题
    val mLocalCourseList = arrayListOf<StimulateCourseParam>()
    //训练进度
    var currentTrainProgress: Int = 0
    //当前模式排序（推荐模式，治疗选择）
    var mType: Int = 2
    //用户信息
    var user: User? = null
    //孕产信息
    var maternityInfo: MaternityInfo? = null
    //完成的治疗记录
    private var finishTreatRecord: TreatRecord? = null
    //设置
    var homeSetting: HomeSetting? = null
    /**
     * When set, its patientCaseId becomes the patient id in saved records, and getTips returns the
     * plain maximum tip instead of the overflow tip.
     */
    var linkService: LinkService? = null
    //是否需要手动触发
    var isNeedTrigger = false

    var isNeedCountDown = true
    //是否倒计时
    var countdown = true
    //是否低电量
    var isLowBattery = false
    //屏幕方向
    var orientation: Int = 0
    //临时存储A,B电流值
    var tempA = 0F
    /**
     * Channel B counterpart of tempA; reset zeroes both.
     */
    var tempB = 0F
    //训练标题
    var tvTitle = ""
    //刺激状态
    val stimulateState = MutableLiveData<Boolean>()
    //设置电流值的节流管理
    var adjustStimulateValueHelper = AdjustStimulateValueHelper()
    //EMGView绘制
    var emgViewStyle=EmgViewStyle()
    //刺激强度
    var stimulateLv = MutableLiveData(0)

    //阈值
    var thresholdValue = 6
    //预评估初始化来源
    var estimateInitType:Int = 0
    //预评估课程时长
    var estimatePreCourseLength = 0
    //预评估评估数据
    lateinit var  assessment : Triple<List<ThresholdUnit>,List<List<UnitPoint>>,List<SoundUnit>>


    /**
     * Clears per-course state before a new course loads; init and initEstimate call it first. It
     * also zeroes the helper's pending level and empties both trPower lists, so segments from a
     * previous course never reach the next saveTmpData.
     */
    fun reset() {
        tempA = 0F
        tempB = 0F
        param = null
        //刺激强度
        stimulateLv.value = 0

        adjustStimulateValueHelper.nextValue = 0
        isNeedTrigger = false
        countdown = true
        isNeedCountDown = true
        isAutoStart = false
        emgNeedSetParam = true
        emgViewStyle.currentMaxEmg = 0F
        trPowerA.clear()
        trPowerB.clear()
        // Writes only when the value is currently true, so observers are not notified again when
        // it is already false or was never set.
        if (stimulateState.value != null && stimulateState.value != false) {
            stimulateState.value = false
        }
    }

    /**
     * Loads a course. When preFinish is true the stored level is reused: channel-A params get
     * param.value and the machine starts in normal mode. Otherwise the machine gets an empty list
     * in pre mode, and levels are sent later through setCourseParamPre.
     */
    fun init(param: StimulateCourseParam) {
        reset()
        this.param = param
        val functionTypeValue = param.course.functionTypeValue
        val paramType = param.getParamType()
        isNeedTrigger = param.isNeedTrigger()
        // Course length in seconds, e.g. a 20 minute course posts 1200.
        courseTimeWhenDisCon.postValue(param.course.lengthMinute * 60)
        if (param.preFinish) {
            adjustStimulateValueHelper.nextValue = param.value
            stimulateLv.postValue(param.value)
            countdown = param.countdown
            isAutoStart = param.autoStart
            // Function types 10 and 15 get no EMG chart parameters; every other type gets a chart
            // sized to the course length.
            if (functionTypeValue != 10 && functionTypeValue != 15) {
                emgViewStyle.initParams(getCourseLength(), EmgViewUtil.cure(param.course), param)
            }
            val params: List<Param> = getParamList(param.course)
            for (item in params) {
                if (item.channel == Channel.A) {
                    item.stimulateValue = param.value
                }
            }
            // getParamList only returns channel-A entries, so each one carries the preset level
            // before the machine is initialised with isPre false.
            AM300BMachineDelegate.getInstance().initMachine(
                MachineParam(params.toMutableList(),
                    param.course.lengthMinute * 60, paramType, isPre = false)
            )
        } else {
            AM300BMachineDelegate.getInstance().initMachine(
                MachineParam(arrayListOf(),
                    param.course.lengthMinute * 60, paramType, isPre = true)
            )
        }
    }


    //设置最大通道A通道输出强度
    fun updateMaxMa() {
        // Applies the configured maximum current to every parameter the machine holds. A missing
        // or non-numeric homeSetting.ma falls back to 60, the same rule getParamList and getTips
        // use.
        val machineParam = AM300BMachineDelegate.getInstance().getMachineParam()
        machineParam?.params?.forEach {
            it.maxLimit = homeSetting?.ma?.toIntOrNull() ?: 60
        }
    }

    /**
     * Sets up an assessment run that has no stored course. Each known type picks a fixed course
     * length in seconds and a title. An unknown type keeps the previous estimatePreCourseLength
     * and tvTitle, and these runs raise the threshold to 10.
     */
    fun initEstimate(context: Context, estimateInitType: Int) {
        // During rotation the early return keeps the running assessment instead of resetting it.
        if (rotating) return
        reset()
        thresholdValue = 10
        this.estimateInitType = estimateInitType
        when (estimateInitType) {
            98 -> {
                estimatePreCourseLength = 60
                tvTitle = context.getString(R.string.am300b_func_learn_fast) // 快速肌
            }
            99 -> {
                estimatePreCourseLength = 105
                tvTitle = context.getString(R.string.am300b_func_learn_keep)// 持续肌
            }
            100 -> {
                estimatePreCourseLength = 65
                tvTitle = context.getString(R.string.am300b_func_learn_endurance)// 耐力肌
            }
            97 -> {
                estimatePreCourseLength = 377
                tvTitle = context.getString(R.string.training_guide_estimate_train) //训练初评
            }
            113 -> {
                estimatePreCourseLength = 377
                tvTitle = context.getString(R.string.training_guide_estimate_pelvic) //盆底肌初评
            }
            114 -> {
                estimatePreCourseLength = 30
                tvTitle = context.getString(R.string.func_check_day)
            }
        }
        // Must follow the when block, because initParam copies tvTitle and estimatePreCourseLength
        // into the placeholder course and machine.
        initParam()
    }

    /**
     * On a fresh start the guide is built before initParams reads it, since assessment is lateinit
     * and reading it first would throw; on rotation only the canvas is redrawn.
     */
    fun initEstimateEmgView(orientation: Int, view: EMGView) {
        if (!rotating) {
            initEstimateGuide()
            emgViewStyle.initEmgView(view, orientation)
            emgViewStyle.initParams(estimatePreCourseLength, assessment)
        } else {
            reCanvas(orientation, view)
        }
    }

    //横竖屏切换
    fun reCanvas(orientation: Int, view: EMGView) {
        // A yLimit of -1 means no fixed Y-axis top; a null param and a yLimit of -1 both pass -1.
        emgViewStyle.reCanvasEmgView(view, orientation, param?.takeIf { it.yLimit != -1 }?.yLimit
            ?: -1)
    }

    //初始化预评估GUIDE --- 评估数据
    private fun initEstimateGuide() {
        // Type 113 uses the 324 guide and type 114 the 130 guide; every other type passes its own
        // type along with 324.
        assessment = when (estimateInitType) {
            113 ->  EmgViewUtil.evaluation(324)
            114 -> EmgViewUtil.evaluation(130)
            else ->   EmgViewUtil.evaluation(324,estimateInitType)
        }
    }

    //起始设置
    private fun initParam() {
        // Builds a placeholder course parameter with preFinish true and no countdown, so code
        // reading param (titles, yLimit, saveTmpData) also works for assessments. A yLimit of -1
        // lets updateCs rescale the axis.
        param = StimulateCourseParam(preFinish = true, countdown = false, yLimit = -1)
        param!!.course.courseImagenameZh = tvTitle
        // Assessments run as EMG only, with no stimulation parameters.
        AM300BMachineDelegate.getInstance().initMachine(MachineParam(arrayListOf(), estimatePreCourseLength, ParamType.EMG))
    }

    /**
     * A fresh start replaces the EmgViewStyle and drops any collected wave data; on rotation the
     * existing one is kept so recording continues.
     */
    fun initCureEmgView(emgView: EMGView, orientation: Int) {
        this.orientation = orientation
        if (!rotating) {
            emgViewStyle = EmgViewStyle()
            emgViewStyle.initEmgView(emgView, orientation)
        } else {
            reCanvas(orientation, emgView)
        }
    }

    /**
     * setStartParam clears it after the first send and reset sets it again, so course parameters
     * go out once per course unless the course needs a trigger.
     */
    var emgNeedSetParam = true
    /**
     * Copied into every TreatRecord built by saveTreatResult.
     */
    var code = "00580001"

    /**
     * Kept as a Runnable so the screen can post or remove it on a handler.
     */
    val setStartParamRunnable = Runnable { setStartParam() }

    fun setStartParam() {
        // Sends channel-A parameters at the course level in normal mode. Trigger courses resend on
        // every call; all other courses send only once.
        param?.takeIf { it.isNeedTrigger() || emgNeedSetParam }?.run {
            setCourseParamPre(Channel.A, this, this.value, false, true)
            emgNeedSetParam = false
        }
    }

    val startEmgRunnable = Runnable { AM300BMachineDelegate.getInstance().startEmg() }
    /**
     * Rebuilds the whole parameter list from the course, sets value on the given channel and sends
     * it. Nothing happens while the machine holds no parameters. In pre mode every param's rise
     * time is overwritten with 0.5.
     */
    fun setCourseParamPre(channel: Channel, param: StimulateCourseParam, value: Int, isPre: Boolean = true, sendParam: Boolean = true) {
        val machineParam = AM300BMachineDelegate.getInstance().getMachineParam()
        machineParam?.run {
            this.isPre = isPre
            val params = getParamList(param.course)
            for (item in params) {
                if (isPre) item.raseTime = 0.5f
                if (item.channel == channel) {
                    item.stimulateValue = value
                }
            }
            AM300BMachineDelegate.getInstance().setCourseParam(params, sendParam)
        }
    }

    /**
     * Maps the course's unit parameters to machine Params and keeps only units on channel "A".
     * Every Param starts at level 0, with limits from 1 to the configured maximum (60 when unset).
     */
    private fun getParamList(course: Course): List<Param> {
        val params = arrayListOf<Param>()
        val unitParmList = course.unitParmList
        for (feqData in unitParmList) {
            if (feqData.channel == "A") {
                params.add(
                    Param(Util.parseInt(feqData.frequency),
                        Util.parseInt(feqData.fulseWidth),
                        Util.parseFloat(feqData.upTime),
                        Util.parseInt(feqData.workTime),
                        Util.parseFloat(feqData.downTime),
                        Util.parseInt(feqData.offTime), feqData.trWave, Channel.A,
                        stimulateValue = 0,
                        maxLimit = homeSetting?.ma?.toIntOrNull() ?: 60,
                        minLimit = 1)
                )
            }
        }
        return params
    }

    /**
     * Resends the parameters the machine already holds.
     */
    private fun setMachineParam() {
        AM300BMachineDelegate.getInstance().getMachineParam()?.params?.let { it ->
            AM300BMachineDelegate.getInstance().setCourseParam(it)
        }
    }

    /**
     * True when the channel has no parameters or its level is 0.
     */
    fun isStimulateMin(channel: Channel): Boolean = (getParam(channel)?.stimulateValue ?: 0)==0


    fun getParam(channel: Channel) = AM300BMachineDelegate.getInstance().getParam(channel)

    fun start() = AM300BMachineDelegate.getInstance().start()

    //暂停
    fun pause() {
        // Dismisses the countdown dialog and clears showCountdown, so pausing also cancels a
        // countdown that is on screen.
        CommonDialogUtil.dismissCountdownDialog()
        showCountdown = false
        if (stimulateState.value != false) {
            stimulateState.postValue(false)
        }
        // The device is told to pause only while started or already paused; before start or after
        // stop, only the UI state changes.
        if (isCuring()) {
            AM300BMachineDelegate.getInstance().pause()
        }
    }

    fun isInit() = AM300BMachineDelegate.getInstance().isInit()
    fun isPause() = AM300BMachineDelegate.getInstance().isPause()
    fun isStart() = AM300BMachineDelegate.getInstance().isStart()
    fun isStop() = AM300BMachineDelegate.getInstance().isStop()

    val mCureFinish = MutableLiveData<Boolean>()
    /**
     * One RecordResult per finished course, keyed by CourseItem in group mode and by Course
     * otherwise; saveTreatResult reads it with the same keys.
     */
    val recordDataMap = hashMapOf<Any, RecordResult>()

    /**
     * Course length in seconds, posted by init.
     */
    var courseTimeWhenDisCon = MutableLiveData<Int>()

    //是否处于治疗阶段
    fun isCuring() = isStart() || isPause()

    //获得最大刺激等级
    fun getMaxStimulateLevel() = AM300BMachineDelegate.getInstance().getParam(Channel.A)?.maxLimit ?: 90

    //获得最小刺激等级
    fun getMinStimulateLevel() = AM300BMachineDelegate.getInstance().getParam(Channel.A)?.minLimit ?: 1

    //设置刺激强度
    fun setStimulateLevel(channel: Channel,level: Int) {
        // Ignored when no course is loaded; levels set here are sent in pre mode.
        param?.run {
            setCourseParamPre(channel, this, level, true, true)
        }
    }

    //获取刺激强度
    fun getStimulateLevel(channel:Channel): Int = getParam(channel)?.stimulateValue ?: 0

    /**
     * Fires one stimulation on the channel. Level 0 returns without touching the device. The V3113
     * model uses onceStimulate and other models trigger the channel, and experience mode leaves
     * stimulateState unchanged.
     */
    fun startStimulate(channel: Channel,isExpModel: Boolean) {

        val stimulateLevel =getParam(channel)?.stimulateValue ?: 0

        if (stimulateLevel == 0) return
        if (isAM300B1V3113()) {
            AM300BMachineDelegate.getInstance().onceStimulate()
        } else {
            AM300BMachineDelegate.getInstance().trigger(channel)
        }

        if (!isExpModel && stimulateState.value != true) {
            stimulateState.postValue(true)
        }
    }

    /**
     * Sends a channel-A level; the third argument is passed through as is.
     */
    private fun setStimulateValue(value: Int) {
        AM300BMachineDelegate.getInstance().setStimulateValue(value, Channel.A, 3)
    }

    /**
     * Course length in seconds, or 0 when no course is loaded.
     */
    fun getCourseLength(): Int {
        AM300BMachineDelegate.getInstance().getMachineParam()
        return (param?.course?.lengthMinute ?: 0) * 60
    }

    /**
     * Channel-A stimulation segments recorded by saveTrPower; saveTmpData copies them into the EMG
     * data and reset clears them.
     */
    val trPowerA: MutableList<StimulateInfo> = mutableListOf()
    val trPowerB: MutableList<StimulateInfo> = mutableListOf()

    /**
     * Records stimulation segments as ranges of EMG wave indexes. A start event closes any
     * still-open segment and opens a new one at the current wave size with stop 0. A stop event
     * closes the open segment at the current size, and nothing is recorded when the channel has no
     * parameters.
     */
    fun saveTrPower(channel: Channel,stimulateStart: Boolean) {

        val trPowerList =when(channel){
            Channel.A -> trPowerA
            else -> trPowerB
        }
        val param = getParam(channel)
        if(param == null) return
        val last = trPowerList.lastOrNull()
        val size = emgViewStyle.waveData.size
        if (stimulateStart) {
            if (last != null && last.stop == 0) {
                // Closes the previous segment at its expected end, with rise, work and fall
                // seconds times 10 as a point count. For example, 0.5 + 5 + 0.5 seconds from start
                // 120 gives stop 180. The stop is capped at the current wave size.
                last.stop = last.start + ((param.fallTime + param.raseTime + param.stimulTime) * 10).toInt()
                if (last.stop > size) {
                    last.stop = size
                }
            }
            trPowerList.add(StimulateInfo(size,
                0,
                param.stimulateValue.toFloat(),
                param.feq.toFloat(),
                param.pulse.toFloat(),
                param.raseTime,
                param.fallTime,
                param.stimulTime.toFloat(),
                param.restTime.toFloat(),
                param.wave))
        } else if (last != null && last.stop == 0) {
            last.stop = size
        }
    }

    fun getBatteryPower() { AM300BMachineDelegate.getInstance().queryBattery()}

    fun isAM300B1V3113() = AM300BMachineDelegate.getInstance().isAM300B1V3113()

    fun isAM300B1() = AM300BMachineDelegate.getInstance().isAM300B1()

    //是否正在设置刺激强度
    fun isSettingStimulateValue() = isAM300B1V3113() && (adjustStimulateValueHelper.isPreSettingStimulate
            || AM300BMachineDelegate.getInstance().getCurrentStimulateState() != StimulateState.REST)

    //探头脱落
    fun onProbeFall() {
        // Drops both the pending and the displayed level to 0.
        adjustStimulateValueHelper.nextValue = 0
        stimulateLv.postValue(0)
    }

    //添加波形数据，未固定Y轴上限时按当前最大值调整坐标
    fun updateCs(aEmg: Float, bEmg: Float): Int {
        // With no fixed Y limit the axis follows the data. At each full screen (buffer size a
        // multiple of oneScreenTime*10, including the empty buffer), the running maximum resets
        // and the axis is recomputed from 0. Whenever channel A exceeds the maximum, the axis is
        // set to getNextValue of its ceiling in WAVE_Y_LIST.
        if (param?.yLimit == -1) {
            if (emgViewStyle.wv.acquireBuf().size % (emgViewStyle.wv.commonParams.oneScreenTime * 10) == 0) {
                emgViewStyle.currentMaxEmg = 0F
                updateCs(getNextValue(ceil(emgViewStyle.currentMaxEmg).toInt(), WAVE_Y_LIST).toFloat())
            }
            if (emgViewStyle.currentMaxEmg < aEmg) {
                emgViewStyle.currentMaxEmg = aEmg
                updateCs(getNextValue(ceil(emgViewStyle.currentMaxEmg).toInt(), WAVE_Y_LIST).toFloat())
            }
        }
        // While rotating no point is drawn and -1 is returned; channel B data is passed only for
        // models other than AM300B1.
        return if (!rotating) {
            emgViewStyle.addWave(aEmg, if (!isAM300B1()) bEmg else null, param?.yLimit ?: -1)
        } else -1
    }

    fun updateCs(csMaxY: Float) {
        emgViewStyle.updateCs(orientation, csMaxY)
    }

    /**
     * In group mode shows position, name and minutes, e.g. index 0 of 3 courses gives
     * "1/3Name(20)"; otherwise it shows the course name only.
     */
    fun getTitle(stimulateCourseParam: StimulateCourseParam) : String{
            return if (mLocalCourseList.size > 0) {
                "${mCurrentIndex + 1}/${mLocalCourseList.size}${stimulateCourseParam.course.courseImagenameAd}(${stimulateCourseParam.course.lengthMinute})"
            } else {
                stimulateCourseParam.course.courseImagenameAd
            }
    }

    /**
     * Returns a string resource for a level-limit tip, or -1 for none. Lowering at level 1 or less
     * gives the low tip. Raising at or above the configured maximum (60 by default) gives the
     * overflow tip, or the maximum tip when linkService is set. For example, isAdd true, ma "40"
     * and level 40 with no link service gives the overflow tip.
     */
    fun getTips(isAdd: Boolean, stimulateValue: Int): Int {
        val resId = if (!isAdd && stimulateValue <= 1) {
            R.string.am300b_overflow_low_value
        } else if (isAdd && stimulateValue >= (homeSetting?.ma?.toIntOrNull() ?: 60)) {
            if (linkService == null) R.string.am300b_overflow_high_value else R.string.am300b_max_value
        } else -1

        return resId
    }

    //修改两页页面旋转
    fun rotating(rotating: Boolean) {
        // The flag is also passed to tempPauseCountDown, so the machine countdown follows the
        // rotation state.
        this.rotating = rotating
        AM300BMachineDelegate.getInstance().tempPauseCountDown(rotating)
    }

    /**
     * Fills the patient and case-history fields of a multimedia record from the user, maternity
     * info, link service and course group; null parts are skipped. Patient details need user to be
     * set. Sex "F" maps to female and anything else to male, and labour ways EUTHOCIA and CESAREAN
     * get their own labels with anything else marked other.
     */
    private fun completionMediaData(courseItem: CourseItem, multiMediaRecord: RecordResult?) {
        multiMediaRecord?.patientInfo?.run {
            patientId = linkService?.patientCaseId ?: DataManager.userId
            user?.let {
                name = it.name
                phone = it.mobilePhone
                birthday = it.birthday
                deviceSn = BleWrapper.getDeviceSn()
                age = DateUtil.getAge(birthday)
                gender = if (it.sex == "F") "女" else "男"
                val waxType = maternityInfo?.labourWay
                fertility = if (waxType == "EUTHOCIA") "顺产" else if (waxType == "CESAREAN") "剖腹产" else "其他"
            }
        }
        multiMediaRecord?.caseHst?.run {
            patientUUID = linkService?.patientCaseId ?: ""
            courseGroupUUID = mCourseGroup?.courseGroupId ?: ""
            courseIndex = courseItem.order
            // Recommended only for mType 2, the default.
            recommended = mType == 2
            courseGroupType = mCourseGroup?.type ?: 0
            // Without a group, the record's existing course name is used.
            courseGroupName = mCourseGroup?.courseGroupName ?: courseName
        }
    }

    /**
     * Builds one TreatDetail and a matching TreatRecord for the session and stores them on an IO
     * coroutine. In group mode it lists every course of the group, with multimedia scores and
     * recorded results; otherwise it lists the single loaded course. File names depend on
     * recordDataMap entries written by saveTmpData.
     */
    fun saveTreatResult() {
        val curTime = AppDateUtil.getCurrentDateTime()
        var courseTotalTime = 0
        var title = ""
        val treatDetail = TreatDetail().apply {
            userId = DataManager.userId
            orderId = AppUtil.getUUID()
            recordId = AppUtil.getUUID()
            createTime = curTime
            updateTime = curTime
            finishedTime = curTime
            deviceSn = BleWrapper.getDeviceSn()
        }
        // run returns Unit for a non-null group, so the block after ?: runs only when there is no
        // course group.
        mCourseGroup?.run {
            // Group mode reuses the group's own orderId instead of the new UUID.
            treatDetail.orderId = orderId
            //治疗套餐
            val courseList = arrayListOf<TreatDetail.Course>()
            for (course in mCourseGroup!!.courseList) {
                var multiMediaRecord: RecordResult? = null
                // Course type 29 takes the oldest pending multimedia score for its course id, so
                // repeated courses with the same id each take the next entry. The result also goes
                // into recordDataMap, so its wave data is saved below.
                if (course.courseType == 29) {
                    val scoreList = multiMediaScoreTmp[course.courseId]
                    if (!scoreList.isNullOrEmpty()) {
                        multiMediaRecord = scoreList.removeFirst()
                        completionMediaData(course, multiMediaRecord)
                        multiMediaRecord?.run { recordDataMap[course] = this }
                    }
                }
                courseList.add(TreatDetail.Course().apply {
                    this.courseId = course.courseId
                    this.courseName = course.courseName
                    this.time = course.time
                    this.courseType = course.courseType
                    this.order = course.order
                    // A course with a recorded result points to "<casehstUUID>.json"; without one,
                    // fileName stays empty.
                    val casehstUUID = recordDataMap[course]?.caseHst?.casehstUUID
                    this.fileName =
                        if (TextUtils.isEmpty(casehstUUID)) "" else "${casehstUUID}.json"
                    version = "14"
                    score = multiMediaRecord?.caseReview?.gamePoint ?: 0f //多媒体评分
                })
                // totalTime sums course.time, e.g. 600 + 900 gives 1500.
                courseTotalTime += course.time
            }
            treatDetail.courseGroupId = mCourseGroup?.courseGroupId ?: ""
            treatDetail.courseGroupName = mCourseGroup?.courseGroupName ?: ""
            treatDetail.totalTime = courseTotalTime
            treatDetail.courseList = courseList
            treatDetail.prescriptionName = mCourseGroup?.prescriptionName ?: "" //运营方案
            // Inside run, stepOrder resolves to the course group's field.
            treatDetail.sort = stepOrder //步骤排序
            // mType 1 titles the record as home training; any other value titles it as
            // recommended.
            title = if (mType == 1) App.context.getString(R.string.home_train) else App.context.getString(
                R.string.recommend_title)
        } ?: {
            // With no group, the group id and name come from the single course and a fresh orderId
            // is used.
            treatDetail.orderId = AppUtil.getUUID()
            param?.course?.run {
                val courseList = ArrayList<TreatDetail.Course>()
                val course = TreatDetail.Course().apply {
                    courseId = this@run.courseUUID
                    courseName = this@run.courseImagenameZh
                    time = this@run.lengthMinute * 60
                    courseType = this@run.functionTypeValue
                    order = 0
                    val casehstUUID = recordDataMap[this@run]?.caseHst?.casehstUUID
                    fileName =
                        if (TextUtils.isEmpty(casehstUUID)) "" else "${casehstUUID}.json"
                    version = "14"
                }
                courseList.add(course)
                treatDetail.totalTime = this@run.lengthMinute * 60
                treatDetail.courseGroupId = this@run.courseUUID
                treatDetail.courseGroupName = this@run.courseImagenameZh
                treatDetail.courseList = courseList
                // A custom training title takes precedence over the course name.
                title = customTrain?.title?:treatDetail.courseGroupName //自定义训练
            }
        }.invoke()

        // Pending multimedia scores are dropped once the record is built, including any that
        // matched no course.
        multiMediaScoreTmp.clear()

        val treatRecord = TreatRecord().apply {
            orderId = treatDetail.orderId
            recordId = treatDetail.recordId
            userId = DataManager.userId
            createTime = curTime
            finishedTime = curTime
            courseGroupId = treatDetail.courseGroupId
            courseGroupName = treatDetail.courseGroupName
            totalTime = treatDetail.totalTime
            courseList = treatDetail.courseList
            moduleName = title
            prescriptionName = mCourseGroup?.prescriptionName ?: ""
            // mType 1 maps to 1 and any other value to 2.
            type = if (mType == 1) 1 else 2
            sort = mCourseGroup?.stepOrder ?: 0
            // Qualified so it reads this view model's code rather than a TreatRecord property of
            // the same name.
            code = this@CureVMNew.code
        }

        // Runs on a new IO scope that the view model does not cancel. Every recorded result gets
        // the same timestamp and is saved under the record's orderId before the record is
        // inserted. The group is marked status 4 with the finish time, and CureFinishEvent is
        // posted once after the local insert and again after the upload.
        CoroutineScope(Dispatchers.IO).launch {
                recordDataMap.entries.forEach {
                    it.value.caseHst.createDate = curTime
                    it.value.caseHst.updateTime = curTime

                    DataManager.saveWaveData(
                        treatRecord.orderId,
                        it.value.caseHst.casehstUUID,
                        it.value
                    )
                }
                mCourseGroup?.run {
                    finishedTime = curTime
                    status = 4
                    DataManager.cache.updateCourseGroup(this)
                }
                // saveTreatEvaluation reads this, so an evaluation requested before this line runs
                // saves nothing.
                finishTreatRecord = treatRecord
                DataManager.insertTreat(treatRecord, treatDetail)
                withContext(Dispatchers.Main) {
                    RxBus.INSTANCE.post(CureFinishEvent(TYPE_CURE))
                }
                SyncDataManger.uploadTreat(treatRecord)
                withContext(Dispatchers.Main) {
                    RxBus.INSTANCE.post(CureFinishEvent(TYPE_CURE))
                }
        }
    }

    //保存治疗结果评价
    fun saveTreatEvaluation(level: Int, evaluation: String) {
        // Needs the record from saveTreatResult and saves nothing without it. Level 1 and level 3
        // map to their own codes, and any other level maps to "00500002". The evaluation is then
        // inserted and uploaded on an IO coroutine.
        finishTreatRecord?.let {
            val treatEvaluation = TreatEvaluation()
            treatEvaluation.userId = DataManager.userId
            treatEvaluation.patientEvaluationType = when (level) {
                1 -> "00500001"
                3 -> "00500003"
                else -> "00500002"
            }
            treatEvaluation.patientEvaluation = evaluation
            treatEvaluation.orderId = it.orderId
            treatEvaluation.treatTime = it.finishedTime
            CoroutineScope(Dispatchers.IO).launch {
                DataManager.insertTreatEvaluation(treatEvaluation)
                SyncDataManger.uploadTreatEvaluation(treatEvaluation)
            }
        }
    }

    //临时保存数据
    fun saveTmpData() {
        // Snapshots the course that just ended into a RecordResult and stores it in recordDataMap
        // for saveTreatResult. It does nothing without a loaded course and marks param finished.
        param?.let {
            it.isFinished = true
            val courseReview = RecordResult().apply {
                this.id = AppUtil.getUUID()
                this.patientInfo.apply {
                    patientId = linkService?.patientCaseId ?: DataManager.userId
                    user?.let {
                        name = it.name
                        phone = it.mobilePhone
                        birthday = it.birthday
                        deviceSn = BleWrapper.getDeviceSn()
                        age = DateUtil.getAge(birthday)
                        gender = if (it.sex == "F") "女" else "男"
                        val waxType = maternityInfo?.labourWay
                        fertility = if (waxType == "EUTHOCIA") "顺产" else if (waxType == "CESAREAN") "剖腹产" else "其他"
                    }
                }
                caseHst.casehstUUID = AppUtil.getUUID()
                // Single-stimulation courses store no EMG data. All others copy both wave
                // channels, guide and sound points, the threshold line and the channel-A segments.
                if (it.getParamType() != ParamType.Stimulate_Single) {
                    emgData.apply {
                        // Axis maxima are the wave peaks rounded up and passed through
                        // getNextValue with WAVE_Y_LIST; an empty wave uses 0.
                        axisYmaxA = getNextValue(ceil(emgViewStyle.waveData.maxOrNull() ?: 0f).toInt(),
                            WAVE_Y_LIST)
                        axisYmaxB = getNextValue(ceil(emgViewStyle.waveDataB.maxOrNull() ?: 0f).toInt(),
                            WAVE_Y_LIST)
                        combineData = EmgViewUtil.guiDataToPoint(emgViewStyle.guiData)
                        combineSound = EmgViewUtil.soundDataToPoint(emgViewStyle.soundData)
                        emgA = emgViewStyle.waveData
                        emgB = emgViewStyle.waveDataB
                        // += appends to the record's lists instead of replacing them.
                        thresholdA += emgViewStyle.thresholdA
                        trPowerA.addAll(this@CureVMNew.trPowerA)
                    }
                }
                caseReview.apply {
                    this.caseReviewUUID = AppUtil.getUUID()
                    this.casehstUUID = caseHst.casehstUUID
                    // Here, it is the loaded course parameter, not the user from the block above.
                    this.courseId = it.course.courseId.toString()
                    this.courseTime = it.course.lengthMinute * 60
                    // Only trigger courses store the channel-A settings in effect at save time.
                    if (it.isNeedTrigger()) {
                        val param = getParam(Channel.A)
                        param?.run {
                            reviewParam += (ReviewParam().apply {
                                this.channelType = "A"
                                this.createTime = it.course.unitParmCreateTime
                                this.trPower = this@run.stimulateValue.toString()
                                this.frequency = this@run.feq.toString()
                                this.pulseWidth = this@run.pulse.toString()
                                this.upDuration = this@run.raseTime.toString()
                                this.downDuration= this@run.fallTime.toString()
                                this.workDuration = this@run.stimulTime.toString()
                                this.offDuration = this@run.restTime.toString()
                                this.trWave = this@run.wave
                            })
                        }
                    }
                }
                deviceInfo = SyncDataManger.getDeviceInfo()
            }
                val course = it.course
                courseReview.caseHst.courseGroupUUID = mCourseGroup?.courseGroupId ?: ""
                courseReview.caseHst.courseDuration = (course.lengthMinute * 60).toString()
                courseReview.caseHst.courseName = course.courseImagenameZh
                courseReview.caseHst.courseUUID = course.courseUUID
                courseReview.caseHst.courseIndex = it.index
                // Recommended needs both a course group and mType 2.
                courseReview.caseHst.recommended = mCourseGroup != null && mType == 2
                courseReview.caseHst.courseGroupType = mCourseGroup?.type ?: 0
                courseReview.caseHst.courseType = course.functionTypeValue.toString()
                courseReview.caseHst.courseGroupName = mCourseGroup?.courseGroupName ?: courseReview.caseHst.courseName
                courseReview.caseHst.patientUUID = linkService?.patientCaseId ?: ""

                // let returns Unit when courseItem exists, so the Course-keyed fallback runs only
                // when it is null.
                course.courseItem?.let { item ->
                    recordDataMap[item] = courseReview
                } ?: {  recordDataMap[course] = courseReview }.invoke()
        }
    }

    //组合模式 加载课程列表
    suspend fun initLocalCourseList(courseGroup: CourseGroup?) {
        // Switches to group mode even for a null group, which loads no courses. Courses are
        // appended to mLocalCourseList, which getTitle uses for numbering.
        isGroup = true
        this.mCourseGroup = courseGroup
        courseGroup?.run { mLocalCourseList.addAll(getCourseList(courseGroup)) }
    }

    //上传数据
    fun uploader() {
        // Computes and stores the daily check from the recorded wave. Unit times are 1-based, so
        // beginTime 11 and endTime 21 read wave points 10 to 19. Type-1 units contribute their
        // peak and other units their mean, and the largest of each kind becomes the fast and
        // synthesis muscle values.
        val emgDataList = emgViewStyle.waveData
        val unitList = emgViewStyle.trUnitData
        CoroutineScope(Dispatchers.IO).launch {
            var maxFast = 0f
            var maxComposite = 0f
            unitList.forEach {
                val begin = it.beginTime - 1
                val end = it.endTime - 1
                // Units ending beyond the recorded wave are skipped.
                if (end >= emgDataList.size) return@forEach
                if (it.type == 1) {
                    val max = emgDataList.subList(begin, end).maxOrNull() ?: 0f
                    if (max > maxFast) {
                        maxFast = max
                    }
                } else {
                    val average = emgDataList.subList(begin, end).average().toFloat()
                    if (average > maxComposite) {
                        maxComposite = average
                    }
                }
            }
            val currentTimeToYMD = DateFormatUtil.currentTimeToYMD
            // Both queries run before the insert, so dailyCheckByTime shows whether a check
            // already existed today.
            val dailyTotal = DataManager.cache.getDailyTotal(DataManager.userId)
            val dailyCheckByTime = DataManager.cache.getDailyCheckByTime(DataManager.userId,
                currentTimeToYMD,
                currentTimeToYMD)
            val dailyCheck = DailyCheck().apply {
                orderId = AppUtil.getUUID()
                fastMuscle = maxFast
                synthesisMuscle = maxComposite
                deviceSn = BleWrapper.getDeviceSn()
                createTime = DateFormatUtil.curTimeString
                userId = DataManager.userId
                date = currentTimeToYMD
            }
            DataManager.cache.insertDailyCheck(dailyCheck)
            // The daily total grows by one only for the first check of a day, and only when a
            // total row exists.
            if (dailyCheckByTime.isEmpty() && dailyTotal != null) {
                dailyTotal.total += 1
                DataManager.cache.insertDailyTotal(dailyTotal)
            }
            SyncDataManger.uploadDaily()
            withContext(Dispatchers.Main) {
                // Posts event type 3 on the main thread after the upload, unlike the TYPE_CURE
                // events posted by saveTreatResult.
                RxBus.INSTANCE.post(CureFinishEvent(3))
            }
        }
    }
}
