/*
 * Pairs a fixed question text with a selectType that can be reassigned after creation.
 */
package com.fennolor.am300.data.entity

data class EstimateQuestionItem(
    val question:String,
    var selectType:Int
)
