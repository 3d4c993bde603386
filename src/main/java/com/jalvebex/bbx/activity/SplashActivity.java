/*
 * Shows a startup screen that asks a server whether to display a splash ad, then either shows the
 * ad or opens MainActivity. onCreate sets up a see-through status bar, checks the storage
 * permission and starts the flag request in getAdData. A "1" flag leads to loadSplashAd, whose
 * callbacks add the ad view to mSplashContainer. Every failure, timeout, skip or countdown end
 * ends in goToMainActivity. The mForceGoMain flag, set in onStop and read in onResume, sends the
 * user on once they leave this screen and come back.
 */
package com.jalvebex.bbx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalvebex.bbx.MainActivity;
import com.jalvebex.bbx.R;
import com.jalvebex.bbx.config.TTAdManagerHolder;
import com.jalvebex.bbx.utils.UIUtils;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.jalvebex.mall.utils.ToastUtils;
import com.jalvebex.mall.utils.permissionUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 开屏广告第一个Activity
 */
public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    /**
     * Server flag read in getAdData. Only the value "1" shows the splash ad; any other value goes
     * straight to the main page.
     */
    private String hasOpen;
    //开屏容器
    private FrameLayout mSplashContainer;
    /**
     * Slot id given to both AdSlot builders in loadSplashAd.
     */
    private String mCodeId = "YOUR_SPLASH_CODE_ID";
    //是否强制跳转到主页面
    private boolean mForceGoMain;
    /**
     * 是否为模板广告
     */
    private boolean mIsExpress = false;
    /**
     * Code given with the storage permission request; onRequestPermissionsResult acts only on this
     * value.
     */
    private final int REQUEST_CODE = 2;
    /**
     * Created at the end of onCreate; loadSplashAd calls it, so it must be set before the hasOpen
     * response is handled.
     */
    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background so only the inflated layout is drawn behind the ad.
        getWindow().setBackgroundDrawable(null);
        initStatus();
        setContentView(R.layout.activity_splash);

        //用来判断权限问题
        if (permissionUtil.isOwnPermission(SplashActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Log.i("request", "own");
        } else {
            // The request does not block. getAdData below runs whether or not the user grants it,
            // and the answer only reaches onRequestPermissionsResult.
            permissionUtil.requestPermission(SplashActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", REQUEST_CODE);
        }
        // Starts the flag request before mSplashContainer and mTTAdNative are set below.
        // loadSplashAd needs both, so this relies on the callback arriving after onCreate returns.
        getAdData();
        // initStatus lets the layout draw under the status bar, so this placeholder view is given
        // the bar's height to push content below it. The height is 0 when the system dimension is
        // missing.
        BarHeightUtils.setStatusBarHeight(findViewById(R.id.fake_status_bar), getStatusBarHeight());
        mSplashContainer = findViewById(R.id.splash_container);
        //创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    private void getAdData() {
        RequestParams requestParams = new RequestParams("http://server.example/api/bbx/hasOpen");
        Log.e("requestParams=", requestParams.toString());
        x.http().get(requestParams, new Callback.CacheCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // Throws JSONException when "data" is absent or not an object, which lands in
                    // the catch below.
                    JSONObject data = result.getJSONObject("data");
                    hasOpen = data.getString("hasOpen");
                    // Android's getString coerces non-string values, so a numeric 1 in the
                    // response also matches "1". A missing key throws JSONException, which goes
                    // to the main page as well.
                    if (hasOpen.equals("1")) {
                        loadSplashAd();
                    } else {
                        goToMainActivity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    goToMainActivity();
                }

            }

            @Override
            public boolean onCache(JSONObject result) {
                // Returning false turns down any cached copy, so only a fresh network result
                // reaches onSuccess.
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("onError", "失败");
                // A network failure skips the ad entirely rather than retrying.
                goToMainActivity();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    private void initStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, the content is laid out under the status bar and the bar is
            // made transparent, so the fake_status_bar view supplies the spacing.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {

            //透明状态栏
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    //存内存权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE:
                // An empty grantResults array counts as a failure. In both branches the result is
                // only logged, and the splash flow does not wait for it.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 授权成功。
                    Log.i("request", "success");
                } else {
                    // 授权失败。
                    Log.i("request", "failed");
                }
                break;
            default:
                break;
        }
    }


    //获得存储的体统栏高度
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform has no such dimension, which keeps the height
        // at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    protected void onResume() {
        // True only after onStop has run, for example when an ad click opened another screen.
        // Returning here then moves on to MainActivity instead of showing the splash again.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = null;
        // mIsExpress starts false and is never changed here, so the else branch builds the slot.
        // Both slots ask for a 1080 by 1920 image and allow deep links.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp
            float expressViewWidth = UIUtils.getScreenWidthDp(this);
            float expressViewHeight = UIUtils.getHeight(this);
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }

        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, String.valueOf(message));
                goToMainActivity();
            }

            //请求超时的时候回调该函数
            @MainThread
            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad returns without opening the main page and without registering any
                // interaction listener.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // Adds the view only if a view exists, the container is set and the activity is
                // not already finishing. Otherwise it moves to the main page.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        // Skipping and the countdown ending (below) both close the splash the same
                        // way.
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }


    private void showToast(String msg) {
        ToastUtils.showShort(msg);

    }


}
