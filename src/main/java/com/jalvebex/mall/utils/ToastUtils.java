package com.jalvebex.mall.utils;

import android.widget.Toast;

import com.jalvebex.mall.app.BaseApplication;

/**
 * Toast with the application context, so callers need none.
 */
public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
