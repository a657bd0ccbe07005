/*
 * Holds one page of treatment records: paging counters plus a content list in which each record
 * carries its order, prescription, total time, score and finish time.
 */
package com.fennolor.am300a.data

class TreatResultBean {
    var pageNum: Int = 0
    var pageSize: Int = 0
    var totalSize: Int = 0
    var totalPages: Int = 0
    var content: List<TreatRecord> = ArrayList()

    class TreatRecord {
        var prescriptionName: String = ""
        var totalTime: Int = 0
        var finishedTime: String = ""
        var orderId = ""
        var recordId = ""
        var moduleName = ""
        var sort = 0
        var score = 0F
        var courseGroupName = ""
    }
}
