/*
 * Holds one message entry; its text fields are nullable but start empty, isHistory starts false
 * and total starts at zero.
 */
package com.welsanex.user.entity

class LeaveWordItem {
    var organizeId: String? = ""
    var organizeName: String? = ""
    var leaveWordTime: String? = ""
    var leaveWordContent: String? = ""
    var isHistory: Boolean = false
    var total: Int =0

}
