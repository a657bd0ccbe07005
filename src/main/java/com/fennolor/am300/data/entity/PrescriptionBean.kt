/*
 * Plain data holders for a prescription, shaped as a three-level tree: a PrescriptionBean carries
 * identifiers, timestamps and integer flags, plus an optional PageResult whose content lists
 * CourseGrpImg groups, each of which lists CourseImg steps. Every field is a mutable var with a
 * default, so an instance can be created empty and filled in field by field.
 */
package com.fennolor.am300.data.entity

// 处方
class PrescriptionBean {
    var groupNum: Int = 0
    /**
     * Status flags like isFinished, isOrdered and isPreseted are Ints defaulting to 0 rather than
     * Booleans, so any integer value can be stored.
     */
    var isFinished: Int = 0
    var isOrdered: Int = 0
    var isPreseted: Int = 0
    var prescriptionType: Int = 0
    var prescriptionImgId: String = ""
    var assessOrderId: String = ""
    var patientCaseId: String = ""
    var prescriptionId: String = ""
    var prescriptionName: String = ""
    var purpose: String = ""
    var prescriptionKey: String = ""
    var deviceSn: String = ""
    var createTime: String = ""
    var updateTime: String = ""
    var changeTime: String = ""
    /**
     * Null until set, so walking the groups needs a null check here and again on content.
     */
    var courseGrpImgPage: PageResult? = null

    /**
     * Holds one page of CourseGrpImg items next to its paging counts; nothing here keeps the
     * counts consistent with content.
     */
    class PageResult {
        var content: List<CourseGrpImg>? = null
        var pageNum: Int = 0
        var pageSize: Int = 0
        var totalSize: Int = 0
        var totalPages: Int = 0
    }

    // 疗程
    class CourseGrpImg {
        var courseImgList: List<CourseImg>? = null
        var courseNum: Int = 0
        var isFinished: Int = 0
        var isOrdered: Int = 0
        var isPreseted: Int = 0
        /**
         * Both lengths are stored separately and neither is computed from the other.
         */
        var lengthInSec: Int = 0
        var lengthMinute: Int = 0
        var courseGrpImgId: String = ""
        var groupImgName: String = ""
        var courseGrpId: String = ""
        /**
         * Starts at 1, whereas CourseImg.stepOrder starts at 0.
         */
        var stepOrder: Int = 1
        var orderId: String = ""
        var createTime: String = ""
        var updateTime: String = ""
    }

    // 疗程 下每步
    class CourseImg {
        /**
         * Fields come in parallel sets prefixed a and b, kept beside a separate channel string.
         */
        var aTh: Int = 0
        var aZoom: Int = 0
        var bTh: Int = 0
        var bZoom: Int = 0
        var courseUnitLength: Int = 0
        var dataCount: Int = 0
        var functionTypeStyle: Int = 0
        var functionTypeValue: Int = 0
        var isFinished: Int = 0
        var isPreseted: Int = 0
        var isRelax: Int = 0
        var lenthInSec: Int = 0
        var ltlEndEmg: Int = 0
        var ltlStratEmg: Int = 0
        var muscleType: Int = 0
        var muscleTypeId: Int = 0
        var orderNum: Int = 0
        var pauseTime: Int = 0
        var stepOrder: Int = 0
        var utlEndEmg: Int = 0
        var utlStratEmg: Int = 0
        var courseImgId: String = ""
        var courseImageName: String = ""
        var courseId: String = ""
        var nameZh: String = ""
        var nameAd: String = ""
        var nameEn: String = ""
        var createTime: String = ""
        var updateTime: String = ""
        var unitParmImageId: String = ""
        var unitParmId: String = ""
        var unitParmName: String = ""
        /**
         * These settings are held as strings, so callers must parse them before numeric use.
         */
        var afrequency: String = ""
        var apulseWidth: String = ""
        var aupTime: String = ""
        var adownTime: String = ""
        var atrWave: String = ""
        var atrPower: String = ""
        var aoffTime: String = ""
        var aworkTime: String = ""
        var bfrequency: String = ""
        var bpulseWidth: String = ""
        var bupTime: String = ""
        var bdownTime: String = ""
        var btrWave: String = ""
        var btrPower: String = ""
        var boffTime: String = ""
        var bworkTime: String = ""
        var channel: String = ""
        var courseUnitImageId: String = ""
        var courseUnitId: String = ""
        var courseUnitName: String = ""
        /**
         * Raw JSON text kept as one string; this class does no parsing.
         */
        var binDataJson: String = ""
    }
}
