/*
 * Streams a Retrofit response body into a file and reports progress as an Observable of
 * ProgressState: START, one LOADING per chunk read, then FINISH and completion after the streams
 * close. The same ProgressState object is changed and re-emitted every time, so a subscriber
 * holding a reference sees its latest values.
 */
package com.lib.common.util.Http.conver;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import retrofit2.Response;

public class DownloadManager {

    public static Observable<ProgressState> downloadFile(Response<ResponseBody> response, String
            filePath, String fileName) {
        return Observable.create(emitter -> {

            ProgressState state = new ProgressState();
            state.setStateEnum(ProgressState.StateEnum.START);
            emitter.onNext(state);
            File mFile = null;
            Buffer buffer = null;
            BufferedSink bufferedSink = null;
            try {
                //将服务器响应体内容，写入到本地文件——file中。
                mFile = createFile(filePath, fileName);
                state.setFile(mFile);
                //利用okio输出文件流——bufferedSink
                bufferedSink = Okio.buffer(Okio.sink(mFile));
                buffer = bufferedSink.buffer();
                long total = 0;//总共读取
                long len = 0;//单次循环读取量
                if (response.body() != null) {
                    BufferedSource source = response.body().source();//获得源
                    long totalLength = response.body().contentLength();//获得总量

                    // Reads up to 200 KB per pass into the sink's buffer, and emit pushes those
                    // bytes to the file, so memory stays bounded by one chunk.
                    while ((len = source.read(buffer, 200 * 1024)) != -1) {
                        bufferedSink.emit();//这里，不涉及内存问题。
                        total += len;

                        state.setStateEnum(ProgressState.StateEnum.LOADING);
                        // Fraction from 0 to 1, e.g. 204800 of 819200 bytes gives 0.25;
                        // contentLength is -1 when the length is unknown, which makes this value
                        // negative.
                        state.setProgress((float) total / totalLength);
                        emitter.onNext(state);
                    }
                }
            } catch (Exception e) {
                // Any failure, including file creation, becomes an ApiException with code -1 and
                // the exception text appended.
                emitter.onError(new ApiException(-1, "onResponse saveFile " + "fail" + "."
                        + e.toString()));
            } finally {
                try {
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                    if (buffer != null) {
                        buffer.close();
                    }
                    if (response.body() != null) {
                        response.body().close();
                    }
                    // FINISH and onComplete are sent from finally after the streams close; if
                    // onError was already signalled, the emitter drops these later signals.
                    state.setStateEnum(ProgressState.StateEnum.FINISH);
                    emitter.onNext(state);
                    emitter.onComplete();
                } catch (IOException e) {
                    emitter.onError(new ApiException(-1, "download file close " + "stream fail" +
                            "." + e.toString()));
                }
            }
        });
    }

    /**
     * Creates missing parent directories; the mkdirs result is unchecked, so a failure shows up
     * when the sink opens the file.
     */
    private static File createFile(final String filePath, final String fileName) {
        File path = new File(filePath);
        if (!path.exists()) {
            path.mkdirs();
        }
        return new File(path, fileName);
    }
}
