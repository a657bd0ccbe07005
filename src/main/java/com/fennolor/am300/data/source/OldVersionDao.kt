/*
 * Reads OldAssessReport and OldRecommendCure lists without a user id, and deletes either kind by
 * integer primary id. A separate query returns recommend cures.
 */
package com.fennolor.am300.data.source

import com.fennolor.am300.data.entity.OldAssessReport
import com.fennolor.am300.data.entity.OldRecommendCure

interface OldVersionDao {
    fun getOldAssessReport(): MutableList<OldAssessReport>?

    fun getOldRecommendCure(): MutableList<OldRecommendCure>?

    fun deleteOldAssessReport(primaryID:Int)

    fun deleteOldRecommendCure(primaryID:Int)

    fun getFinishRecommendCure():MutableList<OldRecommendCure>?
}
