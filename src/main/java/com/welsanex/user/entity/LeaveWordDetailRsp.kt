/*
 * Holds one page of records; content may be null, and all paging counts start at zero.
 */
package com.welsanex.user.entity

class LeaveWordDetailRsp {
    var content : List<LeaveWordDetail>? = null
    var pageNum : Int = 0
    var pageSize : Int = 0
    var totalPages : Int = 0
    var totalSize : Int = 0

    /**
     * Every field defaults to an empty string, so a missing value reads as "" rather than null.
     */
    class LeaveWordDetail{
        var leaveWordContent = ""
        var leaveWordTime = ""
        var sponsor = ""
        var prescriptionName = ""
        var courseGroupName = ""
        var finishedTime = ""
        var orderId = ""
        var recordId = ""
    }
}
