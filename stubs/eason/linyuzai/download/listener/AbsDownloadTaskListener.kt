// Stand-in for ELoad's task listener (see eason/linyuzai/download/ELoad.kt).
package eason.linyuzai.download.listener

import eason.linyuzai.download.recycle.TaskRecycler
import eason.linyuzai.download.task.DownloadTask

abstract class AbsDownloadTaskListener {
    open fun onDownloadTaskStart(task: DownloadTask) {}
    open fun onDownloadTaskPause(task: DownloadTask) {}
    open fun onDownloadTaskResume(task: DownloadTask) {}
    open fun onDownloadTaskError(task: DownloadTask?, e: Throwable) {}
    open fun onDownloadTaskComplete(task: DownloadTask) {}
    open fun onDownloadTaskCancel(task: DownloadTask?) {}
    open fun onDownloadTaskReset(task: DownloadTask) {}
    open fun onDownloadTaskRecycle(task: DownloadTask, taskRecycler: TaskRecycler) {}
}
