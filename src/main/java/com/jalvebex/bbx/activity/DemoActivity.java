/*
 * Shows the activity_deom layout with a toolbar whose back arrow closes the screen, and setup only
 * sizes the status bar placeholder.
 */
package com.jalvebex.bbx.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvebex.bbx.R;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;

public class DemoActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    @Override
    public void initView() {
        // Gives the placeholder view the status bar height reported by getStatusBarHeight.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
    }

    @Override
    public void fillData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deom;
    }

    @Override
    public void initPresenter() {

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
