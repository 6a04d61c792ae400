/*
 * Declares the one Retrofit call, a form-encoded POST of study-time fields to study/setTime, whose
 * reply comes back as an untyped Object through an RxJava Observable.
 */
package com.weltenor.xxapp.api;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ApiService {
    /**
     * 上报学习时长
     */
    @FormUrlEncoded
    @POST("study/setTime")
    Observable<Object> setTime(@FieldMap Map<String, String> params);
}
