/*
 * Thin fastjson getters that read one value by key or by index.
 */
package com.jalvebex.mall.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * fastjson取值工具：缺少的键返回0（int）或null
 */
public class JSONUtils {

    public static int getInt(String key, JSONObject object) {
        // getIntValue returns 0 for a missing key, so 0 and absent look the same here.
        return object.getIntValue(key);
    }

    /**
     * Also null when the object itself is null.
     */
    public static String getString(String key, JSONObject object) {
        if (object == null) {
            return null;
        }
        return object.getString(key);
    }

    public static Double getDouble(String key, JSONObject object) {
        // Boxed result, null for a missing key unlike getInt; the object itself must not be null.
        return object.getDouble(key);
    }

    public static Long getLong(String key, JSONObject object) {
        return object.getLong(key);
    }

    /**
     * Also null when the object itself is null.
     */
    public static JSONObject getJSONObject(String key, JSONObject object) {
        if (object == null) {
            return null;
        }
        return object.getJSONObject(key);
    }

    public static JSONObject getJSONObject(int index, JSONArray array) {
        // The index must lie within the array.
        return array.getJSONObject(index);
    }

    public static JSONArray getJSONArray(String key, JSONObject object) {
        // Null for a missing key; the object must not be null.
        return object.getJSONArray(key);
    }
}
