/*
 * Event wrapping a DailySearch range that is set once through the constructor.
 */
package com.fennolor.am300.event

class DailyCheckEvent {
    lateinit var dailySearch: DailySearch

    constructor(dailySearch: DailySearch) {
        this.dailySearch = dailySearch
    }
}
