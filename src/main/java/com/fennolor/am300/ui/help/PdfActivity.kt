/*
 * Shows a PDF from a URL passed in the launching intent, keeping a local copy in
 * UrlManager.FILE_PATH under a name built from the URL-encoded address. If that copy exists,
 * checkFileUpdate compares its size with the server's content-length and either displays it or
 * downloads it again; otherwise downloadPdf fetches it first. Download callbacks arrive through
 * the two inner listener classes, which post back to the main handler to display the file or
 * report an error. The downloadTask field holds the one running download and is cleared on
 * completion, error, cancel and destroy.
 */
package com.fennolor.am300.ui.help

import android.app.Dialog
import com.fennolor.am300.App
import com.fennolor.am300.R
import com.fennolor.am300.databinding.ActivityPdfBinding
import com.fennolor.am300.util.HandlerUtil
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.util.FileUtil
import com.welsanex.module_common.util.UrlManager
import com.welsanex.module_common.view.StatusBaseActivity
import eason.linyuzai.download.ELoad
import eason.linyuzai.download.listener.AbsDownloadListener
import eason.linyuzai.download.listener.AbsDownloadTaskListener
import eason.linyuzai.download.recycle.TaskRecycler
import eason.linyuzai.download.task.DownloadTask
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfActivity : StatusBaseActivity<ActivityPdfBinding>() {

    /**
     * Intent extra keys that callers use to pass the toolbar title and the PDF address.
     */
    companion object {
        const val KEY_PDF_TITLE = "key_pdf_title"
        const val KEY_PDF_URL = "key_pdf_url"
    }

    override fun onBindLayout() = ActivityPdfBinding.inflate(layoutInflater)

    override fun initViewObservable() {

    }

    override fun initView() {
        val title = intent.getStringExtra(KEY_PDF_TITLE) ?: ""
        mBinding.title.setTitle(title)

        val url = intent.getStringExtra(KEY_PDF_URL) ?: ""
        // With no URL nothing is loaded, and only the title is shown.
        if (url.isEmpty()) {
            return
        }

        val pdfName = URLEncoder.encode(url)
        if (FileUtil.isFileExists(UrlManager.FILE_PATH + pdfName)) {
            // File exist
            checkFileUpdate(url, UrlManager.FILE_PATH, pdfName)
        } else {
            downloadPdf(url, UrlManager.FILE_PATH, pdfName)
        }

    }

    /**
     * Runs on the main thread and moves only the network request to IO, so the loading dialog and
     * the later display or download calls stay on the UI thread.
     */
    private fun checkFileUpdate(pdfUrl: String, dir: String, fileName: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val fileLength = File(UrlManager.FILE_PATH + fileName).length()
            showLoadingDialog("加载中")
            val remoteLength = withContext(Dispatchers.IO) {
                try {
                    val conn = URL(pdfUrl).openConnection()
                    try {
                        conn.connectTimeout = 10000
                        // A missing header gives null, and toLong then throws, which the catch
                        // below handles.
                        conn.getHeaderField("content-length").toLong()
                    } finally {
                        (conn as? HttpURLConnection)?.disconnect()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // On any failure the local length is returned, so the comparison matches and
                    // the cached copy is shown offline.
                    fileLength
                }
            }
            dismissLoadingDialog()
            // Only sizes are compared, so a changed file of the same byte count is not downloaded
            // again.
            if (fileLength != remoteLength) {
                // Local copy differs from the server one, download it again
                downloadPdf(pdfUrl, dir, fileName)
            } else {
                displayPdf(UrlManager.FILE_PATH + fileName)
            }
        }
    }

    private fun displayPdf(path: String) {
        // Shows the error dialog and deletes the path so the next open downloads it again.
        if (!FileUtil.isFileExists(path)) {
            showError("文档已损坏，请重试")
            FileUtil.delFile(path)
            return
        }
        mBinding.loadPdfView.fromFile(File(path))
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .enableAntialiasing(true)
            .load()
    }

    /**
     * Set by downloadPdf and kept so onDestroy and downloadError can cancel or recycle the running
     * task.
     */
    private var downloadTask: DownloadTask? = null
    private fun downloadPdf(url: String, dir: String, fileName: String) {
        showLoadingDialog("加载中")
        downloadTask = ELoad.Builder(App.context)
            .build()
            .url(url)
            .filepath(dir)
            .filename(fileName)
            .downloadListener(MyDownloadListener())
            .downloadTaskListener(MyDownloadTaskListener())
            .create()
        downloadTask?.start()
    }

    private fun showError(msg: String) {
        // The dialog cannot be cancelled, and its only button closes the activity.
        CommonDialogUtil.buildDialog(
            this,
            getString(R.string.app_tip),
            0,
            msg,
            false,
            getString(R.string.app_ok),
            "",
            0,
            R.drawable.bg_btn_disable,
            { dialog: Dialog ->
                dialog.dismiss()
                finish()
            },
            null, null, null,
            false, 0, false
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The task is cancelled before it is recycled, and the viewer is released after
        // super.onDestroy().
        downloadTask?.cancel(true)
        downloadTask?.recycle()
        mBinding.loadPdfView.recycle()
    }

    /**
     * Called from download callbacks, so the UI work is posted to the main handler, while deleting
     * the partial file and recycling the task run at once on the calling thread.
     */
    private fun downloadError(msg: String) {
        HandlerUtil.mainHandler.post {
            // Keeps a late callback, such as one arriving after onDestroy, from showing a dialog
            // on a closing activity.
            if (isFinishing || isDestroyed) return@post
            dismissLoadingDialog()
            showError(msg)
        }
        downloadTask?.let {
            FileUtil.delFile(it.entity.filePath + "/" + it.entity.fileName)
            it.recycle()
            downloadTask = null
        }
    }

    inner class MyDownloadTaskListener : AbsDownloadTaskListener() {
        override fun onDownloadTaskStart(task: DownloadTask?) {}
        override fun onDownloadTaskPause(task: DownloadTask?) {}
        override fun onDownloadTaskResume(task: DownloadTask?) {}
        override fun onDownloadTaskCancel(task: DownloadTask?) {
            downloadError("取消加载")
        }

        override fun onDownloadTaskComplete(task: DownloadTask?) {
            // Clearing the field here keeps onDestroy from cancelling or recycling a task that has
            // already finished.
            downloadTask = null
        }

        override fun onDownloadTaskError(task: DownloadTask?, e: Throwable?) {
            downloadError("加载失败，请检查网络")
        }

        override fun onDownloadTaskReset(task: DownloadTask?) {}
        override fun onDownloadTaskRecycle(task: DownloadTask?, taskRecycler: TaskRecycler?) {}
    }

    inner class MyDownloadListener : AbsDownloadListener() {
        override fun onDownloadContentLengthRead(task: DownloadTask?, contentLength: Long) {}

        override fun onDownloadBytesRead(task: DownloadTask?, bytesLength: Long) {}
        override fun onDownloadComplete(task: DownloadTask?) {
            // The path is rebuilt from the task entity as directory plus "/" plus file name, the
            // same form downloadError deletes.
            HandlerUtil.mainHandler.post {
                dismissLoadingDialog()
                task?.let {
                    displayPdf(it.entity.filePath + "/" + it.entity.fileName)
                }
            }
        }
    }

}
