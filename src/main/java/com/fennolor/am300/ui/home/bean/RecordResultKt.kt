/*
 * Defines the data version that each new RecordResult is stamped with.
 */
package com.fennolor.am300.ui.home.bean

const val DATA_VERSION = 14 // 版本
