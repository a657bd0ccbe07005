package com.welsanex.module_common.util

import java.nio.charset.Charset

object EncodingUtil {
    /**
     * Text whose bytes in charset were read as ISO-8859-1 (as a WeChat nickname may arrive), read
     * again in charset. Text that isn't such, or whose bytes aren't valid in charset, is returned as is.
     */
    fun transcoding(str: String, charset: String): String {
        if (!Charsets.ISO_8859_1.newEncoder().canEncode(str)) return str
        val decoded = String(str.toByteArray(Charsets.ISO_8859_1), Charset.forName(charset))
        return if (decoded.contains('\uFFFD')) str else decoded
    }
}
