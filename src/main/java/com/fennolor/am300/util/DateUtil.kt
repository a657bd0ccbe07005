package com.fennolor.am300.util

typealias DateUtil = com.welsanex.module_common.util.DateUtil
