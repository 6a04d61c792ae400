/*
 * Creates Retrofit clients for the main portal API, the IM API, the resource server and system
 * configuration, each with Gson conversion and RxJava call adapters. The first three read their
 * host from SPUtils preference keys, defaulting to BuildConfig.APPURL. Each of those three
 * Retrofit instances is built on its first call and kept in a static field, so a host written to
 * preferences afterwards is not seen until that field is cleared. Only the main API client uses
 * the shared OkHttpClient with 30-second timeouts. The system configuration service is rebuilt on
 * every call against the fixed HOST.
 */
package com.weltenor.xxapp.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.weltenor.xxapp.BuildConfig;
import com.weltenor.xxapp.MainApplication;
import com.weltenor.xxapp.utils.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description：API管理类
 */

public class ApiManager {
    protected static final String TAG = ApiManager.class.getSimpleName();

    /**
     * HOST is the default for all three preference lookups and the fixed base for the system
     * configuration service.
     */
    public static final String HOST = BuildConfig.APPURL; //正式

    public static final String BaseUrl = BuildConfig.APPURL;//正式

    public static String getBaseUrl(){
        // Retrofit rejects a base url that does not end with "/", so any value stored under
        // "bus_host" must end with one.
        String url = SPUtils.get(MainApplication.getInstance(), "bus_host", HOST);

    return url + "";
}

    public static String getIMBaseUrl() {
        String url = SPUtils.get(MainApplication.getInstance(), "im_host", HOST);
        // Appends "/" so the IM base url meets Retrofit's trailing-slash rule whatever is stored
        // under "im_host".
        return url + "/";
    }

    public static String getBaseResUrl(){
        String url = SPUtils.get(MainApplication.getInstance(), "img_host", HOST);
        return url + "";
    }

    public static String getSharePicUrl(Activity activity){
        // 获取分享图片地址
        SharedPreferences sp = activity.getSharedPreferences("Config", Context.MODE_PRIVATE);
        // Reads the activity's own "Config" preferences directly rather than through SPUtils,
        // falling back to a fixed image address when "SHARE_IMG" is absent.
        String url = sp.getString("SHARE_IMG", "http://203.0.113.10/fileserver/app/share/ic_launcher.png");
        return url;
    }

    public static Retrofit retrofit;
    public static Retrofit retrofit_res;
    private static Retrofit retrofit_im;

    /**
     * Attached only to the main API Retrofit; the others use Retrofit's default client and
     * timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30L,TimeUnit.SECONDS)
            .readTimeout(30L,TimeUnit.SECONDS)
            .writeTimeout(30L,TimeUnit.SECONDS)
            .build();

    public static ApiService getSysConfigApiService(){
            // Not cached, so each call builds a fresh Retrofit.
            Retrofit sysConfigRetrofit = new Retrofit.Builder()
                    .baseUrl(HOST)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        return sysConfigRetrofit.create(ApiService.class);
    }

    /**
     * APP正式平台接口
     * @return
     */
    public static ApiService getApiService() {
        // The base url is read only here, on the first call.
        if(retrofit == null) {
            Log.v(TAG, getBaseUrl());
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            Log.v(TAG, retrofit.baseUrl().host());
        }
        // Each call creates a new service proxy over the cached Retrofit.
        return retrofit.create(ApiService.class);
    }

    /**
     * IM接口
     * @return
     */
    public static IMApiService getIMApiService(){
        if(retrofit_im == null) {
            retrofit_im = new Retrofit.Builder()
                    .baseUrl(getIMBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit_im.create(IMApiService.class);
    }

    /**
     * 资源服务器
     * @return
     */
    public static UploadService getResService() {
        if(retrofit_res == null) {
            retrofit_res = new Retrofit.Builder()
                    .baseUrl(getBaseResUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit_res.create(UploadService.class);
    }
}
