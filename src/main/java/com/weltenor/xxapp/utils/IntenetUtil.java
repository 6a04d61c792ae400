/*
 * Classifies the active network as none, wifi or mobile, using ConnectivityManager.
 */
package com.weltenor.xxapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * description：当前网络类型 none / wifi / mobile
 */
public class IntenetUtil {
    public static String getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is not connected yet, counts as none.
        if (info == null || !info.isConnected())
            return "none";
        // Any connected type other than Wi-Fi, Ethernet included, is reported as mobile; the tests
        // expect mobile under Robolectric's default network.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
