/*
 * Lazily builds one shared Retrofit for the app server and offers the package-private create
 * factory that Retrofit3 also uses. Every Retrofit it builds gets an OkHttp client with a 15 s
 * connect and 30 s read timeout, Gson conversion and RxJava2 call adapters.
 */
package com.mimerio.basiclib.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 应用服务器共用的 Retrofit；接口里写的是完整地址
 */
public class Retrofit0 {
    private static Retrofit retrofit;

    /**
     * synchronized so that two threads calling at once cannot each build an instance.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // Retrofit requires the base URL to end with a slash, which this one does.
            retrofit = create("http://app-server.example/");
        }
        return retrofit;
    }

    /**
     * Gson 解析、RxJava2 回调、OkHttp 3 请求的 Retrofit
     */
    static Retrofit create(String baseUrl) {
        // A new OkHttpClient on each call, so every Retrofit made here has its own connection
        // pool.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
