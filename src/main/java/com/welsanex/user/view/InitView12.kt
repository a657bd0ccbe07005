package com.welsanex.user.view

import android.app.Dialog

/**
 * Only dismisses the dialog, with no further action.
 */
@Suppress("ObjectPropertyName")
private val InitView12 = {it: Dialog -> it.dismiss()}
