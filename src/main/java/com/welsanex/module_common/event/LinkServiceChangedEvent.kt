/*
 * A memberless event class, so its type alone carries the signal.
 */
package com.welsanex.module_common.event

class LinkServiceChangedEvent
