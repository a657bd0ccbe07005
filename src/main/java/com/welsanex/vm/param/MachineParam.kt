/*
 * Bundles Param entries with courseTime and a ParamType; ignoreChannel defaults to null and isPre
 * to false.
 */
package com.welsanex.vm.param

data class MachineParam(var params: MutableList<Param>,
                        val courseTime: Int,
                        var paramType: ParamType,
                        var ignoreChannel: Channel? = null,
                        var isPre: Boolean = false
) : ICourse
