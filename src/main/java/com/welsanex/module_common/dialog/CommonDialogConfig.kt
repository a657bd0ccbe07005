/*
 * Holds the settings for a common dialog (button type, tag, title, tip resource values, button
 * texts and resource ids, and several behaviour flags) and carries them through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must stay in step, because the reader consumes values
 * in exactly the order the writer emits them. Adding, removing or reordering a property needs the
 * same change in both places.
 */
package com.welsanex.module_common.dialog

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class CommonDialogConfig(
    var isBtnType: BtnType? = BtnType.ISNULL,
    var mTag: String = "",
    var mTitle: CharSequence = "",
    var mTipsImg: Int = -1,
    var mTips: Int = -1,
    var mTipsGravity: Int = -1,
    var mPositiveText: CharSequence = "",
    var mPositiveBtnTextID: Int = -1,
    var mNegativeText: CharSequence = "",
    var mNegativeBtnTextID: Int = -1,
    var mSingleBtn: Boolean = false,
    var mPositiveRes: Int = -1,
    var mAllowPositiveDismiss: Boolean = false,
    var mNegativeRes: Int = -1,
    var mCancel: Int = -1,
    var mCancelable: Boolean = true,
    var mFullScreen: Boolean = false

): Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag int marks whether the nullable button type follows
        if (isBtnType==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its name and read back with valueOf, so renaming a constant
            // makes older parcels fail to read.
            parcel.writeString(isBtnType!!.name)
        }
        parcel.writeString(mTag)
        // TextUtils keeps any spans on the CharSequence, which CHAR_SEQUENCE_CREATOR restores on
        // reading.
        TextUtils.writeToParcel(mTitle, parcel, flags)
        parcel.writeInt(mTipsImg)
        parcel.writeInt(mTips)
        parcel.writeInt(mTipsGravity)
        TextUtils.writeToParcel(mPositiveText, parcel, flags)
        parcel.writeInt(mPositiveBtnTextID)
        TextUtils.writeToParcel(mNegativeText, parcel, flags)
        parcel.writeInt(mNegativeBtnTextID)
        // Booleans travel as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (mSingleBtn) 1 else 0)
        parcel.writeInt(mPositiveRes)
        parcel.writeInt(if (mAllowPositiveDismiss) 1 else 0)
        parcel.writeInt(mNegativeRes)
        parcel.writeInt(mCancel)
        parcel.writeInt(if (mCancelable) 1 else 0)
        parcel.writeInt(if (mFullScreen) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonDialogConfig> = object : Parcelable.Creator<CommonDialogConfig> {
            override fun createFromParcel(parcel: Parcel): CommonDialogConfig {
                // Kotlin evaluates arguments left to right, so each read fills the constructor
                // parameter in declaration order, matching the write order.
                val _parcel = CommonDialogConfig(
                    if (parcel.readInt() == 0) null else BtnType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)!!,
                    parcel.readInt(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
                return _parcel
            }

            // Gives the framework an array of the requested size with every slot null, ready to be
            // filled.
            override fun newArray(size: Int): Array<CommonDialogConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
