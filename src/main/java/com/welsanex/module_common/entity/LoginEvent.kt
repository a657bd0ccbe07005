/*
 * An empty class whose only member is an empty companion object.
 */
package com.welsanex.module_common.entity

class LoginEvent  {
    companion object
}
