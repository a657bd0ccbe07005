/*
 * Lets the user pick an image from the device's MediaStore, sends it to a system crop activity and
 * hands the crop result back to its own caller. onCreate builds the views and the folder popup,
 * then starts the LOAD_ALL loader, whose callbacks fill mImageList with images whose files still
 * exist. On the first non-empty load, the callbacks also group those images by parent directory
 * into mImageFolderList for the popup. Picking a popup row either restarts the full query or shows
 * that folder's cached images. Tapping an image starts the crop, which writes to the path given in
 * the "key_image_path" extra, and onActivityResult forwards the outcome and finishes.
 */
package com.welsanex.imgpicker

import android.app.LoaderManager
import android.content.CursorLoader
import android.content.Intent
import android.content.Loader
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welsanex.imgpicker.adapter.FolderListAdapter
import com.welsanex.imgpicker.adapter.ImageListAdapter
import com.welsanex.imgpicker.bean.FolderBean
import com.welsanex.imgpicker.bean.ImageBean
import com.welsanex.imgpicker.listenner.OnItemClickListener

import java.io.File

class ImageListActivity : AppCompatActivity() {

    private lateinit var mBackImg: ImageView
    private lateinit var mDataRv: RecyclerView
    private lateinit var mPopupAnchorView: View
    /**
     * Crop output path from the "key_image_path" extra, or empty when the extra is absent; its
     * text also picks the crop size.
     */
    private var mImagePath = ""
    private lateinit var mCategoryText: TextView
    /**
     * Becomes true after the first non-empty load, so later loads refresh only the image list and
     * leave the folder list as first built.
     */
    private var hasFolderGened = false

    private lateinit var mImageAdapter: ImageListAdapter
    private lateinit var mFolderAdapter: FolderListAdapter

    private val mImageList = ArrayList<ImageBean>()
    private lateinit var mFolderPopupWindow: ListPopupWindow
    private val mImageFolderList = ArrayList<FolderBean>()

    /**
     * Column order matters: the query and cursor code address columns by index, with 0 the file
     * path, 1 the name, 2 the date added, 3 the MIME type and 4 the size.
     */
    private val IMAGE_PROJECTION = arrayOf(
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media._ID
    )

    private val mLoadManager = object : LoaderManager.LoaderCallbacks<Cursor> {
        // Any id other than the two constants leaves cursorLoader unset, so the return throws.
        override fun onCreateLoader(i: Int, args: Bundle?): Loader<Cursor> {
            lateinit var cursorLoader: Loader<Cursor>
            if (i == Constants.LOAD_ALL) {
                // Every image on external storage, restricted by size and the JPEG and PNG MIME
                // types, newest first.
                cursorLoader = CursorLoader(
                    this@ImageListActivity,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    IMAGE_PROJECTION[4] + ">0" + " AND " + IMAGE_PROJECTION[3] + "=? OR " + IMAGE_PROJECTION[3] + "=? ",
                    arrayOf("image/jpeg", "image/png"),
                    IMAGE_PROJECTION[2] + " DESC"
                )
            } else if (i == Constants.CONSTLOAD_CATEGORY) {
                // Matches rows whose file path contains the "path" argument anywhere, as a LIKE
                // substring; args must carry that key or the !! throws.
                cursorLoader = CursorLoader(
                    this@ImageListActivity,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    IMAGE_PROJECTION[4] + ">0 AND " + IMAGE_PROJECTION[0] + " like ?",
                    arrayOf("%" + args!!.getString("path") + "%"),
                    IMAGE_PROJECTION[2] + " DESC"
                )
            }
            return cursorLoader
        }

        override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
            // A null cursor leaves both lists untouched, and the adapter is updated only when the
            // cursor has at least one row.
            if (cursor != null) {
                mImageList.clear()
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    do {
                        val imagePath =
                            cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]))
                        val imageName =
                            cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]))
                        var isExist = false
                        // Rows whose file no longer exists on disk are skipped entirely.
                        if (fileExist(imagePath)) {
                            isExist = true
                        }
                        if (isExist) {
                            var iamgeBean = ImageBean("", "")
                            // Only rows with a non-empty display name reach the image grid.
                            if (!TextUtils.isEmpty(imageName)) {
                                iamgeBean = ImageBean(imageName!!, imagePath)
                                mImageList.add(iamgeBean)
                            }
                            // After the first load, folder grouping is skipped and only the flat
                            // list is rebuilt.
                            if (hasFolderGened) {
                                continue
                            }
                            // Groups images by the absolute path of their parent directory, so two
                            // files in one directory share one FolderBean.
                            val fileParent = File(imagePath).parentFile
                            if (fileParent != null && fileParent.exists()) {
                                val parentPath = fileParent.absolutePath
                                val imageFolder =
                                    getFolderByPath(parentPath)
                                // The first image found for a directory becomes its cover; since
                                // rows arrive newest first, that is the newest image.
                                if (imageFolder == null) {
                                    val folderBean = FolderBean()
                                    folderBean.name = fileParent.name
                                    folderBean.path = parentPath
                                    folderBean.cover = iamgeBean
                                    val imageList = ArrayList<ImageBean>()
                                    imageList.add(iamgeBean)
                                    folderBean.images = imageList
                                    mImageFolderList.add(folderBean)
                                } else {
                                    imageFolder.images.add(iamgeBean)
                                }
                            }
                            continue
                        }
                    } while (cursor.moveToNext())
                    mImageAdapter.setData(mImageList)
                    if (!hasFolderGened) {
                        mFolderAdapter.setData(mImageFolderList)
                        hasFolderGened = true
                    }
                }
            }
        }

        override fun onLoaderReset(loader: Loader<Cursor>) {}
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_imge_list)
        initView()
        initEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, data)
        finish()
    }


    /**
     * Must run before initEvent, which uses the adapters, the popup and the views assigned here.
     */
    private fun initView() {
        val path = intent.getStringExtra("key_image_path")
        mImagePath = if (TextUtils.isEmpty(path)) "" else path!!
        mBackImg = findViewById(R.id.img_back)
        mDataRv = findViewById(R.id.rv_data)
        mPopupAnchorView = findViewById(R.id.cl_bottom)
        mCategoryText = findViewById(R.id.tv_folder)

        mImageAdapter = ImageListAdapter(this)
        mFolderAdapter = FolderListAdapter(this)

        val screenWidth =
            ScreenUtils.getScreenSize(this@ImageListActivity).x
        // Each column gets roughly 200dp: if dpToPx returned 600 on a 1080px-wide screen, 1080 /
        // 600 would truncate to one column.
        val spanCount = screenWidth / ScreenUtils.dpToPx(this, 200f)

        mDataRv.layoutManager =
            GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false)
        mDataRv.adapter = mImageAdapter

        mCategoryText.setText(R.string.mis_folder_all)
        createPopupFolderList()
        // initLoader reuses an existing loader with this id rather than creating a new one.
        loaderManager.initLoader(Constants.LOAD_ALL, null, mLoadManager)
    }

    private fun initEvent() {
        mBackImg.setOnClickListener { finish() }
        mCategoryText.setOnClickListener {
            if (mFolderPopupWindow.isShowing) {
                mFolderPopupWindow.dismiss()
            } else {
                mFolderPopupWindow.show()
                // Scrolls the popup to the row before the selected one, so the selection is not at
                // the very top: a selected index of 5 gives setSelection(4), while 0 stays 0.
                var index = mFolderAdapter.getSelectedIndex()
                index = if (index == 0) index else index - 1
                val lv = mFolderPopupWindow.listView
                lv?.setSelection(index)
            }
        }

        mImageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, data: ImageBean) {
                startCorpActivity(data.path)
            }
        })
    }

    /**
     * 创建弹出的ListView
     */
    private fun createPopupFolderList() {
        val screenWidth = ScreenUtils.getScreenSize(this@ImageListActivity).x
        // A modal, full-width popup listing folders, anchored to the bottom bar.
        mFolderPopupWindow = ListPopupWindow(this)
        mFolderPopupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        mFolderPopupWindow.setAdapter(mFolderAdapter)
        mFolderPopupWindow.setContentWidth(screenWidth)
        mFolderPopupWindow.width = screenWidth
        mFolderPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mFolderPopupWindow.anchorView = mPopupAnchorView
        mFolderPopupWindow.isModal = true
        mFolderPopupWindow.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                mFolderAdapter.setSelectIndex(position)
                // The dismissal and the data switch run 100 ms after the tap, on a Handler bound
                // to the thread that handled the tap.
                Handler().postDelayed({
                    mFolderPopupWindow.dismiss()
                    // Row 0 re-queries every image; other rows show the folder's cached list
                    // without querying again.
                    if (position == 0) {
                        loaderManager.restartLoader(
                            Constants.LOAD_ALL,
                            null,
                            mLoadManager
                        )
                        mCategoryText.setText(R.string.mis_folder_all)
                    } else {
                        val folderBean = parent!!.adapter.getItem(position) as FolderBean
                        mImageAdapter.setData(folderBean.images)
                        mCategoryText.text = folderBean.name
                    }
                }, 100)
            }
        })
    }

    /**
     * 判断文件是否存在
     */
    private fun fileExist(path: String): Boolean {
        // An empty path counts as not existing, so no File is built for it.
        return if (!TextUtils.isEmpty(path)) {
            File(path).exists()
        } else {
            false
        }
    }

    /**
     * 根据路径获取FolderBean
     */
    private fun getFolderByPath(path: String): FolderBean? {
        // Linear search by exact path, so each new row scans every folder found so far.
        for (folder in mImageFolderList) {
            if (TextUtils.equals(folder.path, path)) {
                return folder
            }
        }
        return null
    }

    private fun startCorpActivity(corpPath: String) {
        // The cropped image is written to the mImagePath file.
        val saveFileuri = Uri.fromFile(File(mImagePath))
        val intent = Intent("com.android.camera.action.CROP")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val uri: Uri = getUri(corpPath)
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("scale", true)
        intent.putExtra("scaleUpIfNeeded", true)
        // Paths containing "logo" get a square 1:1 crop scaled to 50x50; all others get a 3:1 crop
        // scaled to 300x100.
        intent.putExtra("aspectX", if (mImagePath.contains("logo")) 1 else 3)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", if (mImagePath.contains("logo")) 50 else 300)
        intent.putExtra("outputY", if (mImagePath.contains("logo")) 50 else 100)
        intent.putExtra(
            "outputFormat",
            Bitmap.CompressFormat.JPEG.toString()
        ) //输出图片格式
        intent.putExtra("return-data", true)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, saveFileuri)
        // The result comes back through onActivityResult, which does not check this request code.
        startActivityForResult(intent, 10000)
    }

    /**
     * On Android 7.0 (N) and later, the path is turned into a content Uri through the app's
     * FileProvider authority, package name plus ".fileprovider"; earlier versions use a plain file
     * Uri.
     */
    private fun getUri(path: String): Uri {
        var uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            uri = FileProvider.getUriForFile(
                this,
                packageName.toString() + ".fileprovider",
                File(path)
            )
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        } else { //小于7.0就不能使用FileProvider，只能使用Uri的方式
            uri = Uri.parse("file://" + File(path).absolutePath)
        }
        return uri
    }
}
