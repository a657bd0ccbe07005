package com.welsanex.user.view

import android.app.Dialog
import com.welsanex.module_common.BaseResp
import com.welsanex.user.entity.LinkService

@Suppress("ObjectPropertyName")
private class HandleVerifyLinkServiceRsp1(private val rsp: BaseResp<LinkService?>, private val fragment: MineFragment) : (Dialog) -> Unit {

    override fun invoke(it: Dialog) {
        it.dismiss()
        // Code -1 retries verification with the same QR code; any other code restarts scanning.
        if (rsp.code != -1) {
            fragment.startScanLinkService()
        } else {
            fragment.mViewModel.verifyLinkService(fragment.mLinkServiceQRCode)
        }
    }
}
