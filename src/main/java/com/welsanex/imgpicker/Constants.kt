/*
 * Loader ids that select the full image query or the folder-path query.
 */
package com.welsanex.imgpicker

interface Constants {

    companion object {
        const val LOAD_ALL = 0
        const val CONSTLOAD_CATEGORY = 1
    }
}
