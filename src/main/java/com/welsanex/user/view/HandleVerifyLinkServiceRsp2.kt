package com.welsanex.user.view

import android.app.Dialog

/**
 * Only dismisses the dialog, with no further action.
 */
private val HandleVerifyLinkServiceRsp2 = { it: Dialog -> it.dismiss() }
