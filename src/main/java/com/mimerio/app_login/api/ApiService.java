/*
 * Declares the Retrofit endpoints for login, QR sign-in, user verification, version checks, logout
 * and the user list. Each method posts the given request body and returns an RxJava Observable of
 * the parsed reply, so nothing is sent until a caller subscribes. Every @POST value is a full URL,
 * so the base URL of the Retrofit instance that creates this interface is not used for these
 * calls.
 */
package com.mimerio.app_login.api;

import com.mimerio.app_login.module.LoginData;
import com.mimerio.app_updata.module.VersionData;
import com.mimerio.basicres.model.CommModel;
import com.mimerio.home.module.HomeData;
import com.mimerio.home.module.VerifyData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    //登录
    @POST("https://app-server.example/api/login")
    Observable<LoginData> userlogin(@Body RequestBody requestBody);

    /**
     * Carries the scanned QR token, IPs and location for the scan sign-in; the reply is the shared
     * code/message model.
     */
    @POST("https://app-server.example/api/mobile-sign")
    Observable<CommModel> loginPC(@Body RequestBody requestBody);

    @POST("https://app-server.example/api/user-verify")
    Observable<VerifyData> getGpsInfo(@Body RequestBody requestBody);

    /**
     * This endpoint sits on a separate host; LoginPresenter calls it through Retrofit3 rather than
     * Retrofit0.
     */
    @POST("http://update-server.example/index.php?r=app-teacher-two/app-get-version")
    Observable<VersionData> getVersions(@Body RequestBody requestBody);
    //退出
    @POST("https://app-server.example/api/app-user-logout")
    Observable<CommModel> outLog(@Body RequestBody requestBody);

    @POST("https://app-server.example/api/get-user-list")
    Observable<HomeData> getUserList(@Body RequestBody requestBody);
}
