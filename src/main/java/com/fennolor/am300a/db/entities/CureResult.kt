/*
 * Holds a treatment result's identifiers, timing, score and file metadata, with an optional list
 * of CourseImage records. The nested CureReview class holds one cloud training file's course and
 * patient data, and it refers to course images in two ways: by UUID strings and by full
 * CourseImage objects.
 */
package com.fennolor.am300a.db.entities

class CureResult {
    var order: Int = 0
    var orderId: String = ""
    var createTime: String = ""
    var updateTime: String = ""
    var courseTime: Int = 0
    var courseType: Int = 0
    var score: Float = 0f
    var deviceSn: String = ""
    var courseGroupId: String = ""
    var courseGroupName: String = ""
    var moduleName: String = ""
    var courseId: String = ""
    var courseName: String = ""
    var fileName: String = ""
    var fileData: String = ""
    var fileVersion: String = ""

    /**
     * Null, not an empty list, when no course images have been set.
     */
    var content: List<CourseImage>? = null

    /**
     * 云康复训练文件数据
     */
    class CureReview {
        var cureReviewUUID: String = ""
        var uploadStatus: Int = 0

        /**
         * 通道A输出刺激
         */
        var Stimulus_A: Int? = 0

        /**
         * 通道B输出刺激
         */
        var Stimulus_B: Int? = 0

        /**
         * 本疗程的病人信息
         */
        var patientUUID: String = ""

        /**
         * 主机信息
         */
        var DevInfo: String = ""

        /**
         * 建立时间
         */
        var CreateDate: String = ""

        /**
         * 更新时间
         */
        var UpdateTime: String? = ""

        /**
         * 疗程总时长
         */
        var CourseTotalLength: Int = 0
        var CourseType: String? = ""

        /**
         * 疗程名称
         */
        var CourseName: String? = ""

        /**
         * 该疗程下所有疗程画面图片UUID列表
         */
        var CourseImageUUIDList: List<String> = emptyList()
        /**
         * Kept apart from CourseImageUUIDList, and nothing here keeps the two lists the same
         * length or in the same order.
         */
        var courseImgList: List<CourseImage>? = null
    }
}
