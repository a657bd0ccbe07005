// Stand-in for ELoad's download listener (see eason/linyuzai/download/ELoad.kt).
package eason.linyuzai.download.listener

import eason.linyuzai.download.task.DownloadTask

abstract class AbsDownloadListener {
    open fun onDownloadContentLengthRead(task: DownloadTask?, contentLength: Long) {}
    open fun onDownloadBytesRead(task: DownloadTask?, bytesLength: Long) {}
    open fun onDownloadComplete(task: DownloadTask) {}
}
