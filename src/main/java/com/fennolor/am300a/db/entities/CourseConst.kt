/*
 * String constants naming course types and waveform kinds. Some names differ from their values,
 * e.g. TYPE_PROMOTE holds "TYPE_AWAKE" and TYPE_STIM holds "TYPE_EMG_STIM", so stored text must be
 * matched by value.
 */
package com.fennolor.am300a.db.entities

const val TYPE_CUSTOM : String = "TYPE_CUSTOM"
const val TYPE_PROMOTE : String = "TYPE_AWAKE"
const val TYPE_PAIN : String = "TYPE_PAIN"
const val TYPE_STIM : String = "TYPE_EMG_STIM"
const val TYPE_SPASTIC : String = "TYPE_SPASTIC"
const val TYPE_MIRROR : String = "TYPE_MIRROR"
const val TYPE_SHOULDER : String = "TYPE_SHOULDER"
const val TYPE_UPPER_LIMB : String = "TYPE_UPPERLIMB"
const val TYPE_LOWER_LIMB : String = "TYPE_LOWERLIMB"
const val TYPE_NECK : String = "TYPE_NECK"
const val TYPE_CORE : String = "TYPE_CORE"
const val TYPE_MEDIA : String = "TYPE_MEDIA"
const val TYPE_CCFES : String = "TYPE_CCFES"
const val TYPE_NMES : String = "TYPE_NMES"
const val TYPE_PELVIC_FLOOR : String = "TYPE_PELVIC_FLOOR"
const val TYPE_FEED : String = "TYPE_FEED_BACK"

/**
 * Three waveform codes: one-sided, double-sided and interactive.
 */
const val WAVE_FORM_ONE_SIDE : String = "SWave"
const val WAVE_FORM_DOUBLE_SIDE : String = "TSWave"
const val WAVE_FORM_INTERACTIVE : String = "TWave"
