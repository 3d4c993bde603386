/*
 * Sets a view's layout height to a pixel value, used to size a placeholder status bar.
 */
package com.jalvebex.mall.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 设置假状态栏高度
 */
public class BarHeightUtils {

    public static void setStatusBarHeight(View view, int height) {
        // The view must already have layout params, as it does once it sits in a layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
