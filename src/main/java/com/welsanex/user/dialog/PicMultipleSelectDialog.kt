/*
 * Bottom-sheet-style picker that collects up to picMaxNum (5) pictures in a three-column grid.
 * While there are fewer than five items, a placeholder item tagged PIC_ADDTAG stays last in the
 * grid; tapping it opens ImageSelector. Paths chosen locally live in imagesList. Pictures handed
 * in through setNewImage are counted in updateNum, and that count shrinks what the selector may
 * add. Uploading, and removing items whose isupload is 1, is handed to the OnEventListener set
 * with setListener. The listener gets the shared reportsImages list, the dialog and the adapter.
 */
package com.welsanex.user.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import com.donkingliang.imageselector.utils.ImageSelector
import com.welsanex.module_common.util.PermissionUtil
import com.welsanex.module_common.view.CommonDialogFragment
import com.welsanex.user.R
import com.welsanex.user.databinding.DialogReportuploadBinding
import com.welsanex.user.entity.ReportsPicsInfo
import com.welsanex.user.view.adapter.ReportPicUploadAdapter
import com.lib.common.rx.singleClick
import com.lib.common.util.showToast

class PicMultipleSelectDialog : CommonDialogFragment<DialogReportuploadBinding>(){

  companion object {
    const val REQUESTCODE = 100
    const val PIC_ADDTAG = "REPORT_PIC_ADD"
  }
  private var mListener: OnEventListener? = null
  private val adapter by lazy { ReportPicUploadAdapter() }
  /**
   * Holds the local paths only; it is passed back to the selector as its preselection.
   */
  private var imagesList = ArrayList<String>()
  private var reportsImages: MutableList<ReportsPicsInfo> = mutableListOf()
  /**
   * The selector limit is picMaxNum - updateNum; for example, 2 pictures given through setNewImage
   * leave room to select 3.
   */
  private var updateNum = 0
  private var picMaxNum = 5

  override fun onBindView(): DialogReportuploadBinding {
    return DialogReportuploadBinding.inflate(layoutInflater)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.setCancelable(false)
    initEvent()
    binding.ivDialogCloseupload.singleClick { dismiss()  }
    binding.dialogNegative.singleClick {
      // A single item is taken to be the add placeholder, so uploading needs at least one real
      // picture.
      if (reportsImages.size != 0) {
        if (reportsImages.size == 1) showToast("请选择图片后上传")
        else {
          // The button is made unclickable while uploading; removing any picture makes it
          // clickable again.
          setTvBackgroundRes(R.drawable.bg_uploadpic, "上传", false)
          reportsImages.forEach {
            // Every item that is not the placeholder is marked as uploading, including items whose
            // isupload is already 1.
            if (!it.picUrl.equals(PIC_ADDTAG)) it.isuploading = 1
          }
          adapter.notifyDataSetChanged()
          mListener?.onUploadPic(reportsImages, dialog!!, adapter)
        }
      } else  showToast("请选择图片后上传")
    }
  }

  private fun initEvent() {
    binding.rvImage.layoutManager = GridLayoutManager(context, 3)
    binding.rvImage.adapter = adapter

    // The grid starts with only the placeholder.
    reportsImages.add(ReportsPicsInfo(0, PIC_ADDTAG))
    adapter.setList(reportsImages)
    adapter.addChildClickViewIds(R.id.fl_context_pic,R.id.iv_dialog_close)
    adapter.setOnItemChildClickListener { _, view, i ->
      when (view.id) {
        R.id.fl_context_pic ->{
          // Only the placeholder opens the selector; tapping a picture does nothing.
          if (reportsImages.size != 0 && reportsImages[i].picUrl.equals(PIC_ADDTAG)) initImageSelector()
        }
        R.id.iv_dialog_close  -> {
          removeReportPic(i)
          setTvBackgroundRes(R.drawable.bg_btn_confirm, "上传", true)
        }
      }
    }
  }

  fun setListener(listener: OnEventListener) {
    this.mListener = listener
  }

  fun setTvBackgroundRes(@DrawableRes resId: Int, text: String, isclick: Boolean) {
    binding.dialogNegative.setBackgroundResource(resId)
    binding.dialogNegative.text = text
    binding.dialogNegative.isClickable = isclick
  }

  private fun removeReportPic(position: Int) {
    // Uploaded pictures are not dropped here; the listener gets their picId. If picId is null,
    // nothing happens.
    if (reportsImages[position].isupload == 1) {
      reportsImages[position].picId?.let {
        mListener?.onRemovePic(picId = it, position)
      }
    } else {
      // Removing the path from imagesList keeps the selector from preselecting it again.
      reportsImages[position].picUrl?.let { imagesList.remove(it) }
      removePic(position, 2)
    }
  }

  private fun initImageSelector() {
    PermissionUtil.requestCameraPermission(requireActivity(),requestTip = "相机：用于拍摄图片\n存储：用于选取本地图库图片") {
      ImageSelector.builder().useCamera(true).setSingle(false).canPreview(true).setMaxSelectCount(picMaxNum - updateNum)
        .setSelected(imagesList).start(this, REQUESTCODE)
    }

  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == REQUESTCODE && data !=null){
      // The result replaces the whole local selection; uploaded pictures are removed only through
      // the listener. Each path is removed before being added again, so reselected paths are not
      // duplicated.
      reportsImages.removeAll { it.isupload != 1 && imagesList.contains(it.picUrl) }
      imagesList = data.getStringArrayListExtra("select_result")!!
      // The placeholder is removed first, so new paths go before it and appendAddPic adds it back
      // once at the end. For example, [a, +] with result [x, y] becomes [a, x, y, +].
      removeAddPic()
      imagesList.forEachIndexed { index, _ ->
        reportsImages.removeAll { it.picUrl.equals(imagesList[index]) }
        reportsImages.add(ReportsPicsInfo(0, imagesList[index]))
      }
      appendAddPic(reportsImages)
      // The adapter receives this same list object.
      adapter.setNewInstance(reportsImages)
      adapter.notifyDataSetChanged()
    } else super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * The caller's list becomes reportsImages itself. updateNum is its size before the placeholder
   * is added, so 5 items give updateNum 5, no placeholder and a selector limit of 0.
   */
  fun setNewImage(imagesLists: MutableList<ReportsPicsInfo>) {
    updateNum = imagesLists.size
    appendAddPic(imagesLists)
    adapter.setList(imagesLists)
    reportsImages = imagesLists
    adapter.notifyDataSetChanged()
  }

  /**
   * The placeholder is added only below five items; callers remove any existing one first so it
   * never appears twice.
   */
  fun appendAddPic(imagesLists: MutableList<ReportsPicsInfo> ){
    if (imagesLists.size < picMaxNum)
      imagesLists.add(ReportsPicsInfo(0, PIC_ADDTAG)) }

  private fun removeAddPic(){
    reportsImages.removeAll { it.picUrl.equals(PIC_ADDTAG) }
  }


  /**
   * pictype 1 lowers updateNum, freeing one selector slot; removeReportPic passes 2, which leaves
   * the count unchanged.
   */
  fun removePic(position: Int, pictype: Int) {
    reportsImages.removeAt(position)
    removeAddPic()
    //新图片数
    if (pictype == 1)  updateNum--
    // 重新设置adapter数据
    appendAddPic(reportsImages)
    adapter.setNewInstance(reportsImages)
    adapter.notifyDataSetChanged()
  }

  interface OnEventListener {
    fun onUploadPic(images: MutableList<ReportsPicsInfo>, dialog: Dialog, adapter: ReportPicUploadAdapter)
    fun onRemovePic(picId: String,position: Int)
  }
}
