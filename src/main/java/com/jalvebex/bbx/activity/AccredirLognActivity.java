/*
 * WeChat login screen: the login button sends a SendAuth request through the shared MyApp.mWxApi,
 * and the screen closes when BooleanManager reports a completed login. The subscription to that
 * status is handed to registerSubscriber, and the back arrow closes the screen without logging in.
 */
package com.jalvebex.bbx.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.app.MyApp;
import com.jalvebex.bbx.manager.BooleanManager;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 微信授权登录
 */
public class AccredirLognActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_login)
    TextView tv_login;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accredir_logn;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Sizes the placeholder view to the status bar height so the toolbar sits below it.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        setAndroidNativeLightStatusBar(true);
        title.setText("登录");
        // WXEntryActivity emits true once the code has been turned into a signed-in user.
        registerSubscriber(BooleanManager.getInstance().asManagerStatusObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean login) throws Exception {
                        // A false value leaves the screen open, so the user can tap login again.
                        if (login) {
                            finish();
                        }
                    }
                }));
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
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer comes back to WXEntryActivity.
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks WeChat for permission to read the user's profile, not only
                // the openid.
                req.scope = "snsapi_userinfo";
                // WeChat returns this state string unchanged in its response, so the receiver can
                // match the reply to this request.
                req.state = "bbx_wechat_login";
                MyApp.mWxApi.sendReq(req);
            }
        });
    }
}
