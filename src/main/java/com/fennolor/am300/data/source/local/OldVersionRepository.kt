/*
 * Migrates records stored in the old-version tables into the current course-group, treatment and
 * assessment records, then deletes the old rows that were converted. convertCure and convertReport
 * each start their own IO coroutine. Each one reads old rows through oldVersionDao, builds new
 * entities, inserts them through AppDatabase or DataManager.cache, and stores a parsed waveform
 * result with DataManager.saveWaveData. Waveform files are parsed by the shared GuideFileUtil. The
 * guide curve drawn with them is a raw resource chosen from fixed character positions in the file
 * name. initdata rebuilds the same kind of waveform result for one existing course on demand.
 */
package com.fennolor.am300.data.source.local

import android.content.Context
import android.graphics.Point
import com.fennolor.am300.App
import com.fennolor.am300.R
import com.fennolor.am300.data.db.AssessRecord
import com.fennolor.am300.data.db.Course
import com.fennolor.am300.data.db.CourseGroup
import com.fennolor.am300.data.db.CourseItem
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.data.diseaseList
import com.fennolor.am300.data.entity.OldAssessReport
import com.fennolor.am300.data.entity.OldRecommendCure
import com.fennolor.am300.event.CureFinishEvent
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.ui.home.bean.CustomPoint
import com.fennolor.am300.ui.home.bean.EmgData
import com.fennolor.am300.ui.home.bean.EstimateContent
import com.fennolor.am300.ui.home.bean.OldLocalCourseUUID
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.ui.home.bean.StimulateInfo
import com.fennolor.am300.util.GuideFileUtil
import com.fennolor.am300.util.Util
import com.welsanex.module_common.util.DateFormatUtil
import com.lib.common.rx.RxBus
import com.lib.common.utils.Util as CommonUtil
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OldVersionRepository {

    /**
     * One reader instance is shared by every waveform parse in this class, including parses
     * running on separate IO coroutines.
     */
    private val guideUtil = GuideFileUtil()

    /**
     * Converts old treatment recommendations in two passes: unstarted ones become a CourseGroup,
     * plus a result record when locked, and finished ones become only a result record.
     */
    fun convertCure() {
        // Returns at once. The work runs in a new IO scope that belongs to no lifecycle, so
        // callers cannot await or cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            // 未开始的推荐
            val unstartedCures = AppDatabase.getInstance().oldVersionDao().getOldRecommendCure()
            // index counts every unstarted row, including rows skipped below, so the item order
            // index + 1 can have gaps. For example, rows with orderNum [4, 1] give the second row
            // order 2.
            unstartedCures?.forEachIndexed { index, oldRecommendCure ->
                if(oldRecommendCure.orderNum != 4) {
                    val newUUId = OldLocalCourseUUID.getNewUUIDFromCourseType(oldRecommendCure)
                    // A null course means no current course matches the mapped UUID. The old row
                    // is then left in place and is tried again the next time convertCure runs.
                    val course = AppDatabase.getInstance().courseDao().getCourseById(newUUId)
                    if(course != null) {
                        val courseList = arrayListOf<CourseItem>()
                        courseList.add(
                            CourseItem(
                                course.courseUUID, course.courseImagenameZh,
                                1200, course.functionTypeValue,
                                index + 1
                            )
                        )
                        // Every timestamp of the converted group comes from the old row's
                        // lastDate.
                        val time = DateFormatUtil.formatTimeYMDMS(oldRecommendCure.lastDate)
                        // The finish time is filled only when lockState is 1. lockMapping turns
                        // that same lockState into the status argument, so a finished time and
                        // status 2 always appear together.
                        val courseGroup = CourseGroup(
                            oldRecommendCure.userId,
                            Util.getUUID(),
                            Util.getUUID(),
                            time,
                            if (oldRecommendCure.lockState == 1) time else "",
                            course.courseImagenameZh,
                            1200,
                            lockMapping(oldRecommendCure.lockState), 2,
                            courseList, true, "00580001"
                        )
                        AppDatabase.getInstance().courseGroupDao().insert(courseGroup)
                        // Only lockState 1 (status 2) also gets a treatment result. For example,
                        // lockState 0 maps to status 3 and produces only the course group.
                        if (courseGroup.status == 2) {
                            saveCureResultData(course, oldRecommendCure)
                        }
                        // The delete runs after the inserts, so if a step before it throws, the
                        // old row remains and can be converted again.
                        AppDatabase.getInstance().oldVersionDao().deleteOldRecommendCure(oldRecommendCure.primaryID)
                    }
                }
            }

            // 已完成的推荐
            val finishedCures = AppDatabase.getInstance().oldVersionDao().getFinishRecommendCure()
            // Finished recommendations get no CourseGroup, only the treatment record, waveform
            // result and detail written by saveCureResultData.
            finishedCures?.forEach {
                if(it.orderNum != 4) {
                    val newUUId = OldLocalCourseUUID.getNewUUIDFromCourseType(it)
                    val course = AppDatabase.getInstance().courseDao().getCourseById(newUUId)
                    if(course != null) {
                        saveCureResultData(course, it)
                        AppDatabase.getInstance().oldVersionDao().deleteOldRecommendCure(it.primaryID)
                    }
                }
            }

            // Posted once, on the main thread, after both passes, so listeners refresh a single
            // time for the whole conversion.
            withContext(Dispatchers.Main) {
                // 提醒库更新
                RxBus.INSTANCE.post(CureFinishEvent(2))
            }
        }
    }

    //保存已完成的治疗推荐
    private suspend fun saveCureResultData(
        course: Course, oldRecommendCure: OldRecommendCure
    ) {
        // Writes three things for one old recommendation: a TreatRecord, the parsed waveform
        // result keyed by the new orderId and the old file name, and a TreatDetail that copies the
        // record's fields.
        val record = RecordResult()
        val context = App.context
        val treatRecord = TreatRecord()
        val time = DateFormatUtil.formatTimeYMDMS(oldRecommendCure.lastDate)
        val newUUId = course.courseUUID
        treatRecord.userId = oldRecommendCure.userId
        treatRecord.orderId = Util.getUUID()
        treatRecord.recordId = Util.getUUID()
        treatRecord.createTime = time
        treatRecord.finishedTime = time
        // This is a new UUID, not the id of the CourseGroup that convertCure inserted for the same
        // row.
        treatRecord.courseGroupId = Util.getUUID()
        treatRecord.courseGroupName = course.courseImagenameZh
        treatRecord.totalTime = 1200
        // orderNum 4 never reaches here because both passes filter it out, so the last label only
        // covers values outside 0–4.
        treatRecord.moduleName = when (oldRecommendCure.orderNum) {
            0 -> "推荐治疗方案"
            1 -> "提升盆底力量"
            2 -> "尿失禁"
            3 -> "产后康复"
            else -> "专业定制方案"
        }
        treatRecord.recommend = 0
        treatRecord.uploadStatus = 1
        val list = arrayListOf<TreatDetail.Course>()
        val subCourse = TreatDetail.Course()
        subCourse.apply {
            courseId = newUUId
            courseName = course.courseImagenameZh
            this.time = 1200
            courseType = course.functionTypeValue
            fileName = oldRecommendCure.fileName
            fileData = oldRecommendCure.filepath
        }
        list.add(subCourse)
        treatRecord.courseList = list
        treatRecord.isOld = true
        // The record is inserted before the waveform file is read, so it exists even when the file
        // is missing.
        DataManager.cache.insertTreatRecord(treatRecord)
        var waveFile: GuideFileUtil.GuideFile
        val wave = File(oldRecommendCure.filepath)
        // If the file is missing, record stays a bare RecordResult with no id or emg data and is
        // still saved below.
        if (wave.exists()) {
            val fis = FileInputStream(wave)
            waveFile = guideUtil.readFile(fis)
            fis.close()
            record.id = Util.getUUID()
            val emg = EmgData()
            // Samples are stored as floats in the same order as in the file, with the file's own
            // Y-axis maximum.
            emg.axisYmaxA = waveFile.maxEmgY
            (emg.emgA as MutableList<Float>).addAll(waveFile.wave.map { it.toFloat() })
            // Each threshold entry adds a stimulation interval and expands thresholdA to one value
            // per sample index. The first entry fills indices 0..endTime with 0. Each later entry
            // appends the previous entry's triggerValue from the previous endTime up to its own
            // endTime, both ends included. For example, entries ending at 3 (trigger 10) and 6
            // give four 0s and then four 10s.
            var lastThreshold: GuideFileUtil.ThresholdInfo? = null
            waveFile.thresholdInfos?.forEach {
                emg.trPowerA.add(
                    StimulateInfo(it.beginTime, it.endTime, it.triggerValue.toFloat(), 0f, 0f, 0f, 0f, 0f, 0f, "TSWave")
                )
                if (lastThreshold == null) {
                    if (it.endTime >= 0) {
                        for (i in 0..it.endTime) {
                            (emg.thresholdA as MutableList<Float>).add(0f)
                        }
                    }
                } else {
                    // When endTime does not grow, nothing is appended for that entry, but it still
                    // becomes lastThreshold for the next one.
                    if (lastThreshold!!.endTime <= it.endTime) {
                        for (i in lastThreshold!!.endTime..it.endTime) {
                            if (lastThreshold != null) {
                                (emg.thresholdA as MutableList<Float>).add(lastThreshold!!.triggerValue.toFloat())
                            }
                        }
                    }
                }
                lastThreshold = it
            }
            (emg.combineData as MutableList<List<CustomPoint<Int, Float>>>).addAll(getGuidWave(context,oldRecommendCure.fileName))
            // Each sound entry becomes a point: the map key as the x position and soundType as the
            // y value.
            waveFile.sound?.forEach { (key, value) ->
                emg.combineSound.add(
                    Point(
                        key.toInt(),
                        value.soundType
                    )
                )
            }
            record.emgData = emg
            // caseHst and caseReview are filled in place on the objects record already holds.
            // review links to hst through the casehstUUID set just above.
            val hst = record.caseHst
            hst.casehstUUID = Util.getUUID()
            hst.courseGroupUUID = Util.getUUID()
            hst.courseDuration = 1200.toString()
            hst.courseName = course.courseImagenameZh
            hst.courseUUID = newUUId
            hst.courseType = course.functionTypeValue.toString()
            hst.courseGroupName = course.courseImagenameZh
            val review = record.caseReview
            review.caseReviewUUID = Util.getUUID()
            review.casehstUUID = record.caseHst.casehstUUID
            review.courseId = course.courseId.toString()
            review.courseTime = 1200
        }
        // Saved whether or not the waveform file existed, keyed by the same orderId as the
        // TreatRecord.
        DataManager.saveWaveData(treatRecord.orderId, oldRecommendCure.fileName, record)

        val detail = TreatDetail()
        detail.userId = treatRecord.userId
        detail.recordId = treatRecord.recordId
        detail.orderId = treatRecord.orderId
        detail.createTime = treatRecord.createTime
        // finishedTime is taken from createTime; both hold the same formatted lastDate.
        detail.finishedTime = treatRecord.createTime
        detail.courseGroupId = treatRecord.courseGroupId
        detail.courseGroupName = treatRecord.courseGroupName
        detail.totalTime = treatRecord.totalTime
        // Null list and name fall back to empty values so the detail never carries nulls for them.
        detail.moduleName = treatRecord.moduleName ?: ""
        detail.courseList = treatRecord.courseList ?: arrayListOf()
        DataManager.cache.insertTreatDetail(detail)
    }

    /**
     * Picks the guide raw resource from characters 20–21 (flag) and 22–25 (type) of the file name.
     * For example, a name with "82" at index 20 and "0003" at index 22 gives guide_020003. A name
     * of 25 characters or fewer, or any unmatched flag or type, keeps guide_010001.
     */
    private fun getGuidWave(fileName: String): Int {
        var res = R.raw.guide_010001

        // A length of at least 26 is needed for substring(22, 26).
        if (fileName.length > 25) {
            val flag = fileName.substring(20, 22)
            val type = fileName.substring(22, 26)

            when (flag) {
                "81" -> res = R.raw.guide_010001
                "82" -> {
                    when (type) {
                        "0001" -> res = R.raw.guide_020001
                        "0002" -> res = R.raw.guide_020002
                        "0003" -> res = R.raw.guide_020003
                        "0004" -> res = R.raw.guide_020004
                        "0005" -> res = R.raw.guide_020005
                        "0006" -> res = R.raw.guide_020006
                        "0007" -> res = R.raw.guide_020007
                        "0008" -> res = R.raw.guide_020008
                    }
                }
                "83" -> {
                    when (type) {
                        "0001" -> res = R.raw.guide_030001
                        "0002" -> res = R.raw.guide_030002
                        "0003" -> res = R.raw.guide_030003
                        "0004" -> res = R.raw.guide_030004
                        "0005" -> res = R.raw.guide_030005
                        "0006" -> res = R.raw.guide_030006
                        "0007" -> res = R.raw.guide_030007
                        "0008" -> res = R.raw.guide_030008
                        "0009" -> res = R.raw.guide_030009
                    }
                }
            }
        }
        return res
    }

    /**
     * Returns one guide series of (sample index, value) points, or an empty list when the resource
     * reports hasGuide other than 1.
     */
    fun getGuidWave(context: Context, fileName: String): List<List<CustomPoint<Int, Float>>> {
        val res = context.resources.openRawResource(getGuidWave(fileName))
        // use closes the raw resource stream even when parsing throws.
        val file = res.use { guideUtil.readFile(it) }
        val list = arrayListOf<List<CustomPoint<Int, Float>>>()
        if (file.hasGuide == 1) {
            list.add(file.wave.mapIndexed { index, i ->
                CustomPoint(index, i.toFloat())
            })
        }
        return list
    }

    // 0 -> 3, 1 -> 2, others -> 1
    private fun lockMapping(lock: Int): Int {
        // The result is used as the CourseGroup status, and only 2 leads convertCure to also write
        // a treatment result.
        if (lock == 0) {
            return 3
        } else if (lock == 1) {
            return 2
        }
        return 1
    }

    /**
     * Converts every old assessment report into an AssessRecord plus a waveform result, on a new
     * IO scope that callers cannot await.
     */
    fun convertReport() {
        CoroutineScope(Dispatchers.IO).launch {
            val list = AppDatabase.getInstance().oldVersionDao().getOldAssessReport()
            list?.forEach {
                val record = AssessRecord()
                val s = it.filePath
                if (s != null) {
                    // The name is the part after the last slash. For example, "/data/x/abc.dat"
                    // gives "abc.dat", and a path with no slash is kept whole.
                    val name = s.substring(s.lastIndexOf("/") + 1)
                    var waveFile: GuideFileUtil.GuideFile
                    val wave = File(s)
                    // When the file is missing, no new record is written, but the old report is
                    // still deleted below.
                    if (wave.exists()) {
                        val fis = FileInputStream(wave)
                        waveFile = guideUtil.readFile(fis)
                        fis.close()
                        val time = DateFormatUtil.formatTimeYMDMS(it.createTime)
                        record.userId = it.userId
                        record.orderId = Util.getUUID()
                        record.createTime = time
                        record.updateTime = time
                        record.finishedTime = time
                        record.time = it.courseTime
                        record.uploadStatus = 1
                        record.courseName = "评估报告"
                        record.isOld = true
                        // The record is inserted before its waveform result is built and saved.
                        DataManager.cache.insertAssessRecord(record)
                        //使用订单id当做recordId，每次都可以拿到数据
                        val result = getRecordResult(time, waveFile, name, it)
                        DataManager.saveWaveData(record.orderId, record.orderId, result)
                    }
                }
                // Runs for every old row, including ones with a null path or a missing file, so
                // those reports are dropped without a replacement.
                AppDatabase.getInstance().oldVersionDao().deleteOldAssessReport(it.primaryID)
            }
        }
    }

    /**
     * Builds an assessment RecordResult: waveform, guide curve and sounds from the file, five
     * scored step summaries from the old report's text fields, and the selected diseases from its
     * checkboxes.
     */
    fun getRecordResult(
        oldCreateTime: String,
        waveFile: GuideFileUtil.GuideFile,
        fileName: String,
        oldAssessReport: OldAssessReport
    ): RecordResult {
        val context = App.context
        val data = RecordResult()
        data.apply {

            evaluateTime = oldCreateTime
            val emg = EmgData()
            (emg.emgA as MutableList<Float>).addAll(waveFile.wave.map { it.toFloat() })
            // Unlike the treatment parse, thresholds here are stored as one value per entry, not
            // per sample. For example, three entries give three values.
            waveFile.thresholdInfos?.let {
                val threshold = emg.thresholdA
                (threshold as MutableList<Float>).addAll(waveFile.thresholdInfos.map { it.triggerValue.toFloat() })
            }

            (emg.combineData as MutableList<List<CustomPoint<Int, Float>>>).addAll(getGuidWave(context, fileName))
            waveFile.sound?.forEach { (key, value) ->
                emg.combineSound.add(
                    Point(
                        key.toInt(),
                        value.soundType
                    )
                )
            }
            emgData = emg

            // The steps are added in stepType order 1 to 5, and every evaluateScore is fixed at 0.
            estimateContent.run {
                var e = EstimateContent()
                //第一步单次最大收缩
                e.stepType = 1
                e.emgAvgValue = CommonUtil.parseFloat(oldAssessReport.frontAvg)
                e.emgReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_front_avg)
                // Step 1 state is 1 when the average is above 4, otherwise 0. The variation state
                // is 1 from 0.2 upward.
                e.emgState = if (e.emgAvgValue > 4) 1 else 0
                e.variationValue = CommonUtil.parseFloat(oldAssessReport.frontVariation)
                e.variationReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_front_var)
                e.variationState = if (e.variationValue >= 0.2) 1 else 0
                e.evaluateScore = 0f
                e.evaluateLevel = oldAssessReport.frontLevel ?: ""
                e.evaluateContent = oldAssessReport.frontEvaluate ?: ""
                add(e)

                //第二步快速肌反应
                e = EstimateContent()
                e.stepType = 2
                e.emgAvgValue = CommonUtil.parseFloat(oldAssessReport.quickAvg)
                e.emgReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_fast_avg)
                // Steps 2–4 use 0 for at or above the limit and -1 below it (45, 40 and 35
                // respectively). For example, an average of 44 gives -1.
                e.emgState = if (e.emgAvgValue >= 45) 0 else -1
                e.downTimme = 0f
                // The old time text carries an "s" suffix. For example, "0.6s" becomes 0.6, which
                // meets the 0.5 limit, so upstate is 1.
                e.upTime = CommonUtil.parseFloat(oldAssessReport.quickTime?.removeSuffix("s"))
                e.upReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_fast_time)
                e.upstate = if (e.upTime >= 0.5) 1 else 0
                e.evaluateScore = 0f
                e.evaluateLevel = oldAssessReport.quickLevel ?: ""
                e.evaluateContent = oldAssessReport.quickEvaluate ?: ""
                add(e)

                //第三步复合收缩
                e = EstimateContent()
                e.stepType = 3
                e.emgAvgValue = CommonUtil.parseFloat(oldAssessReport.compositeAvg)
                e.emgReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_composite_avg)
                e.emgState = if (e.emgAvgValue >= 40) 0 else -1
                e.variationValue = CommonUtil.parseFloat(oldAssessReport.compositeVariation)
                e.variationReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_composite_var)
                e.variationState = if (e.variationValue >= 0.2) 1 else 0
                e.evaluateScore = 0f
                e.evaluateLevel = oldAssessReport.compositeLevel ?: ""
                e.evaluateContent = oldAssessReport.compositeEvaluate ?: ""
                add(e)

                //第四步耐力收缩
                e = EstimateContent()
                e.stepType = 4
                e.emgAvgValue = CommonUtil.parseFloat(oldAssessReport.slowAvg)
                e.emgReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_slow_avg)
                e.emgState = if (e.emgAvgValue >= 35) 0 else -1
                e.variationValue = CommonUtil.parseFloat(oldAssessReport.slowVariation)
                e.variationReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_composite_var)
                e.variationState = if (e.variationValue >= 0.2) 1 else 0
                e.evaluateScore = 0f
                e.evaluateLevel = oldAssessReport.slowLevel ?: ""
                e.evaluateContent = oldAssessReport.slowEvaluate ?: ""
                add(e)

                //第五步最大努责
                e = EstimateContent()
                e.stepType = 5
                e.emgAvgValue = CommonUtil.parseFloat(oldAssessReport.afterAvg)
                e.emgReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_front_avg)
                // Step 5 reuses the step 1 rule and reference strings: state 1 only when the
                // average is above 4.
                e.emgState = if (e.emgAvgValue > 4) 1 else 0
                e.variationValue = CommonUtil.parseFloat(oldAssessReport.afterVariation)
                e.variationReference = context.getString(R.string.estimate_report_pelvic_emg_referenceRange_front_var)
                e.variationState = if (e.variationValue >= 0.2) 1 else 0
                e.evaluateScore = 0f
                e.evaluateLevel = oldAssessReport.afterLevel ?: ""
                e.evaluateContent = oldAssessReport.afterEvaluate ?: ""
                add(e)
            }

            // checkboxN equal to 1 selects diseaseList[N-1], so selections keep the list's order.
            if (oldAssessReport.checkbox1 == 1) {
                estimateReport.diseaseSelected.add(diseaseList[0])
            }
            if (oldAssessReport.checkbox2 == 1) {
                estimateReport.diseaseSelected.add(diseaseList[1])
            }
            if (oldAssessReport.checkbox3 == 1) {
                estimateReport.diseaseSelected.add(diseaseList[2])
            }
            if (oldAssessReport.checkbox4 == 1) {
                estimateReport.diseaseSelected.add(diseaseList[3])
            }
            if (oldAssessReport.checkbox5 == 1) {
                estimateReport.diseaseSelected.add(diseaseList[4])
            }
            if (oldAssessReport.checkbox6 == 1) {
                estimateReport.diseaseSelected.add(diseaseList[5])
            }
            if (oldAssessReport.checkbox7 == 1) {
                estimateReport.diseaseSelected.add(diseaseList[6])
            }
            if (oldAssessReport.checkbox8 == 1) {
                estimateReport.diseaseSelected.add(diseaseList[7])
            }
            if (oldAssessReport.checkbox9 == 1) {
                estimateReport.diseaseSelected.add(diseaseList[8])
            }
        }
        return data
    }

    /**
     * Rebuilds a waveform result for an existing treatment course from its file, in the same way
     * as saveCureResultData, and returns it at once.
     */
    fun initdata(filepath: String, fileName: String, course: TreatDetail.Course) : RecordResult {
        val data = RecordResult()
        val context = App.context
        var waveFile: GuideFileUtil.GuideFile
        val wave = File(filepath)
        // When the file is missing, the returned result has no id or emg data, and that empty
        // result is still saved.
        if (wave.exists()) {
            val fis = FileInputStream(wave)
            waveFile = guideUtil.readFile(fis)
            fis.close()
            data.id = Util.getUUID()
            val emg = EmgData()
            emg.axisYmaxA = waveFile.maxEmgY
            (emg.emgA as MutableList<Float>).addAll(waveFile.wave.map { it.toFloat() })
            var lastThreshold: GuideFileUtil.ThresholdInfo? = null
            waveFile.thresholdInfos?.forEach {
                emg.trPowerA.add(
                    StimulateInfo(it.beginTime, it.endTime, it.triggerValue.toFloat(), 0f, 0f, 0f, 0f, 0f, 0f, "TSWave")
                )
                if (lastThreshold == null) {
                    if (it.endTime >= 0) {
                        for (i in 0..it.endTime) {
                            (emg.thresholdA as MutableList<Float>).add(0f)
                        }
                    }
                } else {
                    if (lastThreshold!!.endTime <= it.endTime) {
                        for (i in lastThreshold!!.endTime..it.endTime) {
                            if (lastThreshold != null) {
                                (emg.thresholdA as MutableList<Float>).add(lastThreshold!!.triggerValue.toFloat())
                            }
                        }
                    }
                }
                lastThreshold = it
            }
            (emg.combineData as MutableList<List<CustomPoint<Int, Float>>>).addAll(getGuidWave(context,fileName))
            waveFile.sound?.forEach { (key, value) ->
                emg.combineSound.add(
                    Point(
                        key.toInt(),
                        value.soundType
                    )
                )
            }
            data.emgData = emg
            val hst = data.caseHst
            hst.casehstUUID = Util.getUUID()
            hst.courseGroupUUID = Util.getUUID()
            hst.courseDuration = 1200.toString()
            hst.courseName = course.courseName
            // course.courseId is already a string here, so it is copied directly into both hst and
            // review.
            hst.courseUUID = course.courseId
            hst.courseType = course.courseType.toString()
            hst.courseGroupName = course.courseName
            val review = data.caseReview
            review.caseReviewUUID = Util.getUUID()
            review.casehstUUID = data.caseHst.casehstUUID
            review.courseId = course.courseId
            review.courseTime = 1200
        }
        // The save runs in a separate IO scope, so the result is returned before it is stored. It
        // is keyed by course.order as text, not by a new orderId.
        CoroutineScope(Dispatchers.IO).launch {
            DataManager.saveWaveData(course.order.toString(), fileName, data)
        }
        return data
    }
}
