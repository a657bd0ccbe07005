/*
 * Event carrying two flags, with finishActivity defaulting to false and showAll to true.
 */
package com.fennolor.am300.event

class CourseParamSetting(val finishActivity: Boolean = false,val showAll: Boolean = true) {
}
