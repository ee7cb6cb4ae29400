/*
 * Declares the Retrofit POST that sends a form body and emits the parsed SweepCodeData as an
 * RxJava Observable.
 */
package com.mimerio.basezxing.api;

import com.mimerio.basezxing.module.SweepCodeData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    //查询教室或维保设备
    @POST("http://api-test.example/api/info")
    Observable<SweepCodeData> getRoomDeviceInfo(@Body RequestBody vid);
}
