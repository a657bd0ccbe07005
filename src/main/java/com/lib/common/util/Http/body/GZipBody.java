/*
 * Request body that gzips a string once in its constructor and writes the stored compressed bytes
 * on each writeTo, labelled as UTF-8 JSON.
 */
package com.lib.common.util.Http.body;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class GZipBody extends RequestBody {

    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    private String mRequestBody;

    public GZipBody(String requestBody) {
        mRequestBody = requestBody;
        // For a null or empty string nothing is compressed and writeTo sends zero bytes.
        if (TextUtils.isEmpty(mRequestBody)) {
            return;
        }
        try {
            ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
            baos1.write(mRequestBody.getBytes());
            GZIPOutputStream gzipouti = new GZIPOutputStream((baos));
            baos1.writeTo(gzipouti);
            // finish writes the gzip trailer into baos; without it the stored bytes would be an
            // incomplete gzip stream.
            gzipouti.finish();
            gzipouti.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json; charset=utf-8");
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        if (baos.toByteArray() != null) {
            bufferedSink.write(baos.toByteArray());
            bufferedSink.flush();
        }
    }

}
