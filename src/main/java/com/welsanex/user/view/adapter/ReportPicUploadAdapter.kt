/*
 * Binds the report picture grid and its upload-state overlays. isupload selects the overlay: 0
 * shows a plain picture, 1 adds the uploaded mark, -1 shows the failure mask and text with a white
 * close icon. The progress bar is set afterwards from two fields. An item whose picUrl is
 * "REPORT_PIC_ADD" becomes the add tile, which shows a fixed image and no close button. All images
 * load through Glide at 80×80.
 */
package com.welsanex.user.view.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.gif.GifOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.module_common.ext.setVisible
import com.welsanex.user.R
import com.welsanex.user.entity.ReportsPicsInfo

class ReportPicUploadAdapter : BaseQuickAdapter<ReportsPicsInfo, BaseViewHolder>(R.layout.item_reportimage) {

    override fun convert(holder: BaseViewHolder, item: ReportsPicsInfo) {
        val ivPic = holder.getView<ImageView>(R.id.iv_image)
        val ivClose = holder.getView<ImageView>(R.id.iv_dialog_close)
        val ivUploaded = holder.getView<ImageView>(R.id.iv_dialog_uploaded)
        val ivUploading = holder.getView<ProgressBar>(R.id.iv_dialog_progress)
        val ivFailMask = holder.getView<ImageView>(R.id.iv_dialog_mask)
        val tvFail = holder.getView<TextView>(R.id.iv_dialog_fail)

        // A value outside 0, 1 and -1 skips this block, leaving the overlays as the holder last
        // showed them.
        when(item.isupload) {
            0 -> {
                ivUploaded.setVisible(false)
                ivUploading.setVisible(false)
                ivFailMask.setVisible(false)
                tvFail.setVisible(false)
                ivClose.setImageDrawable(context.getDrawable(R.mipmap.ic_close))
            }
            1 -> {
                ivUploaded.setVisible(true)
                ivUploading.setVisible(false)
                ivFailMask.setVisible(false)
                tvFail.setVisible(false)
                ivClose.setImageDrawable(context.getDrawable(R.mipmap.ic_close))
            }
            -1 -> {
                ivUploaded.setVisible(false)
                ivFailMask.setVisible(true)
                tvFail.setVisible(true)
                ivUploading.setVisible(false)
                // The white close icon is used only in the failed state, where it sits over the
                // failure mask.
                ivClose.setImageDrawable(context.getDrawable(R.mipmap.ic_white_close))
            }
        }

        // This runs after the when block and decides the final progress state. isupload 0 with
        // isuploading 1 shows the bar; isupload 1 or -1 always hides it, whatever isuploading
        // holds.
        ivUploading.setVisible(item.isupload == 0 && item.isuploading != 0)

        // This picUrl value marks the add tile, not a real picture, so it cannot be removed.
        if (item.picUrl == "REPORT_PIC_ADD") {
            ivClose.setVisible(false)
            // A local resource is loaded for the add tile; ARGB_8888 decoding applies if that
            // resource is a GIF.
            Glide.with(context)
                .load(R.mipmap.ic_addreport)
                .override(80, 80)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .into(ivPic)
        } else {
            ivClose.setVisible(true)
            // The picture is decoded at 80×80 pixels rather than full size.
            Glide.with(context)
                .load(item.picUrl)
                .override(80, 80)
                .into(ivPic)
        }

    }
}
