package com.fennolor.am300.util

import android.content.Context
import java.io.File

object SdLocal {
    /** A ".dat" file of that name in the app's log folder (AM300/log, as LogUtil's logs). */
    @JvmStatic
    fun getTempDatPath(context: Context, name: String): String =
        File(context.getExternalFilesDir("") ?: context.filesDir, "AM300/log/$name.dat").path
}
