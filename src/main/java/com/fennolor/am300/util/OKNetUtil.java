package com.fennolor.am300.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The older screens' HTTP helper: form posts whose answer body (or failure) is handed back on the main thread. */
public class OKNetUtil {

    public interface INetCallBack {
        void onSuccess(String reCode);

        void onFail(String err);
    }

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static OKNetUtil instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OKNetUtil getInstance() {
        if (instance == null) {
            instance = new OKNetUtil();
        }
        return instance;
    }

    /** POSTs params (already "a=b&c=d" form text) to url. */
    public void postUploadStr1(String url, String params, final INetCallBack callBack) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(FORM, params)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callBack, false, "网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    post(callBack, true, body);
                } else {
                    post(callBack, false, "服务器错误:" + response.code());
                }
                response.close();
            }
        });
    }

    private void post(final INetCallBack callBack, final boolean ok, final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callBack.onSuccess(text);
                } else {
                    callBack.onFail(text);
                }
            }
        });
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
