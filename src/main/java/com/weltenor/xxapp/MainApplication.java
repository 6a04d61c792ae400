/*
 * Keeps the running Application in a static field from onCreate on, so getInstance can hand it
 * out; it returns null before then.
 */
package com.weltenor.xxapp;

import android.app.Application;

public class MainApplication extends Application {
    private static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MainApplication getInstance() {
        return instance;
    }
}
