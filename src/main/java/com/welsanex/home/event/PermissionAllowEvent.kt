/*
 * A marker type with no fields, so its class alone carries the meaning.
 */
package com.welsanex.home.event

class PermissionAllowEvent
