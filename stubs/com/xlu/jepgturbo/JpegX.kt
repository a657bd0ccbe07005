// Stand-in for the JpegX library (com.xlu.jepgturbo, libjpeg-turbo JPEG compression; not served):
// only what MineFragment calls. The JPEG is made by android.graphics.Bitmap.compress.
package com.xlu.jepgturbo

import android.graphics.Bitmap
import com.xlu.jepgturbo.entitys.OutputFormat
import java.io.ByteArrayOutputStream

object JpegX {
    /** The library loads its native encoder here; Bitmap.compress needs nothing loaded. */
    fun init() {}

    fun params(bitmap: Bitmap, outputFormat: OutputFormat) = Params(bitmap, outputFormat)

    class Params(private val bitmap: Bitmap, private val outputFormat: OutputFormat) {
        /** Compresses to JPEG bytes (OutputFormat.Byte), reporting to the callbacks on this thread. */
        fun compress(
            needRecycle: Boolean,
            onStart: () -> Unit,
            onSuccess: (ByteArray) -> Unit,
            onFail: (Throwable) -> Unit
        ) {
            onStart()
            val bytes = try {
                ByteArrayOutputStream().use { out ->
                    check(bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) { "JPEG compression failed" }
                    out.toByteArray()
                }
            } catch (e: Exception) {
                onFail(e)
                return
            } finally {
                if (needRecycle) bitmap.recycle()
            }
            onSuccess(bytes)
        }
    }
}
