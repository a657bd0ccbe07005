/*
 * Event that tags a finished course with one of the TYPE_ codes above, using TYPE_CURE when none
 * is given.
 */
package com.fennolor.am300.event

const val TYPE_CURE = 0
const val TYPE_ESTIMATE = 1
//完成疗程初评
const val TYPE_CURE_INIT_FINISH = 2
//是否是自己调参
const val TYPE_CURE_SELF = 3
//是否是产后疗程
const val TYPE_CURE_POSTPARTUM = 4
data class CureFinishEvent(val type: Int = TYPE_CURE) {
}
