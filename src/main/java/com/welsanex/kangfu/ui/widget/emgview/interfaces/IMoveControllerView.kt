/*
 * Declares three integer-returning queries, each a point count or position, that implementers must
 * answer.
 */
package com.welsanex.kangfu.ui.widget.emgview.interfaces

interface IMoveControllerView {
    //一屏内所有包的数据点
    fun acquireTotalPointOfOneScreen(): Int
    //结束点
    fun acquireEndLimitPoint(): Int
    //绘图起始点
    fun acquireCourseTimePoint(): Int
}
