/*
 * Dialog callback that dismisses the dialog and then empties MineFragment's imageList.
 */
package com.welsanex.user.view

import android.app.Dialog

@Suppress("ObjectPropertyName")
class ClearImageListAction(private val fragment: MineFragment) : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        it.dismiss()
        fragment.imageList.clear()
    }
}
