package com.fennolor.am300.ui.home.bean

/**
 * x and y are typed independently and stay mutable after construction.
 */
class CustomPoint<T, V> {
    var x: T
    var y: V

    constructor(x: T, y: V) {
        this.x = x
        this.y = y
    }
}
