package com.lib.common.util.Http.interptor;

import com.lib.common.config.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the signed-in user's token, from the app's config, with every request.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("token", AppConfig.getConfigString("token", ""))
                .build());
    }
}
