/*
 * Base screen that sets the subclass's layout, binds its ButterKnife views and only then calls
 * initView, so initView can use the bound views; getUserid reads userId from the Config
 * preferences and gives an empty string when it is unset.
 */
package com.weltenor.xxapp.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.weltenor.xxapp.utils.SPUtils;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public String getUserid() {
        return SPUtils.get(this, "userId", "");
    }
}
