/*
 * Pairs two independently typed, mutable values as x and y.
 */
package com.fennolor.am300a.data

class CustomPoint<T, V>(var x: T, var y: V)
