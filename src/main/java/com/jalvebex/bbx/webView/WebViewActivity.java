/*
 * Screen that shows one web page: loadUrl starts it with url and title extras, initView prepares
 * the header and the WebView, and fillData loads the url into that WebView. The page's own title
 * replaces the header text only when no title extra was given. Back walks the page history before
 * closing the screen, and onDestroy frees the WebView.
 */
package com.jalvebex.bbx.webView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalvebex.bbx.R;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;

/**
 * Web page in the system WebView. Without a given title the page's own title is shown.
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;
    private TextView title;

    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initPresenter() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // Sizes the fake_status_bar placeholder to the status bar height.
        BarHeightUtils.setStatusBarHeight(findViewById(R.id.fake_status_bar), getStatusBarHeight());
        setAndroidNativeLightStatusBar(true);
        title = findViewById(R.id.title);
        // A missing title extra gives null, which shows as empty text until the page title
        // arrives.
        title.setText(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.wv_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在当前页面打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The extra is read again on every title callback; while it is null or empty, each
                // page loaded later also updates the header.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    title.setText(pageTitle);
                }
            }
        });
    }

    @Override
    public void fillData() {
        // Uses the webView that initView assigned, so initView must have run first.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void setListener() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //网页可后退时返回上一页
    @Override
    public void onBackPressed() {
        // canGoBack is true once a link was followed inside this WebView, so back first steps
        // through those pages.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity tears down its own state.
        webView.destroy();
        super.onDestroy();
    }
}
