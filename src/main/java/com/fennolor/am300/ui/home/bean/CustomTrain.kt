/*
 * Immutable title, tips text and two integer codes, passable through a Parcel or Java
 * serialization.
 */
package com.fennolor.am300.ui.home.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class CustomTrain(
    val title: String,
    val tips: String,
    val functionTypeID: Int,
    val type: Int
) : Parcelable, Serializable
