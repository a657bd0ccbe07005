/*
 * Immutable record of one finished order: its timing, course group and course, plus file and
 * report payloads with their versions. Most fields are nullable, while totalTime and courseType
 * default to 0.
 */
package com.fennolor.am300.ui.home.bean

data class ReportDetail(
        val orderId: String?,
        val createTime: String?,
        val finishedTime: String?,
        val courseGroupId: String?,
        val courseGroupName: String?,
        val totalTime: Int = 0,
        val courseId: String?,
        val courseName: String?,
        val time: Int?,
        val courseType: Int? = 0,
        val fileName: String?,
        val fileData: String?,
        val fileversion: String?,
        val reportName: String?,
        val reportData: String?,
        val reportVersion: String?,
        val arithmeticVersion: String?
)
