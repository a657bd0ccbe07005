/*
 * Marker interface with no members, implemented by both MachineParam and Param.
 */
package com.welsanex.vm.param

interface ICourse
