/*
 * Retrofit response converter that reads the whole body as a string, checks that it parses as a
 * BaseErrResponse, then deserializes the same text into the target type with the supplied Gson
 * adapter. Text that fails the first parse becomes an ApiException with code -1 and the generic
 * service-error message. getReason maps known server codes to localized strings and is not called
 * from convert.
 */
package com.lib.common.util.Http.conver;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.lib.common.BaseApplication;
import com.lib.common.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is re-wrapped in a reader below rather than read
        // from the stream again.
        String result = value.string();
        BaseErrResponse baseErrResponse;
        try {
            // The parsed object is not used afterwards; this step only turns unparseable text into
            // an ApiException before the adapter runs.
            baseErrResponse = gson.fromJson(result, BaseErrResponse.class);
        } catch (Exception e) {
            throw new ApiException(-1, Constant.MSG_SERVICE_ERROR);
        }
        MediaType contentType = value.contentType();
        // Charset comes from the Content-Type header, falling back to UTF-8 when the header or its
        // charset is absent; the same charset encodes and decodes, so the text round-trips.
        Charset charset =
                contentType != null ? contentType.charset(StandardCharsets.UTF_8) :
                        StandardCharsets.UTF_8;
        ByteArrayInputStream bais = new ByteArrayInputStream(result.getBytes(charset));
        InputStreamReader reader = new InputStreamReader(bais, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            // Closed in finally so the response is released even when the adapter throws.
            value.close();
        }
    }

    public String getReason(int errorCode, String message) {
        Context ctx = BaseApplication.getInstance();
        // Unlisted codes return the passed message unchanged, e.g. getReason(500, "x") gives "x"
        // while 13 gives the session-expired string.
        switch (errorCode) {
            case 1:
                message = ctx.getString(R.string.server_failure);
                break;
            case 9:
                message = ctx.getString(R.string.server_user_disabled);
                break;
            case 10:
                message = ctx.getString(R.string.server_user_locked);
                break;
            case 11:
                message = ctx.getString(R.string.server_user_not_exist);
                break;
            case 12:
                message = ctx.getString(R.string.server_pwd_incorrect);
                break;
            case 13:
                message = ctx.getString(R.string.server_session_expired);
                break;
            case 14:
                message = ctx.getString(R.string.server_no_permission);
                break;
            case 602:
                message = ctx.getString(R.string.server_no_need_update);
                break;
        }
        return message;
    }
}
