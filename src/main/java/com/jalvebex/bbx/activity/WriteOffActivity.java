/*
 * Shows the account-cancellation screen: a toolbar titled "申请注销账号" whose navigation button closes
 * the activity. The views are filled in by WriteOffActivity_ViewBinding before initView and
 * setListener use them.
 */
package com.jalvebex.bbx.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvebex.bbx.R;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;

public class WriteOffActivity extends BaseActivity {

    /**
     * Package-visible rather than private, so the binding class in the same package can assign
     * these fields.
     */
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    public void fillData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Sizes the placeholder view to the status bar's height so the toolbar sits below the bar.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        setAndroidNativeLightStatusBar(true);
        title.setText("申请注销账号");
    }

    @Override
    public void setListener() {
        //监听返回上个页面
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity is the only action on this screen; nothing is sent before
                // it closes.
                finish();
            }
        });

    }
}
