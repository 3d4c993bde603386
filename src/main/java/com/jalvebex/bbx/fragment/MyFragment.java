/*
 * Drives the profile tab: it shows the user's name, invite code, total earnings and avatar, the
 * current gold balance and the official QQ group number, and routes each row tap to its screen.
 * initView draws the user and subscribes to the login, exchange and withdrawal streams, each of
 * which refreshes the balance, while fillData loads the balance, the QQ number and the ad switch.
 * Every login check compares the token of mUser with the empty string, and taps that need an
 * account send a logged-out user to the login screen instead. The ad switch value is kept in
 * hasOpen for the invite screen.
 */
package com.jalvebex.bbx.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jalvebex.bbx.MainActivity;
import com.jalvebex.bbx.R;
import com.jalvebex.bbx.activity.EditActivity;
import com.jalvebex.bbx.activity.FictionAddGomeActivity;
import com.jalvebex.bbx.activity.IdeaActivity;
import com.jalvebex.bbx.activity.MyWalletActivity;
import com.jalvebex.bbx.activity.SetActivity;
import com.jalvebex.bbx.apis.BjnumberApi;
import com.jalvebex.bbx.apis.GetqqApi;
import com.jalvebex.bbx.config.TTAdManagerHolder;
import com.jalvebex.bbx.manager.MoneyManager;
import com.jalvebex.bbx.manager.StringManager;
import com.jalvebex.bbx.utils.PhotoUtils;
import com.jalvebex.bbx.utils.RouterUtils;
import com.jalvebex.bbx.utils.SystemUtil;
import com.jalvebex.bbx.widget.BannerAd;
import com.jalvebex.bbx.widget.CircleImageView;
import com.jalvebex.bbx.widget.CopyButtonLibrary;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.base.BaseFragment;
import com.jalvebex.mall.managers.UserManager;
import com.jalvebex.mall.models.User;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.banner_my_container)
    FrameLayout mBannerMyContainer;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ll_fk)
    LinearLayout mLlfk;
    @BindView(R.id.ll_kh)
    LinearLayout mLlkh;
    @BindView(R.id.ll_wdtg)
    LinearLayout mLlwdtg;
    @BindView(R.id.ll_set)
    LinearLayout mLlset;
    @BindView(R.id.ll_zq)
    LinearLayout mLlzq;
    @BindView(R.id.ll_jb)
    LinearLayout ll_jb;
    @BindView(R.id.ll_lx)
    LinearLayout ll_lx;
    @BindView(R.id.ll_yqm)
    LinearLayout ll_yqm;
    @BindView(R.id.ll_zm)
    LinearLayout ll_zm;
    @BindView(R.id.ll_login)
    LinearLayout mLlLogin;
    @BindView(R.id.ll_apk)
    LinearLayout ll_apk;
    @BindView(R.id.tv_jb_numbedr)
    TextView mTvbjnumber;
    @BindView(R.id.tv_qq)
    TextView mTvqq;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_yaoqingm)
    TextView tv_yaoqingm;
    @BindView(R.id.tv_dl)
    TextView tv_dl;
    @BindView(R.id.tv_lj)
    TextView tv_lj;
    @BindView(R.id.img_head)
    CircleImageView img_head;
    /**
     * Each request object is reused across calls, so its token and device fields are overwritten
     * before every load.
     */
    private BjnumberApi bjnumberApi = new BjnumberApi();
    private GetqqApi getqqApi = new GetqqApi();
    private BannerAd bannerAd;
    private TTAdNative mTTAdNative;
    /**
     * Null until the hasOpen request succeeds; then the server's string, compared with "1" to
     * decide on a banner and passed on to the invite screen.
     */
    private String hasOpen;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        // The ad loader must exist before getAdData's callback can hand it to BannerAd.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getContext());
        showUser();
        // 登录/退出登录
        registerSubscriber(UserManager.getInstance().asManagerStatusObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        // A login or logout changes every user-dependent value, so the header, the
                        // balance and the QQ number are all reloaded.
                        showUser();
                        getGold();
                        getQQ();
                    }
                }));
        // 兑换到金币
        registerSubscriber(StringManager.getInstance().asManagerStatusObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String gold) throws Exception {
                        // The emitted value is ignored; the balance is reread from the server
                        // instead of adding the exchanged amount locally.
                        getGold();
                    }
                }));
        // 提现
        registerSubscriber(MoneyManager.getInstance().asManagerStatusObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String gold) throws Exception {
                        getGold();
                    }
                }));
    }

    @Override
    protected void fillData() {
        getGold();
        getQQ();
        getAdData();
    }

    private void showUser() {
        // An empty token selects the logged-out header: placeholder texts, zero earnings and no
        // avatar.
        if (mUser.getToken().equals("")) {
            tv_name.setText("点击登录");
            tv_yaoqingm.setText("");
            tv_dl.setText("去登录 >");
            tv_lj.setText("0");
            img_head.setImageDrawable(null);
        } else {
            tv_name.setText(mUser.getUserName());
            tv_yaoqingm.setText("邀请码：" + mUser.getInviteCode());
            tv_dl.setText("编辑资料 >");
            // Prefixing "" turns the value into a String, so setText shows it as text rather than
            // treating a number as a resource id.
            tv_lj.setText("" + mUser.getTotalEarnGlod());
            PhotoUtils.getPhoto(img_head, mUser.getAvatar(), getContext());
        }
    }

    /**
     * 金币余额, 未登录为0
     */
    private void getGold() {
        // Logged out there is no balance to ask for, so the field is reset to "0" without any
        // network call.
        if (mUser.getToken().equals("")) {
            mTvbjnumber.setText("0");
            return;
        }
        bjnumberApi.token = mUser.getToken();
        bjnumberApi.appUniqueMark = SystemUtil.getDeviceId(getActivity());
        // While the api reports a request in progress no second one starts; the listener of the
        // running request still sets the text when it succeeds.
        if (bjnumberApi.isLoading()) {
            return;
        }
        bjnumberApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // The failure and network-error callbacks are empty, so after an error the balance
                // shown before stays unchanged.
                mTvbjnumber.setText(bjnumberApi.accountBalance);
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    /**
     * 官方QQ群号
     */
    private void getQQ() {
        // Unlike getGold there is no login check; a logged-out user's empty token is sent as it
        // is.
        getqqApi.token = mUser.getToken();
        getqqApi.appUniqueMark = SystemUtil.getDeviceId(getActivity());
        if (getqqApi.isLoading()) {
            return;
        }
        getqqApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // The number shown here is also what the copy action in bindEvent puts on the
                // clipboard.
                mTvqq.setText(getqqApi.data);
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onNetWorkError() {

            }
        });
    }

    private void getAdData() {
        // A plain xUtils GET; the reply is read as org.json, and a missing data object or hasOpen
        // key throws JSONException before hasOpen is assigned.
        RequestParams requestParams = new RequestParams("http://api.example/app/hasOpen");
        x.http().get(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    hasOpen = result.getJSONObject("data").getString("hasOpen");
                    // Only "1" loads a banner into mBannerMyContainer; any other value leaves the
                    // container empty.
                    if (hasOpen.equals("1")) {
                        bannerAd = new BannerAd();
                        bannerAd.loadBannerAd(getActivity(), "YOUR_BANNER_CODE_ID", mBannerMyContainer, mTTAdNative);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a request error hasOpen keeps its previous value, null on a first failure,
                // and no banner is loaded.
                Log.e("onError", "失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void bindEvent() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_login:
                        // The header row doubles as login button: logged out it opens login,
                        // logged in the profile editor.
                        if (mUser.getToken().equals("")) {
                            RouterUtils.openAccredirLognActivity(getActivity());
                        } else {
                            startActivity(new Intent(getActivity(), EditActivity.class));
                        }
                        break;
                    case R.id.ll_set:
                        startActivity(new Intent(getActivity(), SetActivity.class));
                        break;
                    case R.id.ll_kh:
                    case R.id.ll_lx:
                        new CopyButtonLibrary(getActivity(), mTvqq).copy();
                        break;
                    case R.id.ll_zq:
                        // The name extra is the only difference between this row and the ll_zm
                        // row.
                        startActivity(new Intent(getActivity(), FictionAddGomeActivity.class).putExtra("name", "游戏"));
                        break;
                    case R.id.ll_zm:
                        startActivity(new Intent(getActivity(), FictionAddGomeActivity.class).putExtra("name", "小说"));
                        break;
                    // Assumes the host activity is MainActivity; any other host would throw
                    // ClassCastException here.
                    case R.id.ll_apk:
                        ((MainActivity) getActivity()).getVersion();
                        break;
                    default:
                        // 以下操作需要登录
                        if (mUser.getToken().equals("")) {
                            // Without a token none of the branches below run; the toast and the
                            // login screen replace them.
                            showShortToast("此操作需要登陆系统");
                            RouterUtils.openAccredirLognActivity(getActivity());
                        } else if (v.getId() == R.id.ll_jb) {
                            startActivity(new Intent(getActivity(), MyWalletActivity.class));
                        } else if (v.getId() == R.id.ll_wdtg) {
                            RouterUtils.openShareFriendsActivity(getActivity());
                        } else if (v.getId() == R.id.ll_yqm) {
                            RouterUtils.openInviteFriendsActivity(getActivity(), hasOpen);
                        } else {
                            // Reached only by mLlfk, the one registered view without its own case
                            // or branch; a newly added view would also land here when logged in.
                            startActivity(new Intent(getActivity(), IdeaActivity.class));
                        }
                        break;
                }
            }
        };
        // A row missing from this array gets no listener, and a row added here without a case
        // falls into default.
        for (View view : new View[]{mLlLogin, mLlset, mLlkh, ll_lx, mLlzq, ll_zm, ll_apk, ll_jb, mLlwdtg, ll_yqm, mLlfk}) {
            view.setOnClickListener(listener);
        }
    }
}
