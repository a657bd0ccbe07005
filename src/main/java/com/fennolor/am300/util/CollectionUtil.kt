/*
 * Filters src down to the elements absent from dest, keeping src order and duplicates.
 */
package com.fennolor.am300.util

object CollectionUtil {

    fun <T> removeRepeatList(dest: List<T>, src: List<T>): MutableList<T> {
        val result = mutableListOf<T>()
        src.forEach {
            // contains compares with equals and scans dest once per src element.
            if (!dest.contains(it)) {
                result.add(it)
            }
        }
        return result
    }
}
