/*
 * Shows a popup with a number from the intent and a three-second countdown, after which a close
 * image replaces the countdown text. When the hasOpen extra equals "1" it also loads an express ad
 * and shows a double button that starts another ad; resuming after that button was tapped finishes
 * the popup. The back key is swallowed, so the popup is left through the close image or the
 * double-ad path.
 */
package com.jalvebex.bbx.activity;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jalvebex.bbx.R;
import com.jalvebex.bbx.config.TTAdManagerHolder;
import com.jalvebex.bbx.widget.BannerAd;
import com.jalvebex.mall.base.BaseActivity;

public class PopupwindowActivity extends BaseActivity {

    @BindView(R.id.tv_number)
    TextView mTvnuber;
    @BindView(R.id.img_gb_pop)
    ImageView mImggb;
    @BindView(R.id.tv_time_pop)
    TextView mTvtime;
    @BindView(R.id.tv_double)
    TextView tv_double;
    @BindView(R.id.banner_pop_container)
    FrameLayout banner_pop_container;
    private TTAdNative mTTAdNative;
    private BannerAd bannerAd = new BannerAd();

    private String hasOpen;

    /**
     * Set when the double ad is requested; onResume reads it to decide whether to finish.
     */
    private boolean isStart = false;

    /**
     * Ticks once per second for three seconds; onTick shows whole seconds left by integer
     * division, so 2999 ms shows 2.
     */
    private CountDownTimer timer = new CountDownTimer(3 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvtime.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            timer.cancel();
            // INVISIBLE keeps the countdown's space in the layout while the close image takes its
            // turn.
            mTvtime.setVisibility(View.INVISIBLE);
            mImggb.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void initView() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        timer.start();
        String number = getIntent().getStringExtra("number");
        hasOpen = getIntent().getStringExtra("hasOpen");
        mTvnuber.setText(number);
    }

    @Override
    public void fillData() {
        // Both the express ad and the double button depend on hasOpen, which initView reads before
        // this runs.
        if (hasOpen.equals("1")){
            bannerAd.loadExpressAd("YOUR_EXPRESS_CODE_ID",300,300,banner_pop_container,mTTAdNative);
            tv_double.setVisibility(View.VISIBLE);
        }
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

        // returning from the double-reward ad closes the popup
        if(isStart){
            finish();
        }
        Log.e("onResume", "2");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "3");
    }

    @Override
    public void setListener() {
        mImggb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        tv_double.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerAd.loadDoubleAd(PopupwindowActivity.this,"YOUR_DOUBLE_CODE_ID",mTTAdNative);
                // Setting the flag marks that the next onResume comes after the double ad was
                // started.
                isStart = true;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key press here instead of passing it on to the default
        // handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_popupwindow;
    }
}
