package com.jalvebex.bbx.updater.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * The "data" of the update check: newest version, APK url and the update notes.
 */
public class DownloadBean {
    private String version;
    private String url;
    private String content;

    /** Returns null when json is not an object with a "version". */
    public static DownloadBean parse(String json) {
        JSONObject object;
        try {
            object = JSON.parseObject(json);
        } catch (JSONException e) {
            return null;
        }
        if (object == null || object.getString("version") == null) {
            return null;
        }
        DownloadBean bean = new DownloadBean();
        bean.version = object.getString("version");
        bean.url = object.getString("url");
        bean.content = object.getString("content");
        return bean;
    }

    /** Throws NumberFormatException when the server's version is not a number. */
    public double getVersion() {
        return Double.parseDouble(version);
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
