package com.welsanex.kangfu.util

import java.io.File

object FileUtil {
    /** Writes the text to the file, making its folders; an existing file is replaced. */
    fun exportFile(file: File, text: String) {
        file.parentFile?.mkdirs()
        file.writeText(text)
    }

    fun exportFile(path: String, text: String) = exportFile(File(path), text)

    /** The file's text, or "" when there is no such file. */
    fun readFile(path: String): String = File(path).takeIf { it.isFile }?.readText() ?: ""
}
