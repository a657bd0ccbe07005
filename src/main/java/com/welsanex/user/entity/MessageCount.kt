/*
 * Holds a single mutable count, total, which starts at zero.
 */
package com.welsanex.user.entity

class MessageCount {
    var total: Int = 0
}
