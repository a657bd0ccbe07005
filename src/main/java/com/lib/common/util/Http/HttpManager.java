/*
 * Holds one process-wide HTTP setup: a base URL set by init, a list of extra OkHttp interceptors,
 * and two lazily built Retrofit instances, one with the custom Gson converter and one with no
 * converter added. Callers get service proxies through create, which builds the matching Retrofit
 * on first use from the base URL and interceptors present at that moment, then reuses it. init
 * must run before the first create. cancel walks the Gson client's dispatcher and cancels queued
 * and running calls whose service-method arguments contain a given tag.
 */
package com.lib.common.util.Http;

import android.text.TextUtils;

import com.lib.common.util.Http.conver.CustomGsonConverterFactory;
import com.lib.common.util.Http.interptor.HeaderInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Invocation;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class HttpManager {

    private String                baseUrl;
    private Retrofit              mRetrofit;
    private Retrofit              mJavaOrgRetrofit;
    private List<Interceptor> interceptors = new ArrayList<>();

    private HttpManager() {
    }

    /**
     * Initialization-on-demand holder: the instance is built the first time getInstance touches
     * Holder, and class loading makes that creation happen once and thread-safely.
     */
    private static class Holder {
        private static final HttpManager instance = new HttpManager();
    }

    public static HttpManager getInstance() {
        return Holder.instance;
    }

    private HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public void init(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    //拦截器需在首次create之前添加，之后添加对已创建的Retrofit无效
    public void addInterceptor(Interceptor interceptor) {
        // Equal interceptors are skipped, so adding the same one twice registers it once.
        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    //create service with gson converter factory
    public <T> T create(Class<T> service) {
        return create(true).create(service);
    }

    public <T> T create(boolean gson, Class<T> service) {
        return create(gson).create(service);
    }

    /**
     * Each flag value has its own cached instance; both come from initRetrofit with identical
     * client settings and differ only in the converter.
     */
    private Retrofit create(boolean gson) {
        if (baseUrl.isEmpty()) {
            throw new NullPointerException("Base Url is null");
        }
        if (gson) {
            if (mRetrofit == null) {
                mRetrofit = initRetrofit(true);
            }
            return mRetrofit;
        } else {
            if (mJavaOrgRetrofit == null) {
                mJavaOrgRetrofit = initRetrofit(false);
            }
            return mJavaOrgRetrofit;
        }
    }

    /**
     * Interceptors run in the order added: HeaderInterceptor, then logging at level NONE, which
     * logs nothing, then the caller-added ones in list order.
     */
    private Retrofit initRetrofit(boolean gson) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(55, TimeUnit.SECONDS)
                .hostnameVerifier(getHostnameVerifier())
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(logging);
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(client.build())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        if (gson) {
            retrofitBuilder.addConverterFactory(CustomGsonConverterFactory.create());
        }
        return retrofitBuilder.build();
    }

    public void cancel(String tag) {
        // Only the Gson-backed client is searched, so calls made through the non-Gson instance are
        // never cancelled here.
        if (mRetrofit == null || TextUtils.isEmpty(tag)) {
            return;
        }
        Call.Factory factory = mRetrofit.callFactory();
        if (factory instanceof OkHttpClient) {
            OkHttpClient client = (OkHttpClient) factory;
            // 遍历获取所有等待(等待执行)网络请求，遍历cancel
            for (Call call : client.dispatcher().queuedCalls()) {
                cancelCall(tag, call);
            }
            // 遍历所有正在执行的网络请求, 执行cancel
            for (Call call : client.dispatcher().runningCalls()) {
                cancelCall(tag, call);
            }
        }
    }

    private void cancelCall(String tag, Call call) {
        // Retrofit tags each request with the Invocation of its service method; a request without
        // that tag is left alone.
        Invocation invocation = call.request().tag(Invocation.class);
        if (invocation == null) {
            return;
        }
        List<?> argumentsList = invocation.arguments();
        // Matching uses equals on the argument list, e.g. a call made as getUser("page1") is
        // cancelled by cancel("page1").
        if (argumentsList.contains(tag)) {
            call.cancel();
        }
    }

}
