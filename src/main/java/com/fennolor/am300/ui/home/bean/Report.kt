/*
 * Runs a five-stage pelvic EMG assessment through a native library, and defines Report, a mutable
 * holder of patient details and stage results. Report.standardEmg drives the native code in a
 * fixed order: it initializes algorithm 16, passes the channel A and B samples, computes the
 * parameters, reads each stage's getters and then finishes. The getters take no arguments, so the
 * native side keeps state between these calls. Each stage's values are rounded to two decimals,
 * judged against fixed thresholds, and appended as an EstimateContent to the caller's
 * RecordResult, which is then returned.
 */
package com.fennolor.am300.ui.home.bean

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fennolor.am300.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Every property is a public var with a default, so a Report made by the no-argument constructor
 * is fully populated; Creator relies on this when it rebuilds one from a parcel.
 */
class Report : Parcelable {
    var totalScore = 0f
    var patientUUID = ""
    var recommendCourse = ArrayList<String>()
    var patientId = ""
    var name = ""
    var sex = ""
    var age = ""
    var fertility = ""
    var evaluationTime = ""
    var linkTelephone = ""
    var department = ""
    /**
     * Unlike the per-stage fields, which default to numeric strings such as "0.0", this default
     * carries a percent sign.
     */
    var abdominalParticipation = "0%"
    var evaluateByScore = true
    //前筛
    var frontAvg = "0.0"
    var frontEvaluate = ""
    var frontVariation = "0.0"
    var frontScore = "0.0"
    var frontLevel = "0"
    //快筛
    var quickAvg = "0.0"
    var quickScore = "0.0"
    var quickLevel = "0"
    var quickEvalute = ""
    var quickTime1 = "0.0"
    var quickTime2 = "0.0"
    //合成
    var compositeAvg = "0.0"
    var compositeScore = "0.0"
    var compositeLevel = "0"
    var compositeEvalute = ""
    var compositeVariation = "0.0"
    //慢筛
    var slowAvg = "0.0"
    var slowLevel = "0.0"
    var slowScore = "0"
    var slowEvalute = ""
    var slowVariation = "0.0"
    //后筛
    var afterAvg = "0.0"
    var afterEvalute = ""
    var afterScore = "0.0"
    var afterLevel = "0"
    var afterVariation = "0.0"
    //动图 -> 最大值
    var aMaxY = 50
    var bMaxY = 50
    //emg 数据点
    var emgA = mutableListOf<Float>()
    var emgB = mutableListOf<Float>()
    var aTh = mutableListOf<Float>()
    var bTh = mutableListOf<Float>()
    var bThreshold = 6
    //保存疾病边输入的诊断情况及AM300B的推荐情况
    var diseaseInput = ""
    var disease = ""
    var diseaseAm300B = -1
    //输入的建议
    var suggestInput = ""
    var suggest1 = ""
    var suggest2 = ""
    var suggest3 = ""
    //输入的备注
    var annotationInput = ""
    var version = 1

    //定义 加载 native 层的 emg 的 so 动态链接库
    companion object {

        /**
         * Locale.US fixes the decimal separator as '.', which the toFloat() calls in standardEmg
         * need; under a locale that formats with ',' the string "4,57" would not parse. The
         * pattern "0.00" keeps two fraction digits, so 3.14159 becomes "3.14".
         */
        private var decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))

        @JvmField
        val CREATOR: Parcelable.Creator<Report> = Creator()

        /**
         * The five view-type constants run from 1 to 5; ReportInfo is also the marker int that
         * writeToParcel writes.
         */
        const val ReportInfo = 1
        const val ReportEmg = 2
        const val ReportSymptoms = 3
        const val ReportRecommend = 4
        const val ReportFooter = 5

        private fun getValue(value: Double) = value.getValue()

        /**
         * Runs when the companion is first initialized, before standardEmg can reach any external
         * function, so the native methods are bound in time; if the library cannot be loaded,
         * System.loadLibrary throws UnsatisfiedLinkError.
         */
        init {
            System.loadLibrary("emg")
        }

        /**
         * 标准EMG测试
         * @param emgAList 测量EMGA数据
         * @param emgBList 测量EMGB数据
         * @return 测试报告
         * */
        fun standardEmg(
            context: Context,
            emgAList: ArrayList<Float>,
            emgBList: ArrayList<Float>,
            recordResult: RecordResult
        ): RecordResult {
            //emg算法
            initialAssessment(16)

            // The length comes from channel A alone. When channel B is empty, the A samples are
            // sent in B's place, so the native code always gets two arrays.
            updateDatax(
                emgAList.size, emgAList.toFloatArray(), if (emgBList.isNotEmpty()) {
                    emgBList.toFloatArray()
                } else {
                    emgAList.toFloatArray()
                }
            )
            // This must come after updateDatax and before any stage getter, because the getters
            // read the parameters it computes from the data passed in.
            calcAssessmentParas()
            //报告数据保存
            val scoreFilter = recordResult.estimateReport.evaluateType == "score"//是否按照评分方式 true 是 false 否
            // The native version number is stored as text, for example 3 becomes "3".
            recordResult.estimateVersion = getVersion().toString()//评估版本号


/** ================================================阶段1 (前筛)======================================================================*/
            var prophaseScore = getValue(getProphaseScore())
            var prophaseDegree = getProphaseDegree()
            /*是否达标*/
            val prophaseUnreachStandard = if (scoreFilter) {
                prophaseScore >= 80
            } else {
                prophaseDegree == 0
            }
            recordResult.estimateContent.add(
                EstimateContent().apply {
                    stepType = 1
                    // The average is rounded to two decimals before the threshold test, so the
                    // test sees the rounded value. For example, 4.567 gives "4.57", then 4.57, and
                    // a state of 1. A raw 4.004 gives "4.00", then 4.0, and a state of 0, because
                    // the test is a strict > 4.
                    emgAvgValue = decimalFormat.format(getValue(getProphaseAvg())).toFloat()//EMG平均值
                    emgReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_front_avg)//EMG平均值参考范围
                    emgState = if (emgAvgValue > 4) 1 else 0 //EMG平均值显示
                    variationValue = decimalFormat.format(getValue(getProphaseVar())).toFloat()//浮动
                    variationReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_front_var)//浮动参考范围
                    // The 0.2 threshold is inclusive and applies to the two-decimal value, so a
                    // raw variation of 0.204 is stored as 0.2 and gives a state of 1.
                    variationState = if (variationValue >= 0.2) 1 else 0//浮动值显示
                    evaluateScore = decimalFormat.format(prophaseScore).toFloat()//得分
                    // Stage 1 turns its degree into text: the normal string for degree 0 and the
                    // high string for any other value. Stages 2 to 4 instead store the raw degree
                    // number.
                    evaluateLevel =//level 等级显示 -> 正常/不正常
                        if (prophaseDegree == 0) context.getString(R.string.estimate_report_pelvic_emg_comment_front_normal) else context.getString(
                            R.string.estimate_report_pelvic_emg_comment_front_high
                        )
                    evaluateContent = if (prophaseUnreachStandard)/*是否达标*/context.getString(R.string.estimate_report_pelvic_emg_comment_front_unReach_standard) else context.getString(
                        R.string.estimate_report_pelvic_emg_comment_front_reach_standard
                    )//评估结果  -> 根据计算得出  -> 显示内容
                    // The same string is used for the text display and for the chart display.
                    levelContent = evaluateContent //评估结果  -> 根据计算得出  -> 图形显示
                },
            )
/** ================================================阶段2 (快筛)========================================================================*/
            var fastMuscleScore = getValue(getFastMuscleScore())
            // A stage counts as unreached when its score is below 80 or, in degree mode, when its
            // degree is 4 or less. So a score of 79.99 fails, a degree of 4 fails and a degree of
            // 5 passes.
            val fastMuscleUnreachStandard = if (scoreFilter) {
                fastMuscleScore < 80
            } else {
                getFastMuscleDegree() <= 4
            }
            recordResult.estimateContent.add(
                EstimateContent().apply {
                    stepType = 2
                    // This field holds the fast-muscle maximum, not an average. Its state is 0
                    // when the maximum is 45 or more and -1 otherwise, so 44.99 gives -1.
                    emgAvgValue = decimalFormat.format(getValue(getFastMuscleMax())).toFloat()//最大EMG值
                    emgReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_fast_avg)//EMG平均值参考范围
                    emgState = if (emgAvgValue >= 45) 0 else -1//EMG平均值显示
                    upTime = decimalFormat.format(getValue(getFastMuscleRiseTime())).toFloat()//EMG上升时间
                    downTimme = decimalFormat.format(getValue(getFastMuscleRelaxTime())).toFloat()//EMG下降时间
                    upReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_fast_time)//快肌时间参考值
                    // Only the rise time is tested (1 when it is 0.5 or more); the relax time in
                    // downTimme is stored but not compared with anything.
                    upstate = if (upTime >= 0.5) 1 else 0//快肌时间参考值显示
                    evaluateScore = decimalFormat.format(fastMuscleScore).toFloat()//得分[快肌]
                    // The degree is stored as its decimal string, for example 5 becomes "5".
                    evaluateLevel = getFastMuscleDegree().toString()//level 等级显示
                    evaluateContent = if (fastMuscleUnreachStandard)/*是否达标*/context.getString(R.string.estimate_report_pelvic_emg_comment_fast_unReach_standard) else context.getString(R.string.estimate_report_pelvic_emg_comment_fast_reach_standard)//评估结果  -> 根据计算得出  -> 显示内容
                    levelContent = evaluateContent //评估结果  -> 根据计算得出  -> 图形显示
                },
            )
/**================================================阶段3 (合成)========================================================================*/
            var synMuscleScore = getValue(getSynMuscleScore())
            // This test is strict (< 4), while the fast and slow stages use <= 4. A degree of 4
            // therefore passes here but fails in stages 2 and 4.
            val synMuscleUnreachStandard = if (scoreFilter) {
                synMuscleScore < 80
            } else {
                getSynMuscleDegree() < 4
            }
            recordResult.estimateContent.add(
                EstimateContent().apply {
                    stepType = 3
                    emgAvgValue = decimalFormat.format(getValue(getSynMuscleAvg())).toFloat()//EMG平均值
                    emgReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_composite_avg)//EMG平均值参考范围
                    // The average threshold here is 40, inclusive; a state of -1 marks a value
                    // below it.
                    emgState = if (emgAvgValue >= 40) 0 else -1//EMG平均值显示
                    variationValue = decimalFormat.format(getValue(getSynMuscleVar())).toFloat()//合成浮动
                    variationReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_composite_var)//合成浮动参考值范围
                    variationState = if (variationValue >= 0.2) 1 else 0//合成浮动值显示
                    evaluateScore = decimalFormat.format(synMuscleScore).toFloat()//得分[合成]
                    evaluateLevel = getSynMuscleDegree().toString()//level 等级显示
                    evaluateContent = if (synMuscleUnreachStandard)/*是否达标*/context.getString(R.string.estimate_report_pelvic_emg_comment_fast_unReach_standard) else context.getString(R.string.estimate_report_pelvic_emg_comment_fast_reach_standard)//评估结果  -> 根据计算得出  -> 显示内容
                    levelContent = evaluateContent //评估结果  -> 根据计算得出  -> 图形显示
                },
            )
/** ================================================阶段4（慢筛）=============================================================*/
            var slowMuscleScore = getValue(getSlowMuscleScore())
            // Uses the same rule as stage 2: a score below 80, or in degree mode a degree of 4 or
            // less, counts as unreached.
            val slowMuscleUnreachStandard = if (scoreFilter) {
                slowMuscleScore < 80
            } else {
                getSlowMuscleDegree() <= 4
            }
            recordResult.estimateContent.add(
                EstimateContent().apply {
                    stepType = 4
                    emgAvgValue = decimalFormat.format(getValue(getSlowMuscleAvg())).toFloat()//EMG平均值
                    emgReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_slow_avg)//EMG平均值参考范围
                    // The threshold is 35, inclusive; for example, 34.99 gives -1.
                    emgState = if (emgAvgValue >= 35) 0 else -1//EMG平均值显示
                    variationValue = decimalFormat.format(getValue(getSlowMuscleVar())).toFloat()//慢肌浮动
                    variationReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_composite_var)//浮动参考值范围
                    variationState = if (variationValue >= 0.2) 1 else 0//浮动值显示
                    evaluateScore = decimalFormat.format(slowMuscleScore).toFloat()//得分[慢肌]
                    evaluateLevel = getSlowMuscleDegree().toString()//level 等级显示
                    evaluateContent = if (slowMuscleUnreachStandard)/*是否达标*/context.getString(R.string.estimate_report_pelvic_emg_comment_fast_unReach_standard) else context.getString(R.string.estimate_report_pelvic_emg_comment_fast_reach_standard)//评估结果  -> 根据计算得出  -> 显示内容
                    levelContent = evaluateContent //评估结果  -> 根据计算得出  -> 图形显示
                },
            )
/** ================================================阶段5（后筛）=============================================================*/
            var afterPhaseScore = getValue(getAfterPhaseScore())
            var AfterPhaseLevel = getAfterphaseDegree()
            // The flag is computed the same way as stage 1's prophaseUnreachStandard but chooses
            // between the after-stage strings.
            val afterPhaseDegreeUnreachStandard = if (scoreFilter) {
                afterPhaseScore >= 80
            } else {
                AfterPhaseLevel == 0
            }
            recordResult.estimateContent.add(
                EstimateContent().apply {
                    stepType = 5
                    emgAvgValue = decimalFormat.format(getValue(getAfterPhaseAvg())).toFloat()//EMG平均值
                    emgReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_front_avg)//EMG平均值参考范围
                    emgState = if (emgAvgValue > 4) 1 else 0//EMG平均值显示
                    variationValue = decimalFormat.format(getValue(getAfterPhaseVar())).toFloat()//浮动
                    variationReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_front_var)//浮动参考范围
                    variationState = if (variationValue >= 0.2) 1 else 0//浮动值显示
                    evaluateScore = decimalFormat.format(afterPhaseScore).toFloat()//得分[后筛]
                    // The degree maps to text by the same 0-versus-other rule as stage 1.
                    evaluateLevel =//level 等级显示 -> 正常/不正常
                        if (AfterPhaseLevel == 0) context.getString(R.string.estimate_report_pelvic_emg_comment_front_normal) else context.getString(
                            R.string.estimate_report_pelvic_emg_comment_front_high
                        )
                    evaluateContent = if (afterPhaseDegreeUnreachStandard)/*是否达标*/context.getString(R.string.estimate_report_pelvic_emg_comment_after_unReach_standard) else context.getString(
                        R.string.estimate_report_pelvic_emg_comment_after_reach_standard
                    )//评估结果  -> 根据计算得出  -> 显示内容
                    levelContent = evaluateContent //评估结果  -> 根据计算得出  -> 图形显示
                },
            )

            // These totals are written onto the caller's report after all five stage entries have
            // been added.
            recordResult.estimateReport.apply {
                score = decimalFormat.format(getValue(getFinalScore())).toFloat()//总评分
                // The percentage is kept as the formatted string, such as "12.50", without a
                // percent sign and without conversion to float.
                abdominalParticipation = decimalFormat.format(getValue(getBEMGOvertopPercent()))//腹部代偿参与度
            }
            // This is called last, after every getter has been read. The next assessment starts
            // again from initialAssessment.
            finishAssessment()

            // The same RecordResult that was passed in is returned. The five entries are appended
            // with stepType 1 to 5 after any entries already present, so calling twice with one
            // instance leaves ten.
            return recordResult
        }
        /**
         * 获取版本信息
         * @return
         */
        private external fun getVersion(): Int

        /*
         * 功能： 初始化评估算法
         * 参数： 需要使用的算法编号
         * */
        private external fun initialAssessment(type: Int): Int

        /*
         * 功能： 传递分析数据
         * */
        private external fun updateDatax(length: Int, dataA: FloatArray, dataB: FloatArray)

        /*
         * 功能： 计算基础评估数据
         * */
        private external fun calcAssessmentParas(): Int

        /*
         * 功能： 前筛-浮动
         * */
        private external fun getProphaseVar(): Double

        /*
         * 功能： 前筛-得分
         * */
        private external fun getProphaseScore(): Double

        /*
         * 功能： 前筛-EMG平均值
         * */
        private external fun getProphaseAvg(): Double


        /*
         * 功能： 总评分
         */
        private external
        /**
         * Like every external function here, this is private, implemented in the emg library
         * loaded by the companion's init block, and reached only through standardEmg.
         */
        fun getFinalScore(): Double

        /*
         * 功能： BEMG超限百分比
         */
        private external
        /**
         * The result goes through getValue and decimalFormat before it becomes the report's
         * abdominal participation string.
         */
        fun getBEMGOvertopPercent(): Double

        /*
         * 功能： 结束评估
         */
        private external
        /**
         * This returns nothing, so standardEmg cannot detect a failure when it closes the
         * assessment.
         */
        fun finishAssessment()

        /*
         * 功能： 慢肌-浮动
         */
        private external
        /**
         * The result is rounded and compared with 0.2 to set the slow stage's variationState.
         */
        fun getSlowMuscleVar(): Double


        /*
         * 功能： 后筛-浮动
         */
        private external
        fun getAfterPhaseVar(): Double


        /*
         * 功能： 快肌-最大EMG值
         */
        private external
        /**
         * The stage 2 entry takes its emgAvgValue from this maximum, since the fast stage has no
         * average getter.
         */
        fun getFastMuscleMax(): Double

        /*
         * 功能： 快肌-上升时间
         */
        private external
        fun getFastMuscleRiseTime(): Double

        /*
        * 功能： 快肌-下降时间
        */
        private external fun getFastMuscleRelaxTime(): Double

        /*
        * 功能： 快肌-评分
        */
        private external fun getFastMuscleScore(): Double

        /*
       * 功能： 合成-浮动
       */
        private external fun getSynMuscleVar(): Double

        /*
 * 功能： 合成-平均值
 */
        private external fun getSynMuscleAvg(): Double

        /*
 * 功能： 合成-评分
 */
        private external fun getSynMuscleScore(): Double

        /*
        * 功能： 慢肌-等级
        */
        private external fun getSlowMuscleDegree(): Int


        /*
 * 功能： 慢肌-平均值
 */
        private external fun getSlowMuscleAvg(): Double

        /*
 * 功能： 慢肌-评分
 */
        private external fun getSlowMuscleScore(): Double

        /*
       * 功能： 合成-等级
       */
        private external fun getSynMuscleDegree(): Int

        /*
 * 功能： 后筛-平均值
 */
        private external fun getAfterPhaseAvg(): Double

        /*
         * 功能： 后筛-得分
         */
        private external fun getAfterPhaseScore(): Double

        /*
         * 功能： 前筛-等级
         */
        private external fun getProphaseDegree(): Int

        /*
         * 功能： 后筛-等级
         */
        private external fun getAfterphaseDegree(): Int

        /*
        * 功能： 快肌-等级
        */
        private external fun getFastMuscleDegree(): Int
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the ReportInfo marker is written; none of the properties go into the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ReportInfo)
    }
    class Creator: Parcelable.Creator<Report> {
        override fun createFromParcel(parcel: Parcel): Report {
            // The marker int is read back so the parcel's read position matches what writeToParcel
            // wrote, and a Report with default values is returned.
            parcel.readInt()
            return Report()
        }

        /**
         * This supplies the typed array Parcelable.Creator needs for arrays of Report, with every
         * slot initially null.
         */
        override fun newArray(size: Int): Array<Report?> {
            return arrayOfNulls(size)
        }

    }
}
