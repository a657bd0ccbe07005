/*
 * Runs a pick-and-crop flow for one picture inside a dialog fragment. onCreateDialog inflates the
 * subclass's layout and passes it, wrapped in a ViewHolder, to convertView, where the buttons call
 * openCamera or openGallery. Each result returns through onActivityResult: a camera shot or
 * gallery pick is handed to crop, which starts uCrop, and the cropped file is decoded and sent to
 * the listener's onSuccess, while errors along the way go to onFailure. Options from the setters
 * must be in place before the crop starts, and the camera file is kept in a field between
 * launching the camera and its result.
 */
package com.welsanex.user.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.SparseArray
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.yalantis.ucrop.UCrop
import java.io.File

/** Holds a dialog's content view and finds its children by id. */
class ViewHolder(val convertView: View) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T = (views.get(id) ?: convertView.findViewById<View>(id).also { views.put(id, it) }) as T

    fun setOnClickListener(id: Int, listener: View.OnClickListener) = getView<View>(id).setOnClickListener(listener)
}

/**
 * Bottom dialog that gets a picture from the camera or the gallery, crops it with uCrop and hands
 * the result to [OnPicGetterListener]. Subclasses give the layout and wire its buttons.
 */
abstract class BasePicGetterDialog : DialogFragment() {

    abstract fun getLayoutId(): Int

    abstract fun convertView(holder: ViewHolder, dialog: Dialog)

    var mCameraPermission = ""
        private set
    var mStoragePermission = ""
        private set
    private var animationStyle = 0
    private var cropOptions: UCrop.Options? = null
    private var maxWidth = 0
    private var maxHeight = 0
    private var listener: OnPicGetterListener? = null
    private var cameraFile: File? = null

    fun setAnimationStyle(style: Int) { animationStyle = style }
    fun setCropOptions(options: UCrop.Options) { cropOptions = options }
    fun setMaxCropSize(width: Int, height: Int) { maxWidth = width; maxHeight = height }
    fun setPermissionText(camera: String, storage: String) { mCameraPermission = camera; mStoragePermission = storage }
    fun setOnPicGetterListener(listener: OnPicGetterListener) { this.listener = listener }
    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val view = layoutInflater.inflate(getLayoutId(), null)
        dialog.setContentView(view)
        if (animationStyle != 0) dialog.window?.setWindowAnimations(animationStyle)
        convertView(ViewHolder(view), dialog)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    fun openCamera() {
        // Falls back to the internal cache when there is no external cache dir, and the
        // millisecond timestamp gives each shot its own file name.
        val file = File(requireContext().externalCacheDir ?: requireContext().cacheDir, "pic_${System.currentTimeMillis()}.jpg")
        cameraFile = file
        // The camera app writes through a content uri, which FileProvider resolves only under the
        // authority packageName plus .fileprovider.
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file)
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), REQUEST_CAMERA)
    }

    fun openGallery() {
        startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY)
    }

    private fun crop(source: Uri) {
        val out = Uri.fromFile(File(requireContext().cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
        var crop = UCrop.of(source, out)
        cropOptions?.let { crop = crop.withOptions(it) }
        // Size limits apply only when both are positive, so leaving either at 0 lets uCrop keep
        // its own output size.
        if (maxWidth > 0 && maxHeight > 0) crop = crop.withMaxResultSize(maxWidth, maxHeight)
        startActivityForResult(crop.getIntent(requireContext()), UCrop.REQUEST_CROP)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == UCrop.RESULT_ERROR && data != null) listener?.onFailure(UCrop.getError(data)?.message)
            return
        }
        when (requestCode) {
            REQUEST_CAMERA -> cameraFile?.let { crop(Uri.fromFile(it)) }
            // crop returns Unit, never null, so the elvis branch runs only when the result carries
            // no uri.
            REQUEST_GALLERY -> data?.data?.let { crop(it) } ?: listener?.onFailure("no picture")
            UCrop.REQUEST_CROP -> {
                val path = data?.let { UCrop.getOutput(it) }?.path
                val bitmap = path?.let { BitmapFactory.decodeFile(it) }
                if (path != null && bitmap != null) listener?.onSuccess(bitmap, path) else listener?.onFailure("crop failed")
            }
        }
    }

    private companion object {
        const val REQUEST_CAMERA = 0x101
        const val REQUEST_GALLERY = 0x102
    }
}
