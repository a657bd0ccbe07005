package com.fennolor.am300.ui.home.bean

class Postpartum {
    /**
     * Fields default to empty strings, never null.
     */
    var pic: String = "" //图片路径
    var model: String = "" //八个区域文本
    var pos: String = ""  //摆放图片文本
}
