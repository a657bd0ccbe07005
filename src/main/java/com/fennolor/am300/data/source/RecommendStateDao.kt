/*
 * Inserts a RecommendState and looks one up by uuid, with a nullable result.
 */
package com.fennolor.am300.data.source

import com.fennolor.am300.data.db.RecommendState

interface RecommendStateDao {
    fun insert(list: RecommendState)

    fun queryRecommendState(uuid: String): RecommendState?
}
