/*
 * Opens one of two fixed web pages inside an X5 WebView, choosing the page and the toolbar title
 * from the "name" extra, "游戏" or "小说". initView starts X5 setup, turns on zoom and image loading,
 * and loads the URL. The back key steps back through the web history before leaving, while the
 * toolbar arrow finishes at once. The WebView is paused and resumed with the activity and
 * destroyed in onDestroy.
 */
package com.jalvebex.bbx.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvebex.bbx.R;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class FictionAddGomeActivity extends BaseActivity {
    @BindView(R.id.wv_task)
    WebView wvTask;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    private String url;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_web;
    }

    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        // X5 may fetch its core over mobile data as well as Wi-Fi. Both init callbacks are empty,
        // and loadUrl below runs without waiting for them.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {

            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5內核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

        //调整layout的高度去避开状态栏，实现状态栏沉浸效果
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        setAndroidNativeLightStatusBar(true); //light style

        wvTask.getSettings().setSupportZoom(true);   //使支持缩放
        wvTask.getSettings().setBuiltInZoomControls(true);  //出现缩放工具
        wvTask.getSettings().setDisplayZoomControls(true);
        wvTask.getSettings().setBlockNetworkImage(false);
        wvTask.getSettings().setLoadsImagesAutomatically(true);
        wvTask.getSettings().setDefaultTextEncodingName("utf-8");

        // The "name" extra is required: it is dereferenced here and selects both the title and the
        // page.
        if (name.equals("游戏")) {
            title.setText("游戏");
            url = "http://games.example/index.html";
        } else if (name.equals("小说")) {
            title.setText("小说");
            url = "http://novels.example/s/start";
        }

        wvTask.loadUrl(url);
        Log.d("监控界面加载的url为: ", url);

        wvTask.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // 点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                webView.loadUrl(url);
                return true;
            }
        });

        wvTask.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 界面加载完毕
                super.onPageFinished(view, url);
                // Visibility is set each time a page finishes, including pages reached by later
                // navigation.
                wvTask.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 界面加载开始
                super.onPageStarted(view, url, favicon);
            }
        });

    }

    @Override
    public void fillData() {

    }

    @Override
    public void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //重写返回键点击事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //网页可后退时，点击返回按钮返回到上一个网页界面
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvTask.canGoBack()) {
            // With history available, the back key is consumed here and the activity stays open;
            // otherwise default handling closes it.
            wvTask.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        wvTask.onResume();
        // JavaScript and the built-in zoom controls that onPause turns off are turned on at every
        // resume.
        wvTask.getSettings().setJavaScriptEnabled(true);
        wvTask.getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        wvTask.onPause();
        // Built-in zoom controls are turned off while paused; onResume turns them back on.
        wvTask.getSettings().setLightTouchEnabled(false);
        wvTask.getSettings().setBuiltInZoomControls(false);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown in super.onDestroy.
        if (wvTask != null) {
            wvTask.destroy();

        }
        super.onDestroy();
    }
}
