/*
 * A sortable module node, selected by default, that can hold child modules as a tree.
 */
package com.welsanex.module_common.entity

class Module() {
    var sortIdx: Int = 0
    var id: String = ""
    var code: String = ""
    var name: String = ""
    var selected: Boolean = true
    var childNode: List<Module> = mutableListOf()
}
