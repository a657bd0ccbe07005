/*
 * Event carrying a single boolean result flag.
 */
package com.fennolor.am300.event

class UpLoadResultEvent(val result: Boolean) {

}
