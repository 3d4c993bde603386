/*
 * Holds the newest APK record the server reports: parse reads version as a double and url and
 * content as strings, and the getters return them. A double version compares numerically, so 1.2
 * counts as newer than 1.1 with a plain greater-than.
 */
package com.jalvebex.bbx.bean;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.models.ParseResult;
import com.jalvebex.mall.utils.JSONUtils;

import java.io.Serializable;

/**
 * The newest APK the server offers: its version, download url and update notes.
 */
public class Version implements Serializable, ParseResult {
    private double version;
    private String url;
    private String content;

    @Override
    public void parse(JSONObject object) {
        version = JSONUtils.getDouble("version", object);
        url = JSONUtils.getString("url", object);
        content = JSONUtils.getString("content", object);
    }

    public double getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
