package com.welsanex.user.view

import com.welsanex.module_common.util.EncodingUtil

/**
 * Passes name to EncodingUtil.transcoding with the UTF-8 charset.
 */
fun decodeName(name: String): String {
    return EncodingUtil.transcoding(name, "UTF-8")
}
