/*
 * Holds a result record for a user and order, with report and data locations kept as strings.
 */
package com.fennolor.am300.data.db

class LastResult {
    var resultId: String = ""
    var userId: String = ""
    var orderId: String = ""
    var createTime: String = ""
    var updateTime: String = ""
    var reportUrl: String = ""
    var dataUrl: String = ""
    var assessResult: String = ""

}
