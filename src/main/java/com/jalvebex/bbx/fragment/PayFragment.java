/*
 * Shows a refreshable list of earning options loaded from a server and an optional banner ad, and
 * turns item taps into actions: playing a reward video, opening a web page, or opening an invite
 * or share screen. fillData starts two independent GET requests. One fills payInfoList, the list
 * the adapter shows; the other reads the hasOpen switch that decides whether the banner loads.
 * Tapping a type "1" item starts a reward video and records isFirst and numberbj, and the next
 * onResume sends an exchange request for that gold amount. initView must run before bindEvent,
 * because bindEvent uses the adapter that initView creates.
 */
package com.jalvebex.bbx.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jalvebex.bbx.R;
import com.jalvebex.bbx.apis.ExchangeApi;
import com.jalvebex.bbx.baseadapter.PayAdapter;
import com.jalvebex.bbx.bean.payInfo;
import com.jalvebex.bbx.config.TTAdManagerHolder;
import com.jalvebex.bbx.manager.StringManager;
import com.jalvebex.bbx.tencentx5.X5WebViewActivity;
import com.jalvebex.bbx.utils.RouterUtils;
import com.jalvebex.bbx.utils.SystemUtil;
import com.jalvebex.bbx.webView.WebViewActivity;
import com.jalvebex.bbx.widget.BannerAd;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.base.BaseAdapter;
import com.jalvebex.mall.base.BaseFragment;
import com.jalvebex.mall.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PayFragment extends BaseFragment {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.pay_recyclerView)
    RecyclerView recyclerView;
    private PayAdapter payAdapter;
    /**
     * Created up front so that loadRewardVideoAd in bindEvent still works when getAdData never
     * replaces it, for example when the switch is off or the request fails.
     */
    private BannerAd bannerAd = new BannerAd();
    @BindView(R.id.banner_pay_container)
    FrameLayout mBannerPayContainer;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private TTAdNative mTTAdNative;
    /**
     * Gold amount of the last tapped type "1" item, captured at tap time so the exchange in
     * onResume uses that item's value.
     */
    private String numberbj;
    /**
     * Server flag read by getAdData. It stays null until that request succeeds and is passed
     * unchanged to the invite screen.
     */
    private String hasOpen;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pay;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getContext());
        TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is handed the same list object that getData later clears and refills, so its
        // contents change once notifyDataSetChanged is called.
        payAdapter = new PayAdapter(payInfoList, getContext());
        recyclerView.setAdapter(payAdapter);
        smartRefreshView();
    }

    private void smartRefreshView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The whole list arrives in one request, so pulling to load more only marks that
                // nothing further exists.
                refreshLayout.setNoMoreData(true);
            }
        });
    }

    @Override
    protected void fillData() {
        getData();
        getAdData();


    }

    /**
     * True from a type "1" tap until an exchange succeeds. onResume sends an exchange only while
     * this is set, and a failed exchange leaves it set, so the next resume tries again.
     */
    private boolean isFirst = false;

    /**
     * Kept across resumes so onResume can ask it whether a request is still running before
     * starting another.
     */
    private ExchangeApi exchangeApi = new ExchangeApi();

    private void getAdData() {
        RequestParams requestParams = new RequestParams("http://api.example/app/hasOpen");
        Log.e("requestParams=", requestParams.toString());
        x.http().get(requestParams, new Callback.CacheCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    JSONObject jsonObject = result.getJSONObject("data");
                    hasOpen = jsonObject.getString("hasOpen");
                    // Only the exact string "1" enables the banner. Any other value, or a missing
                    // key (which throws and is caught below), leaves the container empty.
                    if (hasOpen.equals("1")) {
                        bannerAd = new BannerAd();
                        bannerAd.loadBannerAd(getActivity(), "YOUR_BANNER_AD_CODE_ID", mBannerPayContainer, mTTAdNative);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("onError", "失败");

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }


            @Override
            public boolean onCache(JSONObject result) {
                // Returning false tells xUtils not to accept a cached result, so the request goes
                // to the network.
                return false;
            }
        });

    }

    private List<payInfo> payInfoList = new ArrayList<>();

    private void getData() {
        RequestParams requestParams = new RequestParams("http://api.example/app/getListInfo");
        Log.e("requestParams=", requestParams.toString());
        x.http().get(requestParams, new Callback.CacheCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // Each row becomes a new payInfo object. getString throws if any of the eight
                    // keys is missing, which ends the loop, so after clear the list keeps only the
                    // rows before the bad one. For example, with three rows where the second lacks
                    // "soft", one item remains. The adapter is notified either way.
                    JSONArray rows = result.getJSONArray("data");
                    payInfoList.clear();
                    for (int i = 0; i < rows.length(); i++) {
                        payInfo payInfo = new payInfo();
                        JSONObject temp = rows.getJSONObject(i);
                        payInfo.setGoldNumber(temp.getString("goldNumber"));
                        payInfo.setHasShow(temp.getString("hasShow"));
                        payInfo.setBigTitle(temp.getString("bigTitle"));
                        payInfo.setSmallTitle(temp.getString("smallTitle"));
                        payInfo.setUrl(temp.getString("url"));
                        payInfo.setType(temp.getString("type"));
                        payInfo.setBtnInfo(temp.getString("btnInfo"));
                        payInfo.setSoft(temp.getString("soft"));
                        payInfoList.add(payInfo);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Finishing both indicators ends whichever one is active, whether this request
                // came from the first load or from a pull to refresh.
                payAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("onError", "失败");
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("onFinished", "onFinished");
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }


            @Override
            public boolean onCache(JSONObject result) {
                return false;
            }
        });
    }

    @Override
    protected void bindEvent() {
        // position indexes payInfoList directly, which matches the displayed rows because the
        // adapter was given that same list.
        payAdapter.setOnItemClickListener(R.id.root, new BaseAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View itemView, int position) {
                payInfo payInfo = payInfoList.get(position);
                // Types "2" and "3" open the URL in the X5 web view, and "4" and "5" open it in
                // WebViewActivity. All four clear isFirst, so a later resume does not pay out for
                // an earlier video. Unknown types do nothing.
                switch (payInfo.getType()) {
                    case "1":
                        bannerAd.loadRewardVideoAd(getActivity(), "YOUR_AD_CODE_ID", 1, mTTAdNative);
                        // This flag is what lets onResume claim the reward when the user comes
                        // back from the video.
                        isFirst = true;
                        numberbj = payInfo.getGoldNumber();
                        break;
                    case "2":
                        isFirst = false;
                        X5WebViewActivity.loadUrl(getContext(), payInfo.getUrl(), "");
                        break;
                    case "3":
                        isFirst = false;
                        X5WebViewActivity.loadUrl(getContext(), payInfo.getUrl(), "");
                        break;
                    case "4":
                        isFirst = false;
                        WebViewActivity.loadUrl(getContext(), payInfo.getUrl(), "");
                        break;
                    case "5":
                        isFirst = false;
                        WebViewActivity.loadUrl(getContext(), payInfo.getUrl(), "");
                        break;
                    case "6":
                        // For both type "6" and type "7", an empty token counts as logged out: the
                        // user gets a toast and the login screen instead of the target screen.
                        if (mUser.getToken().equals("")) {
                            showShortToast("此操作需要登陆系统");
                            RouterUtils.openAccredirLognActivity(getActivity());
                        } else {
                            RouterUtils.openInviteFriendsActivity(getActivity(), hasOpen);
                        }
                        break;
                    case "7":
                        if (mUser.getToken().equals("")) {
                            showShortToast("此操作需要登陆系统");
                            RouterUtils.openAccredirLognActivity(getActivity());
                        } else {
                            RouterUtils.openShareFriendsActivity(getActivity());
                        }
                        break;
                    default:
                        break;

                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Fragment", "3");
        // Runs on every resume, including the first, but does nothing until a type "1" item has
        // been tapped. The request fields are refilled each time, so a changed token or a
        // different gold amount is picked up.
        if (isFirst) {
            exchangeApi.appPhoneName = SystemUtil.getSystemModel();
            exchangeApi.token = mUser.getToken();
            exchangeApi.appUniqueMark = SystemUtil.getDeviceId(getActivity());
            exchangeApi.goldNumber = numberbj;
            // Returning here skips this resume only. isFirst stays true, so a later resume can
            // still send the exchange.
            if (exchangeApi.isLoading()) {
                return;
            }
            exchangeApi.loadData(new OnRequestListener() {
                @Override
                public void onBefore() {
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess() {
                    // Only success clears isFirst and passes the exchanged amount to
                    // StringManager. Failure and network errors just close the dialog, leaving the
                    // claim pending.
                    StringManager.getInstance().onStatusChange(exchangeApi.goldNumber);
                    isFirst = false;
                    ToastUtils.showShort("成功兑换" + numberbj + "个金币");
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(Throwable e) {
                    dismissLoadingDialog();
                }

                @Override
                public void onNetWorkError() {
                    dismissLoadingDialog();
                }
            });
        }

    }
}
