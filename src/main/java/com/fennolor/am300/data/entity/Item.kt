/*
 * Holds one question with its answer options, the score for each option and its selection state,
 * and carries it between Android components as a Parcel. writeToParcel and createFromParcel must
 * handle the fields in the same order, or every field after the first mismatch is misread.
 */
package com.fennolor.am300.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Item(

    var index: Int? = 0,//索引

    var title: String? = null,//问题

    var type: Int = 0,//类型0、单选按钮 1、多选 2.输入

    var selection: MutableList<String> = mutableListOf(),//答案 类型1的选项列表

    var scores:MutableList<Int> =mutableListOf(),//答案对应的分

    var ischeck:Int = -1 //是否选择，默认都不选择是-1
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null index is written as a single 0, otherwise as 1 followed by the value
        val index = this.index
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeStringList(selection)
        // The count goes first so the reader knows how many ints follow; scores of [3, 5] are
        // written as 2, 3, 5.
        parcel.writeInt(scores.size)
        scores.forEach{
            parcel.writeInt(it)
        }
        parcel.writeInt(ischeck)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            // Kotlin evaluates these arguments from left to right, so each read lines up with its
            // matching write.
            return Item(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readInt().let { size ->
                    ArrayList<Int>(size).apply {
                        repeat(size){
                            add(parcel.readInt())
                        }
                    }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = Creator()
    }
}
