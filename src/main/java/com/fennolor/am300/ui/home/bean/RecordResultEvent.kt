/*
 * Carries one RecordResult, which stays null until a caller sets it.
 */
package com.fennolor.am300.ui.home.bean

class RecordResultEvent {
    var recordResult: RecordResult? = null
}
