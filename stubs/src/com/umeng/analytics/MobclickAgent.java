/*
 * Stand-in for the Umeng analytics SDK (com.umeng.umsdk:analytics), not the vendor's code: the
 * served jars' classes carry no stack map frames and fail the JVM's verifier under Robolectric, and
 * an analytics service is not rebuilt. Only the calls the app makes, doing nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
