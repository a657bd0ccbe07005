// Stand-in for ELoad's download task (see eason/linyuzai/download/ELoad.kt): one GET over OkHttp,
// streamed to filepath/filename. States: 2 downloading, 4 complete, 5 error, 6 cancelled.
package eason.linyuzai.download.task

import eason.linyuzai.download.listener.AbsDownloadListener
import eason.linyuzai.download.listener.AbsDownloadTaskListener
import eason.linyuzai.download.recycle.TaskRecycler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

class DownloadTask private constructor(
    private val url: String, private val file: File,
    private val listener: AbsDownloadListener?, private val taskListener: AbsDownloadTaskListener?
) {
    class Entity(val filePath: String, val fileName: String) {
        @Volatile var state = 0
        @Volatile var totalBytes: Long? = null
    }

    class Creator(private val url: String) {
        private var path = ""
        private var name = ""
        private var listener: AbsDownloadListener? = null
        private var taskListener: AbsDownloadTaskListener? = null
        fun filepath(path: String) = apply { this.path = path }
        fun filename(name: String) = apply { this.name = name }
        fun downloadListener(l: AbsDownloadListener) = apply { listener = l }
        fun downloadTaskListener(l: AbsDownloadTaskListener) = apply { taskListener = l }
        fun create() = DownloadTask(url, File(path, name), listener, taskListener).also { it.entity = Entity(path, name) }
    }

    var entity = Entity("", "")
        private set
    private var call: Call? = null

    fun start() {
        entity.state = 2
        taskListener?.onDownloadTaskStart(this)
        call = client.newCall(Request.Builder().url(url).build()).also {
            it.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = fail(e)
                override fun onResponse(call: Call, response: Response) {
                    try {
                        save(response)
                    } catch (e: IOException) {
                        fail(e)
                    }
                }
            })
        }
    }

    private fun save(response: Response) = response.use {
        val body = it.body()
        if (!it.isSuccessful || body == null) throw IOException("HTTP ${it.code()} for $url")
        val length = body.contentLength()
        entity.totalBytes = length.takeIf { n -> n >= 0 }
        listener?.onDownloadContentLengthRead(this, length)
        file.parentFile?.mkdirs()
        var read = 0L
        body.byteStream().use { input ->
            file.outputStream().use { out ->
                val buf = ByteArray(8192)
                while (true) {
                    val n = input.read(buf)
                    if (n < 0) break
                    out.write(buf, 0, n)
                    read += n
                    listener?.onDownloadBytesRead(this, read)
                }
            }
        }
        entity.state = 4
        listener?.onDownloadComplete(this)
        taskListener?.onDownloadTaskComplete(this)
    }

    private fun fail(e: Throwable) {
        if (entity.state == 6) return
        entity.state = 5
        taskListener?.onDownloadTaskError(this, e)
    }

    /** Stops a running download; [delete] also removes the partial file. */
    fun cancel(delete: Boolean) {
        if (entity.state != 2) return
        entity.state = 6
        call?.cancel()
        if (delete) file.delete()
        taskListener?.onDownloadTaskCancel(this)
    }

    fun recycle() {
        call = null
        taskListener?.onDownloadTaskRecycle(this, recycler)
    }

    companion object {
        private val client = OkHttpClient()
        private val recycler = TaskRecycler()
    }
}
