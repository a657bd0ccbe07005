/*
 * Gathers preference key names and a helper that builds a Preference delegate for one key and a
 * typed default.
 */
package com.fennolor.am300.util

import android.content.Context

object DelegateSharedPre {


    const val isFirstGuide="isFirstGuide"
    const val isFirstQuestion="isFirstQuestion"//答题引导是否首次打开
    const val accountStr="accountStr"
    const val passwordStr="passwordStr"
    const val isSpeechBool="isSpeechBool"
    const val loginWay="loginWay"
    const val userId="userId"

    fun <T> preference(context: Context, name: String, default: T) =
            Preference(context, name, default)
}
