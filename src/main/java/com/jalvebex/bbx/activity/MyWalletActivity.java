/*
 * Shows the user's wallet: gold balance, today's and total earned gold, an approximate cash value
 * and a list of account records. initView configures both request objects with the device id and
 * token, builds the list adapter and subscribes to MoneyManager amounts that are deducted from the
 * displayed balance. fillData sends the wallet request, which fills the summary views, and the
 * account-info request, whose result switches between the list, an empty view and an error view.
 * The cash button forwards the balance texts as currently displayed to the cash screen.
 */
package com.jalvebex.bbx.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.apis.GetAccountInfoApi;
import com.jalvebex.bbx.apis.GetWalletApi;
import com.jalvebex.bbx.baseadapter.MyWalletAdapter;
import com.jalvebex.bbx.manager.MoneyManager;
import com.jalvebex.bbx.utils.RouterUtils;
import com.jalvebex.bbx.utils.SystemUtil;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

/**
 * 我的钱包账户页
 */
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.tv_myglod) TextView tv_myglod;
    @BindView(R.id.tv_myglodmoney) TextView tv_myglodmoney;
    @BindView(R.id.tv_todayglod) TextView tv_todayglod;
    @BindView(R.id.tv_cash) TextView tv_cash;
    @BindView(R.id.tv_totalearnglod) TextView tv_totalearnglod;

    private GetWalletApi getWalletApi= new GetWalletApi();
    private GetAccountInfoApi getAccountInfoApi= new GetAccountInfoApi();

    private String deviceId;
    @BindView(R.id.wallet_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nodata)
    LinearLayout mLlnodata;
    @BindView(R.id.error)
    LinearLayout error;
    private MyWalletAdapter myWalletAdapter;
    @Override
    public void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        setAndroidNativeLightStatusBar(true);
        title.setText("我的账户");

        deviceId = SystemUtil.getDeviceId(this);
        getWalletApi.appUniqueMark =deviceId;
        getWalletApi.token= mUser.getToken();

        getAccountInfoApi.token= mUser.getToken();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is built on getAccountInfoApi.list, so onSuccess only has to notify it.
        myWalletAdapter= new MyWalletAdapter(getAccountInfoApi.list,this);
        mRecyclerView.setAdapter(myWalletAdapter);

        // Each emitted amount is handled on the main thread, because the handler writes to
        // tv_myglod.
        registerSubscriber(MoneyManager.getInstance().asManagerStatusObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Exception {
                        // Parses the displayed balance, so tv_myglod must hold plain numeric text
                        // when an amount arrives; otherwise the BigDecimal constructor throws
                        // NumberFormatException.
                        BigDecimal bg = new BigDecimal(String.valueOf(tv_myglod.getText()));
                        BigDecimal price = new BigDecimal(str);
                        // Rounds the difference toward zero to a whole number: 120 minus 30.7
                        // gives 89.3, shown as 89.
                        BigDecimal subtract = bg.subtract(price).setScale(0, BigDecimal.ROUND_DOWN);
                        tv_myglod.setText(String.valueOf(subtract));
                    }
                }));
    }

    @Override
    public void fillData() {
        // Returning here also skips the account-info request below while a wallet request is in
        // flight.
        if (getWalletApi.isLoading())return;
        getWalletApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                tv_myglod.setText(""+getWalletApi.walletInfo.getMyGlod());
                tv_todayglod.setText(""+getWalletApi.walletInfo.getTodayGlod());
                tv_totalearnglod.setText(""+getWalletApi.walletInfo.getTotalEarnGlod());
                // Cuts the approximate cash value to five decimals without rounding up, for
                // example 1.234567 becomes 1.23456, then wraps it in the prefix and suffix
                // characters.
                BigDecimal bigDecimal = BigDecimal.valueOf(getWalletApi.walletInfo.getMyGlodMoney()).setScale(5,BigDecimal.ROUND_DOWN);
                tv_myglodmoney.setText("约"+bigDecimal+"元");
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
        if (getAccountInfoApi.isLoading())return;
        getAccountInfoApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                // A non-empty list shows the recycler and hides both the empty and error views; an
                // empty list shows the empty view and hides the recycler.
                if (getAccountInfoApi.list.size() >0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLlnodata.setVisibility(View.GONE);
                    error.setVisibility(View.GONE);
                } else {
                    mLlnodata.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                myWalletAdapter.notifyDataSetChanged();

            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onNetWorkError() {
                // A network error and any other failure are handled alike: only the error view is
                // left visible.
                mLlnodata.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);
            }
            @Override
            public void onFailure(Throwable throwable) {
                mLlnodata.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void initPresenter() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mywallet;
    }

    @Override
    public void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        tv_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the texts exactly as displayed, so the money string still carries its
                // prefix and suffix characters.
                RouterUtils.openCashActivity(MyWalletActivity.this,tv_myglod.getText().toString(),tv_myglodmoney.getText().toString());
            }
        });
    }
}
