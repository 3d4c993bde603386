/*
 * Screen size from the resource display metrics: width converted to dp, height left in pixels.
 */
package com.jalvebex.bbx.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class UIUtils {

    /**
     * 屏幕宽度（dp）
     */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by density give dp, e.g. 1080 px at density 3.0 is 360 dp.
        return dm.widthPixels / dm.density;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
