/*
 * Holds one daily check: two float muscle readings plus order, user, date, device serial and
 * upload status.
 */
package com.fennolor.am300.data.db

class DailyCheck {
    var orderId: String = ""
    var userId: String = ""
    var fastMuscle: Float = 0F
    var synthesisMuscle: Float = 0F
    var date: String = ""
    var createTime: String = ""
    var deviceSn: String = ""
    var uploadStatus: Int = 0
}
