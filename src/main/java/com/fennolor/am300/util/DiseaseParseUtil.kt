/*
 * Parses an &-separated list of key:value entries into a map.
 */
package com.fennolor.am300.util

import android.text.TextUtils

class DiseaseParseUtil {

    companion object {

        fun patientDiseaseParse(patientDisease: String): Map<String, String> {
            val diseases = patientDisease.split("&")
            val result: MutableMap<String, String> = mutableMapOf()
            diseases.forEach {
                if ((!TextUtils.isEmpty(it))) {
                    // Entries without a colon are skipped; for "a:1:2" only "1" is kept, and a
                    // repeated key keeps its last value.
                    val disease = it.split(":")
                    if (disease.size > 1) {
                        result[disease[0]] = disease[1]
                    }
                }
            }
            return result
        }
    }
}
