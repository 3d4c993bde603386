/*
 * Shows one server-provided text page chosen by the "type" extra. initView reads the type and sets
 * the title, and fillData picks the matching api, loads it and puts its text in tv_content. All
 * three api objects are created up front, but only one is loaded per screen.
 */
package com.jalvebex.bbx.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.apis.GetabApi;
import com.jalvebex.bbx.apis.PrivacyApi;
import com.jalvebex.bbx.apis.ProtocolApi;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;

/**
 * 用户协议(type 0) / 隐私政策(type 1) / 关于我们(type 2)
 */
public class ProtocolUsActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private ProtocolApi protocolApi = new ProtocolApi();
    private PrivacyApi privacyApi = new PrivacyApi();
    private GetabApi getabApi = new GetabApi();
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        setAndroidNativeLightStatusBar(true);
        // A missing extra defaults to 0, the user agreement.
        type = getIntent().getIntExtra("type", 0);
        // Any value other than 0 or 1, such as 5, shows the about page.
        title.setText(type == 0 ? "用户协议" : type == 1 ? "隐私政策" : "关于我们");
    }

    @Override
    public void fillData() {
        // Uses the same mapping as the title, so title and content match.
        BaseApi api = type == 0 ? protocolApi : type == 1 ? privacyApi : getabApi;
        // Only the about-page request carries the user token.
        if (type == 2) {
            getabApi.token = mUser.getToken();
        }
        if (api.isLoading()) {
            return;
        }
        api.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // type is read again to pick which api's data to show, so it matches the api
                // loaded above.
                tv_content.setText(type == 0 ? protocolApi.data : type == 1 ? privacyApi.data : getabApi.data);
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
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
}
