/*
 * Shows the user's gold balance and a grid of withdrawal options, and sends a withdrawal for the
 * chosen one. initView reads the balance strings from the intent extras. It also subscribes to
 * MoneyManager, so the shown balance drops by each amount published there. fillData loads the
 * options into selectListApi.list, the list the adapter was given. Choosing an option marks only
 * that one selected, enables the withdraw button when the balance is at least 3000, and stores its
 * gold number in cashApi. A successful withdrawal clears the selection, publishes the amount to
 * MoneyManager and closes.
 */
package com.jalvebex.bbx.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.apis.CashApi;
import com.jalvebex.bbx.apis.SelectListApi;
import com.jalvebex.bbx.apis.UserInfoApi;
import com.jalvebex.bbx.baseadapter.CashAdapter;
import com.jalvebex.bbx.bean.SelcetInfo;
import com.jalvebex.bbx.manager.MoneyManager;
import com.jalvebex.bbx.utils.RouterUtils;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.base.BaseAdapter;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.jalvebex.mall.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

/**
 * 提现
 */

public class CashActivity extends BaseActivity{
    @BindView(R.id.title)
    TextView title;
    
    @BindView(R.id.tv_jb)
    TextView tv_jb;
    @BindView(R.id.tv_q)
    TextView tv_q;
    @BindView(R.id.tv_wxname)
    TextView tv_wxname;
    @BindView(R.id.tv_jxjl)
    TextView tv_jxjl;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tx)
    TextView mTvtx;
    private CashApi cashApi = new CashApi();
    private   SelectListApi selectListApi = new SelectListApi();
    private UserInfoApi userInfoApi = new UserInfoApi();
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    private CashAdapter cashAdapter;
    private String goldBalance;

    @Override
    public void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        setAndroidNativeLightStatusBar(true);
        title.setText("提现");
        // The "name" extra carries the gold balance as text. It must be an integer string, because
        // Integer.valueOf parses it below and again on every option tap.
        goldBalance = getIntent().getStringExtra("name");
        String goldMoney = getIntent().getStringExtra("myGlodMoney");
        tv_jb.setText(goldBalance);
        tv_q.setText(goldMoney);
        tv_wxname.setText("提现到微信账号："+mUser.getLoginName());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        cashAdapter = new CashAdapter(selectListApi.list, this);
        mRecyclerView.setAdapter(cashAdapter);
        // The threshold is 3000: a balance of 2999 shows the invite message, while 3000 shows the
        // withdraw label.
        if (Integer.valueOf(goldBalance)<3000){
            mTvtx.setText("余额不足，马上邀请好友赚钱");
        }else {
            mTvtx.setText("提现");

        }
        // Each amount MoneyManager publishes is subtracted from the balance currently on screen
        // and rounded down to a whole number; for example, 5000 minus "3000" shows 2000. Both
        // texts must parse as BigDecimal. observeOn moves the update onto the main thread.
        registerSubscriber(MoneyManager.getInstance().asManagerStatusObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        BigDecimal subtract = new BigDecimal(String.valueOf(tv_jb.getText())) .subtract(new BigDecimal(s)).setScale(0, BigDecimal.ROUND_DOWN);
                        tv_jb.setText(String.valueOf(subtract));
                    }
                }));

    }



    @Override
    public void fillData() {
        // The token is set before the loading check so it is current whenever a request starts; a
        // load already in flight is not repeated.
        selectListApi.token = mUser.getToken();
        if (selectListApi.isLoading()) {
            return;
        }
        selectListApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {
            }

            @Override
            public void onSuccess() {
                // Refreshes the grid from selectListApi.list once loading succeeds.
                cashAdapter.notifyDataSetChanged();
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
    public int getLayoutId() {
        return R.layout.activity_cash;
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
        tv_jxjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openRecordActivity(CashActivity.this);
            }
        });
        // Exactly one option ends up selected, because all are cleared first and then the tapped
        // position is set.
        cashAdapter.setOnItemClickListener(R.id.root, new BaseAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View v, int position) {

                int size = selectListApi.list.size();
                for (int i = 0; i < size; i++) {
                    selectListApi.list.get(i).setSelected(false);
                    cashAdapter.notifyDataSetChanged();
                }
                selectListApi.list.get(position).setSelected(true);
                Log.e("position",""+position);
                SelcetInfo selcetInfo = selectListApi.list.get(position);
                // The button is enabled only when the balance from the intent is at least 3000,
                // and its text colour follows that state.
                if (selcetInfo.isSelected() && (Integer.valueOf(goldBalance)>=3000)){
                    mTvtx.setEnabled(true);
                    mTvtx.setTextColor(getResources().getColor(R.color.tv_pinlun));

                }else {
                    mTvtx.setEnabled(false);
                    mTvtx.setTextColor(getResources().getColor(R.color.white));
                }
                // getGoldNmuber must be an integer string. The parsed value stays in
                // cashApi.goldNumber, which the success handler later publishes to MoneyManager.
                cashApi.goldNumber= Integer.valueOf(selcetInfo.getGoldNmuber());
                cashAdapter.notifyDataSetChanged();

            }
        });
        mTvtx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a withdrawal is still loading does nothing.
                if (cashApi.isLoading()) {
                    return;
                }
                cashApi.token = mUser.getToken();
                cashApi.loadData(new OnRequestListener() {
                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onSuccess() {
                        int size = selectListApi.list.size();
                        for (int i = 0; i < size; i++) {
                            selectListApi.list.get(i).setSelected(false);
                            cashAdapter.notifyDataSetChanged();
                        }
                        // Publishing the amount reaches the subscriber registered in initView,
                        // which subtracts it from the shown balance.
                        MoneyManager.getInstance().onStatusChange(String.valueOf(cashApi.goldNumber));
                        // The text in cashApi.data becomes the toast.
                        ToastUtils.showShort(cashApi.data);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure is only logged; the screen stays open and the selection is
                        // kept.
                        Log.e("error", String.valueOf(e));
                    }

                    @Override
                    public void onNetWorkError() {

                    }
                });


            }
        });
    }
}
