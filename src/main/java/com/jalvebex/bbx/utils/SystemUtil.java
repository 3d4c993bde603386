/*
 * Device and app facts for callers: a per-install id kept in SharedPreferences, the phone model,
 * and this app's version code as text.
 */
package com.jalvebex.bbx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

public class SystemUtil {

    /**
     * 本机安装标识：第一次调用时生成一个随机 UUID 并存下，之后一直返回同一个（卸载后重装会变）。
     */
    public static synchronized String getDeviceId(Context context) {
        // The id lives in the private preferences file device under the key deviceId, so clearing
        // app data also yields a new id.
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String deviceId = sp.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // apply updates the in-memory value at once, and synchronized keeps two concurrent
            // first calls from each creating a different id.
            sp.edit().putString("deviceId", deviceId).apply();
        }
        return deviceId;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 本应用的 versionCode，以字符串返回
     */
    public static String getVersionCode(Context context) {
        try {
            // The integer versionCode is turned into text, e.g. 12 becomes "12".
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
