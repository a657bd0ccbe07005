package com.welsanex.module_common.util

import java.io.File

object FileUtil {

    fun isFileExists(path: String): Boolean = File(path).isFile

    fun delFile(path: String) {
        File(path).delete()
    }

    /** The file's text, or "" when it is absent or unreadable. */
    fun readFile(path: String): String = runCatching { File(path).readText() }.getOrDefault("")

    /** Writes text to the file, replacing it, and makes its folders. */
    fun exportFile(file: File, text: String) {
        file.parentFile?.mkdirs()
        file.writeText(text)
    }

    fun exportFile(dir: String, name: String, text: String) = exportFile(File(dir, name), text)
}
