package com.welsanex.module_common.dialog

//弹窗按钮状态
enum class BtnType {
    //弹窗按钮没有事件
    ISNULL,

    //弹窗按钮，对应点击事件
    PositiveType,

    //弹窗按钮，对应点击事件
    NegativeType
}
