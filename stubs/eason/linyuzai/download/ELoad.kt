// Stand-in for the ELoad downloader (eason.linyuzai.download, not served): only what
// UpdateDialogViewModel calls. Downloads a URL to a file over OkHttp and reports to the listeners.
package eason.linyuzai.download

import android.content.Context
import eason.linyuzai.download.task.DownloadTask

class ELoad private constructor(val context: Context) {
    class Builder(private val context: Context) {
        fun build() = ELoad(context)
    }

    fun url(url: String) = DownloadTask.Creator(url)
}
