// Stand-in for ELoad's task listener (see eason/linyuzai/download/ELoad.kt). Java, as the library is, so
// callers may override with nullable or non-null parameters.
package eason.linyuzai.download.listener;

import eason.linyuzai.download.recycle.TaskRecycler;
import eason.linyuzai.download.task.DownloadTask;

public abstract class AbsDownloadTaskListener {
    public void onDownloadTaskStart(DownloadTask task) {}
    public void onDownloadTaskPause(DownloadTask task) {}
    public void onDownloadTaskResume(DownloadTask task) {}
    public void onDownloadTaskError(DownloadTask task, Throwable e) {}
    public void onDownloadTaskComplete(DownloadTask task) {}
    public void onDownloadTaskCancel(DownloadTask task) {}
    public void onDownloadTaskReset(DownloadTask task) {}
    public void onDownloadTaskRecycle(DownloadTask task, TaskRecycler taskRecycler) {}
}
