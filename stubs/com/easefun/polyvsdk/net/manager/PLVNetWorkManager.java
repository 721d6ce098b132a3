// Stand-in for the video SDK's network manager: the OkHttp client builders its APIs use.
package com.easefun.polyvsdk.net.manager;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class PLVNetWorkManager {
    private PLVNetWorkManager() {
    }

    public static OkHttpClient.Builder createClientBuilder(Context context, String userAgent) {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
    }

    public static OkHttpClient.Builder createOkHttpClientBuilder(Context context, String userAgent) {
        return createClientBuilder(context, userAgent);
    }
}
