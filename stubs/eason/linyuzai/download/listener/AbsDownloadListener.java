// Stand-in for ELoad's download listener (see eason/linyuzai/download/ELoad.kt). Java, as the library is, so
// callers may override with nullable or non-null parameters.
package eason.linyuzai.download.listener;

import eason.linyuzai.download.task.DownloadTask;

public abstract class AbsDownloadListener {
    public void onDownloadContentLengthRead(DownloadTask task, long contentLength) {}
    public void onDownloadBytesRead(DownloadTask task, long bytesLength) {}
    public void onDownloadComplete(DownloadTask task) {}
}
