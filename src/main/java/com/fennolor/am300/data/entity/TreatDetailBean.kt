/*
 * A plain mutable holder for one treatment order: its times, prescription and group names,
 * evaluation and total time. It also holds a list of Course entries. Strings default to empty text
 * and numbers to zero, except sort, which defaults to one.
 */
package com.fennolor.am300.data.entity

class TreatDetailBean {
    var orderId: String = ""                  //订单id
    var createTime: String = ""                  //创建时间
    var finishedTime: String = ""               //订单完成时间
    var courseGroupId: String = ""            //处方id
    var courseGroupName: String = ""         //处方名
    var moduleName: String = ""                 //组名
    var sort: Int = 1
    var doctorEvaluation: String = ""        //治疗后评估
    var prescriptionName: String = ""
    var totalTime: Int = 0               //总时间
    var courseList: List<Course>? = arrayListOf()
    /**
     * One course in the order, with its type, id, position, duration, file, version and score.
     */
    class Course {
        var courseType: Int = 0
        var courseId: String = ""
        var courseName: String = ""
        var order: Int = 0                                  //序号
        var time: Int = 0                                   //训练时长
        var fileName: String = ""              //文件名
        var fileData: String = ""
        var version: String = ""               //版本
        var score: Float = 0f                                //分数
    }
}
