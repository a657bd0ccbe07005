/*
 * Downloads a Retrofit response body into a file as a cold Flow of progress updates, and builds
 * multipart form bodies from string fields and files. downloadFile emits START, then LOADING after
 * each chunk, then FINISH. Any failure other than cancellation is rethrown as an ApiException.
 * createFile makes the target directory before the sink opens the file.
 */
package com.fennolor.am300.util

import com.lib.common.util.Http.conver.ApiException
import com.lib.common.util.Http.conver.ProgressState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.Okio
import retrofit2.Response
import java.io.File

object OkHttpManager {

    /**
     * download the response body into a file, emitting the progress
     */

    fun downloadFile(
        response: Response<ResponseBody>,
        path: String,
        name: String,
    ) = flow<ProgressState> {
        // The same ProgressState instance is changed and emitted again, so a collector that keeps
        // a reference sees later updates.
        val state = ProgressState().also {
            it.stateEnum = ProgressState.StateEnum.START
        }
        emit(state)

        // These are declared outside try so that finally can close them even if creating or
        // opening the file fails.
        var sink: BufferedSink? = null
        var buffer: Buffer? = null

        try {
            val file = createFile(path, name)
            state.file = file
            sink = Okio.buffer(Okio.sink(file))
            buffer = sink.buffer()
            var total = 0L
            // A null body writes nothing and goes straight to FINISH, which leaves an empty file.
            response.body()?.use {
                val source = it.source()
                val length = it.contentLength()
                //read file
                while (true) {
                    // Reads up to 200 KiB into the sink's own buffer; emit() then writes those
                    // buffered bytes to the file.
                    val read = source.read(buffer!!, 200 * 1024)
                    if (read == -1L) {
                        break
                    }
                    sink.emit()
                    total += read
                    state.stateEnum = ProgressState.StateEnum.LOADING
                    // For example, 51200 of 204800 bytes gives 0.25; contentLength() returns -1
                    // when the length is unknown, which makes the ratio negative.
                    state.progress = total * 1f / length
                    emit(state)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown as is, so that cancellation is not wrapped in an ApiException.
            throw e
        } catch (e: Exception) {
            throw ApiException(-1, "onResponse saveFile fail.$e")
        } finally {
            // The finally block runs on success and on failure. Closing the sink flushes the
            // remaining bytes, and FINISH is emitted in both cases unless the collector was cancelled.
            sink?.close()
            buffer?.close()
            if (coroutineContext.isActive) {
                state.stateEnum = ProgressState.StateEnum.FINISH
                emit(state)
            }
        }
    }

    internal fun createFile(
        path: String,
        name: String,
    ): File {
        val dir = File(path)
        if (!dir.exists()) {
            // The result of mkdirs is ignored; if the directory can't be made, opening the sink
            // fails inside the try and surfaces as an ApiException.
            dir.mkdirs()
        }
        return File(dir, name)
    }

    /**
     * build a multipart form body from the parameters and files
     */
    fun toRequestBody(
        params: Map<String, String>,
        files: Map<String, File>,
    ): MultipartBody {
        var requestBody: MultipartBody
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        for (key in params.keys) {
            val value = params[key]
            value?.let {
                builder.addFormDataPart(key, it)
            }
        }
        for (key in files.keys) {
            val file = files[key]
            file?.let {
                // Each file is sent with the generic multipart/form-data media type, and its own
                // name is used as the part's filename.
                val fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), it)
                builder.addFormDataPart(key, it.name, fileBody)
            }
        }
        requestBody = builder.build()
        return requestBody
    }
}
