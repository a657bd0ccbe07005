package com.fennolor.am300.ui.help

/** The help screens' plain view-binding base: com.lib.common.mvvm.BaseActivity under the name they use. */
typealias BaseViewActivity<V> = com.lib.common.mvvm.BaseActivity<V>
