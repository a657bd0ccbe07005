/*
 * Builds chart data (waveform point lists, threshold info and sound cues) from a prescription, a
 * course or a bundled evaluation course, and converts between chart point types and
 * review-parameter lists. Each cure or evaluation call first runs reset, then places graph units
 * along a timeline scaled by 10 per second through countData, which appends to the shared
 * singleton lists. The returned Triple holds those same list objects, so the next build call
 * empties and refills what an earlier caller received.
 */
package com.fennolor.am300.ui.home.bean

import android.graphics.Point
import com.fennolor.am300.data.db.Course
import com.fennolor.am300.data.db.CourseImage
import com.fennolor.am300.data.entity.EvaluationCourse
import com.fennolor.am300.data.entity.JsonRoot
import com.fennolor.am300.data.entity.UnitLine
import com.google.gson.reflect.TypeToken
import com.lib.common.BaseApplication
import com.lib.common.util.JsonUtil

object EmgViewUtil {

    /**
     * Previous unit seen by addTransSound, used to detect a muscle-type change; reset clears it.
     */
    private var lastGraphUnit: GraphUnit? =null
    /**
     * Filled from the asset by getEvaluationCourse and cleared by reset, so it holds only the
     * latest read.
     */
    private var courseList = mutableListOf<EvaluationCourse>()
    private var unitList = mutableListOf<UnitLine>()
    /**
     * One point list per placed unit, in timeline order.
     */
    private val combineList = mutableListOf<List<UnitPoint>>()
    private val soundUnits = mutableListOf<SoundUnit>()
    private val thresholdUnits = mutableListOf<ThresholdUnit>()

    /**
     * 处方数据绘制波形图，首个单元前留半个暂停时长
     */
    fun cure(itemEntity: CourseImage):Triple<MutableList<ThresholdUnit>,MutableList<List<UnitPoint>>,MutableList<SoundUnit>>{
        // The lists are shared and returned as-is, so they must be cleared before building.
        reset()

        val json = itemEntity.binDataJson
        val graph = JsonUtil.fromJson<GraphUnit>(json, object : TypeToken<GraphUnit>() {}.type)

        // Example: lengthMinute 10 gives 6000; duration 5 gives realTime 50; pauseTime 3 gives
        // pause 30 and halfPause 15.
        val maxLength =itemEntity.lengthMinute*60*10
        val realTime = graph!!.duration*10
        val pause = itemEntity.pauseTime*10
        // Integer halving drops an odd remainder, e.g. 31 becomes 15.
        val halfPause = pause shr 1
        var sum=0f
        if (halfPause>0){
            sum += halfPause
        }
        val constUnitLength = realTime + pause

        // The flag decides which sound set soundUnit returns for each unit.
        val isEMGS = itemEntity.functionTypeValue != 14

        // With the example values, sum starts at 15, so the first unit is placed at 45 and the
        // next at 125; each pass is allowed only while sum + 80 stays within 6000.
        while (sum + constUnitLength <= maxLength){
            sum +=pause
            countData(isEMGS,itemEntity.muscleType,graph,sum)
            sum +=realTime
        }


        return Triple(thresholdUnits,combineList,soundUnits)
    }
    /**
     *疗程数据绘制波形图
     */
    fun cure(itemEntity: Course):Triple<MutableList<ThresholdUnit>,MutableList<List<UnitPoint>>,MutableList<SoundUnit>>{
        reset()

        val json = itemEntity.binDataJson
        val graph = JsonUtil.fromJson<GraphUnit>(json, object : TypeToken<GraphUnit>() {}.type)

        val maxLength =itemEntity.lengthMinute*60*10
        val realTime = graph!!.duration*10
        val pause = itemEntity.pauseTime*10
        val halfPause = pause shr 1
        var sum=0f
        val constUnitLength = realTime + pause

        val isEMGS = itemEntity.functionTypeValue != 14

        // Unlike the prescription variant, the first unit goes straight at halfPause with no full
        // pause before it, e.g. at 15. The loop then places the next unit at 95.
        if (halfPause>0){
            sum += halfPause
            // This first placement is not checked against maxLength.
            countData(isEMGS, itemEntity.muscleType, graph, sum)
            sum += realTime
        }
        while (sum + constUnitLength <= maxLength){
            sum +=pause
            countData(isEMGS, itemEntity.muscleType, graph, sum)
            sum +=realTime
        }


        return Triple(thresholdUnits,combineList,soundUnits)
    }
    /**
     * endState -1 builds the whole course without transition cues. Values 98, 99 and 100 keep only
     * a slice of CosLine. Any other value builds all lines, and every value except -1 adds
     * transition cues. An unknown itemId yields empty lists.
     */
    fun evaluation(itemId:Int,endState:Int=-1):Triple<MutableList<ThresholdUnit>,MutableList<List<UnitPoint>>,MutableList<SoundUnit>>{
        reset()

        if(endState == -1){
            // 评估疗程
            getEvaluationCourse(itemId)?.let {
                buildEvaluation(it) };
        }else {
            getEvaluationCourse(itemId)?.let {
                // Returning from let skips building, so the empty cleared lists are returned.
                if (it.CosLine.isEmpty()) return@let
                when(endState){
                    98 -> {
                        // Takes indices 1 to 10; subList throws if CosLine has fewer than 11
                        // entries.
                        val lines = it.CosLine.subList(1,11);
                        it.CosLine = lines;
                        // A pause of 5 makes buildEvaluation start the first unit at 50 instead of
                        // at 0.
                        it.CosLine!![0].pauseTime = 5;
                    }
                    99 -> {
                        val lines = it.CosLine.subList(12 , 22);
                        it.CosLine = lines;
                        it.CosLine!![0].pauseTime = 5;
                    }
                    100 -> {
                        val lines  = it.CosLine.subList(23,25);
                        it.CosLine = lines;
                        it.CosLine!![0].pauseTime = 5;
                    }
                }
                buildEvaluation(it,true) };
        }

        return Triple(thresholdUnits,combineList,soundUnits)
    }

    /**
     * Lines with pauseTime above 0 only advance sum by pauseTime*10. Other lines place their unit
     * at sum and then advance by duration*10. Example: pause 5 then a unit of duration 8 puts the
     * unit at 50 and leaves sum at 130.
     */
    private fun buildEvaluation(it: EvaluationCourse,needTrans:Boolean=false) {
        var sum = 0f
        it.CosLine?.forEach { line ->
            if (line.pauseTime>0){
                sum += line.pauseTime*10
                return@forEach
            }

            val binDataJson = line.binDataJson
            if(needTrans) {
                addTransSound(sum, binDataJson)
            }

            countData(true,binDataJson.muscleType,binDataJson,sum)
            sum += binDataJson.duration*10
        }

    }



    /**
     * Reads and parses the asset on every call, looks up the course by CourseID, then attaches
     * each line's matching unit data by unitId, copying the unit's MuscleType onto it. Lines with
     * no match keep their existing binDataJson.
     */
    private fun getEvaluationCourse(itemId: Int): EvaluationCourse? {
        val inputStream = BaseApplication.getInstance().assets.open("source/EvaluationCourse.json");
        val data =
            JsonUtil.fromJson<JsonRoot<EvaluationCourse>>(inputStream, object : TypeToken<JsonRoot<EvaluationCourse>>() {}.type);

        data?.let {
            courseList.addAll(it.create);
            unitList.addAll(it.unit);
        }
        val result = courseList.find { it.CourseID==itemId  };
        result?.let {
            it.CosLine?.forEach {linE->
                val unit = unitList.find { unitE ->
                    unitE.unitId == linE.unitId;
                }
                unit?.let {
                    val data = unit.binDataJson;
                    if (data != null) {
                        data.muscleType = unit.MuscleType;
                        linE.binDataJson = data;
                    }
                }
            }
        }

        return result;
    }

    /**
     * The cue is placed 49 before the unit start, e.g. start 130 gives 81. A unit at 0 gets
     * estimatePre at 1 instead. Types outside 1 to 4 add nothing.
     */
    private fun addTransSound(startTimeLength: Float, graphUnit:GraphUnit) {
        val lastUnit = lastGraphUnit;
        // Updated before the early returns, so a type-0 unit breaks a run: type 1, type 0, type 1
        // cues the second type 1.
        lastGraphUnit = graphUnit;
        if(graphUnit.muscleType==0 ){
            return;
        }

        // 类型和上次一样的情况
        if(lastUnit!=null && graphUnit.muscleType == lastUnit.muscleType ){
            return;
        }

        if(startTimeLength == 0f){
            soundUnits.add(SoundUnit(1f,SoundSource.estimatePre))
            return
        }

        val thinkLength = startTimeLength - 49
        when(graphUnit.muscleType){
            1->{
                soundUnits.add(SoundUnit(thinkLength, SoundSource.transFast))
            }
            2->{
                soundUnits.add(SoundUnit(thinkLength, SoundSource.transSlow))
            }
            3->{
                soundUnits.add(SoundUnit(thinkLength, SoundSource.transComposite))
            }
            4->{
                soundUnits.add(SoundUnit(thinkLength, SoundSource.transBeforeBase))
            }
        }
    }

    /**
     * Writes muscleType onto the caller's unit, so the shared graph object is changed. It then
     * works on a copy offset by totalLength through combine, and records its points, sounds and
     * threshold info tagged with muscleType.
     */
    private fun countData(isEMGS: Boolean, muscleType:Int,unit: GraphUnit, totalLength: Float) {
        unit.muscleType = muscleType;
        val graphUnit = GraphUnit(unit);
        graphUnit.combine(totalLength);
        val sounds = graphUnit.soundUnit(isEMGS)
        sounds.forEach {
            // Sounds at x 0 or below are dropped.
            if(it.x>0f){
                soundUnits.add(it)
            }
        }
        combineList.add(graphUnit.all);

        val thresholdUnit = graphUnit.thresholdInfo(false)
        thresholdUnit.courseType = muscleType
        thresholdUnits.add(thresholdUnit)
    }

    private fun reset() {
        courseList.clear();
        unitList.clear();
        thresholdUnits.clear();
        combineList.clear();
        soundUnits.clear();
        lastGraphUnit = null;
    }

    /**
     * Converts Int x to Float, keeping one output line per input line in order.
     */
    fun pointToGuiData(lineData: List<MutableList<CustomPoint<Int, Float>>>): MutableList<MutableList<UnitPoint>> {
        val result = mutableListOf<MutableList<UnitPoint>>()
        lineData.forEach {
            val lineResult = mutableListOf<UnitPoint>()
            it.forEach { itE ->
                lineResult.add(UnitPoint(itE.x.toFloat(),itE.y))
            }
            result.add(lineResult)
        }
        return result
    }
    /**
     * toInt truncates, e.g. 12.9 becomes 12, so converting there and back loses fractions.
     */
    fun guiDataToPoint(lineData:  List<List<UnitPoint>>): MutableList<MutableList<CustomPoint<Int, Float>>> {
        val result = mutableListOf<MutableList<CustomPoint<Int, Float>>>()
        lineData.forEach {
            val lineResult = mutableListOf<CustomPoint<Int, Float>>()
            it.forEach { itE ->
                lineResult.add(CustomPoint(itE.xValue.toInt(),itE.yValue))
            }
            result.add(lineResult)
        }
        return result
    }
    fun soundDataToPoint(soundData : List<SoundUnit>): MutableList<Point> {
        val soundTypePoint = mutableListOf<Point>()
        soundData.forEach {
            // x is truncated to an int and y carries the sound type, not a screen position.
            soundTypePoint.add(Point(it.x.toInt(),it.type))
        }
        return soundTypePoint
    }

    /**
     * The first entry is labelled A and every later entry B, all with the same trPower. A null
     * entity or list yields an empty list.
     */
    fun courseImageParamToParams(itemEntity: CourseImage?, trPower: Int=0): MutableList<ReviewParam> {
        val params = mutableListOf<ReviewParam>()
        itemEntity?.unitParmList?.forEachIndexed { i, unitParm ->
            val channel = if (i == 0) {
                "A"
            } else {
                "B"
            }
            val param = ReviewParam();
            param.channelType = channel;
            param.createTime= itemEntity.unitParmCreateTime;
            param.trPower = trPower.toString();
            param.frequency = unitParm.frequency;
            param.pulseWidth = unitParm.fulseWidth;
            param.upDuration = unitParm.upTime;
            param.downDuration = unitParm.downTime;
            param.workDuration = unitParm.workTime;
            param.offDuration = unitParm.offTime;
            param.trWave = unitParm.trWave;
            params.add(param);
        }
        return params;
    }
    fun courseParamToParams(itemEntity: Course?, trPowerA:Int=0, trPowerB:Int=0): MutableList<ReviewParam> {
        val params = mutableListOf<ReviewParam>()
        var trPower = 0;
        itemEntity?.unitParmList?.forEach {
            // Each entry's power comes from its own channel; any channel other than A or B gets 0.
            trPower = when (it.channel) {
                        "A" -> {
                            trPowerA
                        }
                        "B" -> {
                            trPowerB
                        }
                        else -> {
                            0
                    }
            }
            val param = ReviewParam();
            param.channelType = it.channel;
            param.createTime= itemEntity.unitParmCreateTime;
            param.trPower = trPower.toString();
            param.frequency = it.frequency;
            param.pulseWidth = it.fulseWidth;
            param.upDuration = it.upTime;
            param.downDuration = it.downTime;
            param.workDuration = it.workTime;
            param.offDuration = it.offTime;
            param.trWave = it.trWave;
            params.add(param);
        }
        return params;
    }
}
