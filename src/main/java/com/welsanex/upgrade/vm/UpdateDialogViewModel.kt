/*
 * Downloads an install file into AppPath.INSTALL_APK_DIR and reports on it through two LiveData
 * fields. startDownload cancels any earlier task, deletes a leftover file, and then builds and
 * starts an ELoad task. The task's two inner listeners post status codes and whole-percent
 * progress. The error and cancel callbacks delete the partial file and recycle the task, so
 * isDownloadComplete is true only for a finished task whose file is still on disk.
 */
package com.welsanex.upgrade.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.welsanex.module_common.util.AppPath
import com.welsanex.module_common.util.FileUtil
import com.lib.common.mvvm.viewmodel.BaseViewModel
import eason.linyuzai.download.ELoad
import eason.linyuzai.download.listener.AbsDownloadListener
import eason.linyuzai.download.listener.AbsDownloadTaskListener
import eason.linyuzai.download.recycle.TaskRecycler
import eason.linyuzai.download.task.DownloadTask
import javax.inject.Inject

class UpdateDialogViewModel @Inject constructor() : BaseViewModel() {

    private var downloadTask: DownloadTask? = null
    /**
     * Holds the codes the listeners post: 2 on task start, 4 on download complete, 5 on error and
     * 6 on cancel; pause and resume post nothing.
     */
    val downloadStatus = MutableLiveData<Int>()
    val downloadProcess = MutableLiveData<Int>()
    var downloadPath = ""


    companion object {
        const val TAG = "UpdateApp"
    }

    /**
     * 开始下载
     */
    fun startDownload(fileUrl: String, localFileName: String) {
        downloadTask?.cancel(true)

        downloadPath = AppPath.INSTALL_APK_DIR + localFileName
        FileUtil.delFile(downloadPath)

        downloadTask = ELoad.Builder(getApplication()).build().url(fileUrl)
            .filepath(AppPath.INSTALL_APK_DIR)
            .filename(localFileName)
            .downloadListener(MyDownloadListener())
            .downloadTaskListener(MyDownloadTaskListener())
            .create()

        downloadTask?.start()
    }


    /**
     * 取消下载
     */
    fun cancelDownload() {
        downloadTask?.cancel(true)
        downloadTask?.recycle()
    }

    fun isDownloadComplete(): Boolean {
        val state = downloadTask?.entity?.state
        // Compares the entity state with 4, the same code onDownloadComplete posts; a null task or
        // entity gives a null state and so false.
        val isDownloadFinish = downloadTask != null && state == 4
        return isDownloadFinish && FileUtil.isFileExists(downloadPath)
    }

    inner class MyDownloadListener : AbsDownloadListener() {
        /**
         * 下载内容总大小
         */
        override fun onDownloadContentLengthRead(task: DownloadTask?, contentLength: Long) {
            Log.d(TAG, "onDownloadContentLengthRead: contentLength = $contentLength")
        }

        /**
         * 已下载字节数量：bytesLength；下载总大小 total
         */
        override fun onDownloadBytesRead(
            task: DownloadTask?, bytesLength: Long
        ) {
            Log.d(TAG, "onDownloadContentLengthRead: bytesLength = $bytesLength  total = ${task?.entity?.totalBytes}")
            // Falls back to bytesLength when the entity or its total is missing, so progress reads
            // 100; with 512 of 2048 bytes it gives 512 / 2048 * 100 = 25.
            val total = task?.entity?.totalBytes ?: bytesLength
            val progress = (bytesLength.toFloat() / total * 100).toInt()
            // Skips posting when the percentage is unchanged, so observers get at most one update
            // per whole percent, not one per chunk read.
            if (downloadProcess.value == null || downloadProcess.value != progress) {
                downloadProcess.postValue(progress)
            }
        }

        /**
         * 下载完毕
         */
        override fun onDownloadComplete(task: DownloadTask) {
            Log.d(TAG, "onDownloadComplete")
            downloadStatus.postValue(4)
        }
    }

    inner class MyDownloadTaskListener : AbsDownloadTaskListener() {

        override fun onDownloadTaskStart(task: DownloadTask) {
            // 下载开始
            downloadStatus.postValue(2)
        }

        override fun onDownloadTaskPause(task: DownloadTask) {
            // 下载暂停
        }

        override fun onDownloadTaskResume(task: DownloadTask) {
            // 下载恢复
        }

        override fun onDownloadTaskError(task: DownloadTask?, e: Throwable) {
            // 下载出错
            Log.d(TAG, "onDownloadTaskError, " + Log.getStackTraceString(e));
            downloadStatus.postValue(5) // 下载失败
            // Deleting the partial file keeps isDownloadComplete false after a failure.
            FileUtil.delFile(downloadPath)
            task?.recycle()
        }

        override fun onDownloadTaskComplete(task: DownloadTask) {
            // 下载完成
            Log.d(TAG, "onDownloadTaskComplete")
        }

        /**
         * Like the error path, posts a status, deletes the file at downloadPath and then recycles
         * the task.
         */
        override fun onDownloadTaskCancel(task: DownloadTask?) {
            // 下载取消
            Log.d(TAG, "onDownloadTaskCancel")
            downloadStatus.postValue(6) // 取消
            FileUtil.delFile(downloadPath)
            task?.recycle()
        }

        override fun onDownloadTaskReset(task: DownloadTask) {
            // 下载重置
            Log.d(TAG, "onDownloadTaskReset")
        }

        override fun onDownloadTaskRecycle(task: DownloadTask, taskRecycler: TaskRecycler) {
            // 下载回收
            Log.d(TAG, "onDownloadTaskRecycle")
        }
    }

}
