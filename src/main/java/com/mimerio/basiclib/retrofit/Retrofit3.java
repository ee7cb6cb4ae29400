/*
 * Lazily builds, under the class lock, one Retrofit for the update server using the same settings
 * through Retrofit0.create.
 */
package com.mimerio.basiclib.retrofit;

import retrofit2.Retrofit;

/**
 * 版本更新服务器共用的 Retrofit；接口里写的是完整地址
 */
public class Retrofit3 {
    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = Retrofit0.create("http://update-server.example/");
        }
        return retrofit;
    }
}
