/*
 * Node in a module tree, where childNode nests further Module instances and starts empty.
 */
package com.welsanex.user.entity

class Module {
    var sortIdx: Int = 0
    var id: String = ""
    var code: String = ""
    var name: String = ""
    var selected = true

    var childNode: List<Module> = ArrayList()
}
