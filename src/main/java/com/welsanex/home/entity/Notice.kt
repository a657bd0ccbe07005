/*
 * Holds one notice's text, which stays empty until a caller assigns it.
 */
package com.welsanex.home.entity

class Notice {
    var noticeContent = ""
}
