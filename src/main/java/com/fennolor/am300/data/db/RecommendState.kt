package com.fennolor.am300.data.db

/**
 * 建议处方状态
 */
data class RecommendState(
    var uuid: String
)
