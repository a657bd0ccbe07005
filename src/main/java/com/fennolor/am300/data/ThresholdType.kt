/*
 * Two threshold modes, automatic and custom, declared in that order.
 */
package com.fennolor.am300.data

enum class ThresholdType {
    TYPE_AUTO, TYPE_CUSTOM
}
