/*
 * Shows a screen where the user types an invite code and submits it through InviteApi together
 * with the device id, phone model and the logged-in user's token. initView prepares the status
 * bar, title and ad client and reads the hasOpen intent extra. fillData uses that extra to decide
 * whether a banner ad is loaded into mBannerContainer. setListener wires the back arrow to finish
 * and the submit view to a validate-then-send flow whose server reply is shown as a toast.
 */
package com.jalvebex.bbx.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jalvebex.bbx.R;
import com.jalvebex.bbx.apis.InviteApi;
import com.jalvebex.bbx.config.TTAdManagerHolder;
import com.jalvebex.bbx.utils.SystemUtil;
import com.jalvebex.bbx.widget.BannerAd;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.jalvebex.mall.utils.ToastUtils;

public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_chb)
    TextView tv_chb;
    @BindView(R.id.et_yqm)
    EditText et_yqm;
    @BindView(R.id.banner_friend_container)
    FrameLayout mBannerContainer;
    /**
     * Ad client created in initView and handed to BannerAd in fillData, so it has to exist before
     * fillData runs.
     */
    private TTAdNative mTTAdNative;

    private InviteApi inviteApi = new InviteApi();
    /**
     * Copy of the hasOpen intent extra read in initView; the banner is loaded only when it equals
     * "1".
     */
    private String hasOpen;

    @Override
    public void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        setAndroidNativeLightStatusBar(true);
        title.setText("输入邀请码");
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        hasOpen = getIntent().getStringExtra("hasOpen");
    }

    @Override
    public void fillData() {
        if (hasOpen.equals("1")){
            new BannerAd().loadBannerAd(this, "YOUR_BANNER_CODE_ID", mBannerContainer, mTTAdNative);
        }
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitefriend;
    }

    /**
     * Rejects only a null or zero-length code and shows a toast; a code made of spaces passes, for
     * example "  " returns true.
     */
    private boolean isInviteCodeEntered(String inviteCode){
        if(TextUtils.isEmpty(inviteCode)){
            showShortToast("请输入邀请码");
            return false;
        }
        return true;
    }

    @Override
    public void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_chb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isInviteCodeEntered(et_yqm.getText().toString())){
                    return;
                }
                // Request parameters are written onto the one inviteApi instance kept by the
                // activity before every send.
                inviteApi.inviteCode = et_yqm.getText().toString();
                Log.e("code",et_yqm.getText().toString());
                inviteApi.appUniqueMark = SystemUtil.getDeviceId(InviteFriendsActivity.this);
                inviteApi.appPhoneName = SystemUtil.getSystemModel();

                inviteApi.token = mUser.getToken();
                // While a previous request is still in flight the tap is dropped, so repeated taps
                // never start a second request at the same time.
                if (inviteApi.isLoading()) return;

                inviteApi.loadData(new OnRequestListener() {
                    @Override
                    public void onSuccess() {
                        // On success the input is cleared and its hint reset, then inviteApi.data,
                        // filled by the finished request, is shown as the reply.
                        et_yqm.setText("");
                        et_yqm.setHint("输入推荐人邀请码");
                        ToastUtils.showShort(inviteApi.data);

                    }

                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onNetWorkError() {

                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
            }

        });

    }

}
