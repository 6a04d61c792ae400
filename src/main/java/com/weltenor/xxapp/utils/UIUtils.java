/*
 * Hands out the MainApplication instance as an app-wide Context; null until it has been created.
 */
package com.weltenor.xxapp.utils;

import android.content.Context;

import com.weltenor.xxapp.MainApplication;

public class UIUtils {
    public static Context getContext() {
        return MainApplication.getInstance();
    }
}
