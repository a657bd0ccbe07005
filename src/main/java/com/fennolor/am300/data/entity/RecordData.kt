/*
 * Holds one record as plain mutable fields, with no behaviour of its own. The outer class groups
 * optional sections for the patient, course history, review parameters, estimate report and
 * content, EMG series and POP-Q values, and each nested class is filled on its own. Every section
 * reference and list starts as null and every scalar starts at a default, so readers must
 * null-check sections and cannot tell a default 0 or empty string from a value that was set.
 */
package com.fennolor.am300.data.entity

class RecordData {

    var caseHst: CaseHst? = null
    var caseReview: CaseReview? = null
    var estimateReport: EstimateReport? = null
    var estimateContent: EstimateContent? = null
    var emgData: EmgData? = null
    var patientInfo: Patient? = null
    /**
     * Defaults to false, and nothing in this class reads it, so what it controls depends entirely
     * on callers.
     */
    var overwrite: Boolean = false
    var popQ: POPQ? = null
    var id = ""
    /**
     * Starts at 1 rather than 0, and no code here changes it, so any other value comes from
     * whoever builds the record.
     */
    var dataVersion: Int = 1
    var evaluateTime: String = ""
    var estimateVersion: String = ""  //评估分析表格版本

    class Patient{
        var age: Int = 0
        var patientId = ""
        var name = ""
        var patientNo = ""
        var phone = ""
        var gender = ""
        var birthday = ""
        var fertility = ""
        var deviceSn = ""
        var probeSn = ""
    }

    class CaseHst {
        var courseDuration: Int = 0
        var courseGroupType: Int = 0
        var courseIndex: Int = 0
        var courseType: Int = 0
        var finished: Int = 0
        var recommended: Boolean = false
        var casehstUUID = ""
        var courseGroupUUID = ""
        var courseGroupCode = ""
        var courseGroupName = ""
        var courseUUID = ""
        var courseName = ""
        var patientUUID = ""
        var score = ""
        var createDate = ""
        var updateTime = ""
        var prescriptionImgId = ""
        var prescriptionImgName = ""
    }

    class EmgData {
        var axisYmaxA: Float = 0f
        var axisYmaxB: Float = 0f
        /**
         * This is the only EmgData field with a non-zero default, and nothing here ties the
         * lengths of the three raw series below to one another.
         */
        var sampleRate: Float = 10.0f
        var axisYminA: Float = 0f
        var emgA: MutableList<Float>? = null
        var emgB: MutableList<Float>? = null
        var pressureC: MutableList<Float>? = null
        /**
         * Each inner mutable list is one series of Int x against Float y; the outer list is
         * read-only, so whole series cannot be added through this type.
         */
        var combineData: List<MutableList<Point<Int, Float>>>? = null
        var combineSound: MutableList<Point<Int, Int>>? = null
        var trPowerA: MutableList<Point<Int, Float>>? = null
        var trPowerB: MutableList<Point<Int, Float>>? = null
        var thresholdA: MutableList<Float>? = null
        var thresholdB: MutableList<Float>? = null
    }

    /**
     * A generic pair with mutable coordinates, used here both as Int/Float points for power and
     * combined series and as Int/Int points for sound.
     */
    class Point<X, Y>(var x: X, var y: Y)


    class CaseReview {
        var courseId: Int = 0
        var courseTime: Int = 0
        var caseReviewUUID = ""
        var casehstUUID = ""
        var courseImageId = ""
        var courseImageName = ""
        /**
         * Null and an empty list are distinct states, so code that iterates the parameters must
         * handle both.
         */
        var reviewParam: MutableList<Params>? = null
    }

    class Params {
        var channelType = ""
        var createTime = ""
        var frequency: Int = 0
        var pulseWidth: Int = 0
        var upperLimit: Float = 0f
        var lowerLimit: Float = 0f
        var workDuration: Int = 0
        var offDuration: Int = 0
        var upDuration: Float = 0f
        var downDuration: Float = 0f
        var trWave = ""
        var trPower: Int = 0
        var PMRelax: Float = 0f  //盆底肌放松
    }

    class EstimateReport {
        var estimateType: Int = 0
        var score: Float = 0f
        var abdominalParticipation: Float = 0f
        var relaxationIndex: Float = 0f
        var diseaseSelected: MutableList<String>? = null
        var suggestSelected: MutableList<String>? = null
        var diseaseManual: String = ""
        var suggestManual: String = ""
        var evaluateType: String = ""
        var department: String = ""
        var estimateDoctor: String = ""
        var applyDoctor: String = ""
        var operateDoctor: String = ""
        var auditDoctor: String = ""
        var oxford: String = ""  //oxford
    }

     class POPQ {
        /**
         * All measurements are kept as strings, so parsing, range checks and the sign conventions
         * noted below fall to whoever reads them.
         */
        var popqUUID = ""
        var oxford = "" //oxford
        var preAa = "" //向上为负，向下为正
        var preBa = "" //向上为负，向下为正
        var preC = "" //向上为负，向下为正
        var suffixAp = "" //肛上为负，肛下为正
        var suffixBp = "" //肛上为负，肛下为正
        var suffixD = ""  //肛上为负，肛下为正
        var totalTvl = "" //总阴道长度
        var perinealPb = ""                 //会阴体
        var crackGh = ""                    //裂孔
        var prePopq = ""  //括号里的数据
        /**
         * Being star-projected, elements come out as Any?, and nothing but null can be added
         * through this reference, so callers must cast.
         */
        var uterusPopq: MutableList<*>? = null
        //肛后
        var suffixPopq = ""  //括号里的数据
    }

    class EstimateContent {
        /**
         * Defaults to 1 while the other state fields start at 0.
         */
        var stepType: Int = 1
        var emgState: Int = 0
        var emgAvgValue: Float = 0f
        var evaluateScore: Float = 0f  //综合评估得分
        var emgReference = ""
        var variationState: Int = 0
        var variationValue: Float = 0f
        var variationReference = ""
        var upstate: Int = 0
        var upTime: Float = 0f
        var upReference = ""
        var downState: Int = 0
        var downTimme: Float = 0f
        var downReference = ""
        var evaluateLevel = ""
        var evaluateContent = "" //内容
    }

}
