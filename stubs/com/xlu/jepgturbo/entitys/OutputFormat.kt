// Stand-in for the JpegX library (com.xlu.jepgturbo, not served): the output form MineFragment asks for.
package com.xlu.jepgturbo.entitys

enum class OutputFormat { Byte }
