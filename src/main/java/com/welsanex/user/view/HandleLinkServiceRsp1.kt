package com.welsanex.user.view

import android.app.Dialog

/**
 * Only closes the dialog, with no further action.
 */
private val HandleLinkServiceRsp1 = { it: Dialog -> it.dismiss() }
