/*
 * Holds a single flag, isTries, which starts as false.
 */
package com.welsanex.module_common.entity

class TriesNumber  {
    var isTries = false
}
