/*
 * Reads and writes booleans in the private share_data preferences file.
 */
package com.jalvebex.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 带默认值的布尔偏好设置
 */
public class SharePreferencesUtils {
    private static final String FILE_NAME = "share_data";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // defValue comes back when the key was never set.
        return sp.getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // apply updates memory at once and disk later, so a following getBoolean already sees the
        // new value.
        sp.edit().putBoolean(key, value).apply();
    }
}
