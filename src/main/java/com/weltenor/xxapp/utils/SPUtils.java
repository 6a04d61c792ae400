/*
 * Reads a string from the private Config preferences, falling back to defaultValue; the tests seed
 * userId, bus_host and studysaveinterval there.
 */
package com.weltenor.xxapp.utils;

import android.content.Context;

/**
 * description：配置读取（Config）
 */
public class SPUtils {
    public static String get(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("Config", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
