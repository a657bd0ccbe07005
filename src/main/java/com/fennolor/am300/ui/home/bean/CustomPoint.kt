/*
 * A mutable pair of values of two independent types, serializable only when both values are.
 */
package com.fennolor.am300.ui.home.bean

import java.io.Serializable

class CustomPoint<T, V> : Serializable {
    var x: T
    var y: V

    constructor(x: T, y: V) {
        this.x = x
        this.y = y
    }
}
