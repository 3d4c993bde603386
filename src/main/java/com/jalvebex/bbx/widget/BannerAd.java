/*
 * Wraps the ad SDK loaders: each method builds an AdSlot for the given code id and asks the
 * caller's TTAdNative for one ad type. Banner and express results replace whatever the container
 * held, and an error empties it, so a failed reload leaves no stale ad. Reward videos are shown on
 * the activity as soon as they load, and their errors are only logged. The class holds no state,
 * so one instance can serve several screens.
 */
package com.jalvebex.bbx.widget;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

/**
 * Loads the ads the screens show: banner and express ads go into the given container, reward
 * videos are shown on the given activity.
 */
public class BannerAd {
    private static final String TAG = "BannerAd";

    public BannerAd() {
    }

    //banner广告
    public void loadBannerAd(Activity activity, String codeId, final FrameLayout container, TTAdNative ttAdNative) {
        // Banner slot asking for 600 by 90 images, with deep links in the ad allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 90)
                .build();
        ttAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                // Logs the SDK's error code and message, then removes any earlier banner.
                Log.e(TAG, code + " " + message);
                container.removeAllViews();
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                // Clearing first keeps only the newest banner when the load is repeated.
                container.removeAllViews();
                container.addView(ad.getBannerView());
            }
        });
    }

    //模板广告，宽高单位dp
    public void loadExpressAd(String codeId, int widthDp, int heightDp, final FrameLayout container, TTAdNative ttAdNative) {
        // widthDp and heightDp go to the SDK unconverted, and the image size is a separate fixed
        // 640 by 320.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setImageAcceptedSize(640, 320)
                .build();
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, code + " " + message);
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                container.removeAllViews();
                // Only the first ad of the list is shown; an empty list leaves the container
                // empty.
                if (ads.size() > 0) {
                    container.addView(ads.get(0).getExpressAdView());
                }
            }
        });
    }

    //双倍奖励视频广告
    public void loadDoubleAd(Activity activity, String codeId, TTAdNative ttAdNative) {
        // Always portrait: orientation 1.
        loadRewardVideoAd(activity, codeId, 1, ttAdNative);
    }

    //激励视频广告，orientation 1 竖屏
    public void loadRewardVideoAd(final Activity activity, String codeId, int orientation, TTAdNative ttAdNative) {
        // orientation is handed to the SDK as is, and 1080 by 1920 is the requested image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure nothing is shown and the caller is not told.
                Log.e(TAG, code + " " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The video is shown right on load, so the activity must still be alive when the
                // callback arrives.
                ad.showRewardVideoAd(activity);
            }
        });
    }
}
