// Stand-in for the JpegX library (com.xlu.jepgturbo, not served): decoding its JPEG bytes.
package com.xlu.jepgturbo.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

fun ByteArray.toBitmap(): Bitmap = BitmapFactory.decodeByteArray(this, 0, size)
