/*
 * Immutable record of one result: ids, string timestamps, report and data URLs, assessment.
 */
package com.fennolor.am300.data.entity

data class LastResult(
    val resultId:String,
    val orderId:String,
    val createTime:String,
    val updateTime:String,
    val reportUrl:String,
    val dataUrl:String,
    val assessResult:String
)
