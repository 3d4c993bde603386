/*
 * Shows the item_shaer_ewm layout as a plain screen whose only action is the close image, which
 * finishes the activity. Each lifecycle override calls through to BaseActivity first and then only
 * logs, with the tags 0 to 3 marking onStart, onDestroy, onResume and onPause.
 */
package com.jalvebex.bbx.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalvebex.bbx.R;
import com.jalvebex.mall.base.BaseActivity;

public class EwmwindowActivity extends BaseActivity {
    @BindView(R.id.img_close)
    ImageView mImgClose;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shaer_ewm;
    }

    @Override
    public void initView() {

    }

    @Override
    public void fillData() {

    }

    @Override
    public void setListener() {

        // Closing only finishes; no result is set for whatever started this screen.
        mImgClose.setOnClickListener((view) -> {
                    EwmwindowActivity.this.finish();

                }
        );

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "1");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "2");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "3");
    }
}
