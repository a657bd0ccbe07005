/*
 * Models a mutable chat message, plain text or a course entry, whose equality depends on type:
 * both compare sender and time, then text adds msg and course adds orderId.
 */
package com.welsanex.user.entity

class ChatMsg {
    var isSender = false
    var type = 0//0 text 1 课程或则课程组
    var msg: String = ""
    var time: String = ""
    var prescriptionName: String = ""
    var courseGroupName: String = ""
    var finishedTime: String = ""
    var orderId: String = ""
    var recordId: String = ""

    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_COURSE = 1
    }

    /**
     * Text messages match on sender, text and time; course messages on sender, time and orderId.
     * Messages of different types never match.
     */
    override fun equals(other: Any?): Boolean {
        // Type is checked first so each branch compares like with like.
        return if (other is ChatMsg && type == other.type)
            when (type) {
                TYPE_TEXT ->
                    isSender == other.isSender && msg == other.msg && time == other.time
                TYPE_COURSE ->
                    isSender == other.isSender && time == other.time && orderId == other.orderId
                else -> false
            }
        else false
    }

    /**
     * Mixes in only the fields equals compares for this type, so equal messages hash alike; two
     * text messages differing only in orderId get the same hash.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + isSender.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + when (type) {
            TYPE_TEXT -> msg.hashCode()
            TYPE_COURSE -> orderId.hashCode()
            else -> 0
        }
        return result
    }
}
