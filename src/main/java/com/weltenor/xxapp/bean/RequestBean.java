/*
 * Collects request parameters as a string map. The constructor seeds it with fixed client fields:
 * t, s, version code, OS id and current network type. addParams converts every value to a string,
 * so callers can pass numbers or objects directly.
 */
package com.weltenor.xxapp.bean;

import com.weltenor.xxapp.BuildConfig;
import com.weltenor.xxapp.utils.IntenetUtil;
import com.weltenor.xxapp.utils.UIUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * description：请求基类
 */

public class RequestBean implements Serializable {
    private Map<String , String> params = new HashMap<String,String>();

    public RequestBean(){
        params.put("t","d");
        params.put("s","d");
        params.put("version", String.valueOf(BuildConfig.VERSION_CODE));
        params.put("osId","android");
        params.put("net_type", IntenetUtil.getNetworkState(UIUtils.getContext()));
    }

    public Map<String,String> getParams() {
        return params;
    }

    /**
     * Replaces the whole map, which drops the constructor defaults unless the new map carries
     * them.
     */
    public void setParams(Map<String,String> params) {
        this.params = params;
    }

    public void addParams(String key,Object value) {
        // Both branches store value + "", so SESSION_TOKEN is kept like any other key; a null
        // value becomes the text "null", and a null key throws NullPointerException.
        if (key.equals("SESSION_TOKEN"))
            params.put("SESSION_TOKEN", value+"");
        else
            params.put(key, value+"");
    }
}
