/*
 * Opens a url in the X5 WebView under a toolbar: loadUrl packs url and title into the starting
 * Intent, initView builds the view from that Intent, and fillData loads the url. fillData depends
 * on initView having assigned webView.
 */
package com.jalvebex.bbx.tencentx5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvebex.bbx.R;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Web page in the X5 WebView (layout_web, like FictionAddGomeActivity). Without a given title the
 * page's own title is shown.
 */
public class X5WebViewActivity extends BaseActivity {
    private WebView webView;
    private TextView title;

    /**
     * A null title is stored as a missing extra, which later counts as no title.
     */
    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_web;
    }

    @Override
    public void initPresenter() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        BarHeightUtils.setStatusBarHeight(findViewById(R.id.fake_status_bar), getStatusBarHeight());
        setAndroidNativeLightStatusBar(true);
        title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.wv_task);
        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在当前页面打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // isEmpty treats null and "" alike, so loadUrl(ctx, url, "") also lets the page
                // title through.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    title.setText(pageTitle);
                }
            }
        });
        // layout_web starts with the page invisible (FictionAddGomeActivity shows it once loaded)
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void setListener() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow closes the screen at once, skipping the in-page history that
                // onBackPressed walks.
                finish();
            }
        });
    }

    //网页可后退时返回上一页
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            // Each back press undoes one navigation inside the page; only at the first page does
            // the activity itself close.
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the view before super releases its X5 resources while the activity is still
        // intact; webView must not be touched afterwards.
        webView.destroy();
        super.onDestroy();
    }
}
