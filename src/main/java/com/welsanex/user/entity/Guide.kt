package com.welsanex.user.entity

/**
 * 引导类
 */
data class Guide(
    val guideImageId: Int,
    val guideTextId: Int,
    val guideMsgId: Int
)
