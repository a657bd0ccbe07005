/*
 * Holds one page of notice reminder records with paging counts, and content stays null until
 * assigned, each Item carrying send content and timestamps.
 */
package com.welsanex.user.entity

class NoticeSettingRemind {
    var total = 0
    var pageNum = 1
    var pageSize = 10
    var totalPages = 1
    var totalSize = ""
    var content: List<Item>? = null

    class Item {
        var organizeId = ""
        var departmentsId = ""
        var sendContent = ""
        var createTime = ""
        var updateTime = ""
    }
}
