/*
 * Wraps an optional treatment record as a list entry whose item type tells a multi-type adapter
 * which layout to use.
 */
package com.fennolor.am300.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fennolor.am300.data.db.TreatRecord
import java.io.Serializable

class EvalutionEntity(itemType: Int):MultiItemEntity,Serializable {
    companion object {
        const val TYPE_ESTIMATE = 1
        const val TYPE_TREATMENT = 2
    }

    private val type = itemType

    override val itemType: Int
        get() = type

    var contentItem: TreatRecord? = null

    /**
     * Only orderId is compared and item type is ignored. Two entries with null records are equal
     * and both hash to 0.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is EvalutionEntity){
            contentItem?.orderId == other.contentItem?.orderId
        }else
            false
    }

    override fun hashCode(): Int {
        return contentItem?.orderId?.hashCode() ?: 0
    }


}
