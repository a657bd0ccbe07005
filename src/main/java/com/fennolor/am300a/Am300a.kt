package com.fennolor.am300a

import com.welsanex.am300a.R

/** Serialises saving a finished cure against tearing its handler down. */
val lock = Any()

/** Y-axis / threshold upper limits (µV) offered by the trigger settings; the first is automatic. */
val UPPER_LIMIT_LIST: MutableList<String> by lazy {
    mutableListOf(App.context.getString(R.string.am300a_auto), "100", "200", "300", "500", "1000", "1500", "2000")
}

/** workState codes: 6 rest, 7 A and B stimulating, 8 A stimulating, 9 B stimulating. */
fun getStimulatingState(stimStatus: Int): Int = when (stimStatus) {
    1 -> 8
    2 -> 9
    3 -> 7
    else -> 6
}

fun isAStimulating(workState: Int) = workState == 8 || workState == 7

fun isBStimulating(workState: Int) = workState == 9 || workState == 7

/** The electrode placement picture of a course, or 0 when it has none. */
fun getElectrodeGuideSrc(courseUUID: String): Int = when (courseUUID) {
    "7a1c0f52-5d1e-4b8e-9a10-000000000001" -> R.mipmap.am300a_guide_nmes
    "7a1c0f52-5d1e-4b8e-9a10-000000000002" -> R.mipmap.am300a_guide_trigger
    "7a1c0f52-5d1e-4b8e-9a10-000000000003" -> R.mipmap.am300a_guide_spastic
    else -> 0
}

@JvmName("getElectrodeGuideSrcOf")
fun String.getElectrodeGuideSrc(): Int = getElectrodeGuideSrc(this)

fun String.getTrWaveName(): String = when (this) {
    "TSWave" -> "双面波"
    "TWave" -> "交互波"
    else -> "单面波"
}
