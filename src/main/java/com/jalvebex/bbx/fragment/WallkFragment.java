/*
 * Shows today's step count from a bound step-counter service, turns unexchanged steps into coins
 * through a server request, and marks exchange days on a seven-node progress bar. initView starts
 * and binds the service. When it connects, the count is read once and a Handler loop re-reads it
 * every three seconds, recomputing the display only when the count changes. The figure offered for
 * exchange is the capped total minus exchangeNumber, the steps the server reports as already
 * exchanged, so that value must arrive before the figure is accurate. fillData loads the exchange
 * days and the ad switch; the exchange button sends the coin amount and then refreshes both.
 */
package com.jalvebex.bbx.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jalvebex.bbx.R;
import com.jalvebex.bbx.apis.ExchangeApi;
import com.jalvebex.bbx.apis.ExchangeDaysApi;
import com.jalvebex.bbx.config.TTAdManagerHolder;
import com.jalvebex.bbx.manager.StringManager;
import com.jalvebex.bbx.utils.EventsDialogUtils;
import com.jalvebex.bbx.utils.RouterUtils;
import com.jalvebex.bbx.utils.SystemUtil;
import com.jalvebex.bbx.widget.BannerAd;
import com.jalvebex.bbx.widget.MutiProgress;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.app.BaseApplication;
import com.jalvebex.mall.base.BaseFragment;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.jalvebex.mall.utils.ToastUtils;
import com.belrofen.step.lib.ISportStepInterface;
import com.belrofen.step.lib.SportStepJsonUtils;
import com.belrofen.step.lib.TodayStepManager;
import com.belrofen.step.lib.TodayStepService;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
public class WallkFragment extends BaseFragment implements EventsDialogUtils.OnCenterItemClickListener {
    private static String TAG = WallkFragment.class.getSimpleName();
    /**
     * Delay in milliseconds between two reads of the service's step count.
     */
    private long TIME_INTERVAL_REFRESH = 3000;
    private static final int REFRESH_STEP_WHAT = 0;
    /**
     * Built without a Looper, the Handler uses the looper of the thread that creates the fragment.
     * Its callback re-posts itself, so once started the poll runs until onDestroyView removes all
     * messages.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    /**
     * Stays null until onServiceConnected converts the binder; the poll reads steps only when it
     * is non-null.
     */
    private ISportStepInterface iSportStepInterface;
    private ServiceConnection stepConnection;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.tv_step_number)
    TextView mTvstepNumber;
    @BindView(R.id.tv_glnuber)
    TextView mTvglnuber;
    @BindView(R.id.tv_kllnumber)
    TextView mTvkllnumber;
    @BindView(R.id.tv_totalstepnumber)
    TextView mTvtotalstepNumber;  // 总步数
    @BindView(R.id.tv_exchange)
    TextView mTvexchange;
    @BindView(R.id.tv_hdgz)
    TextView mTvhdgz;
    private EventsDialogUtils eventsDialogUtils;
    private ExchangeApi exchangeApi = new ExchangeApi();
    private ExchangeDaysApi exchangeDaysApi = new ExchangeDaysApi();
    @BindView(R.id.mp_1)
    MutiProgress mutiProgress;
    /**
     * Raw count last read from the service.
     */
    private int everyStepNumber = 0;
    /**
     * everyStepNumber plus a fixed 188, capped at 10000 by updateStepCount.
     */
    private int totalStepNumber = 0;
    /**
     * Steps still available to exchange; updateStepCount clamps it to zero or above, and a
     * successful exchange resets it to 0.
     */
    private int currentShowStepNumber = 0;
    /**
     * Set only from the server's "step" field, so it stays 0 until a getExchangeStep request
     * succeeds.
     */
    private int exchangeNumber;
    /**
     * Cleared by a successful response from getFirstExchangeStep or getNegativeExchangeStep; while
     * it is true, every new reading triggers another first-fetch request.
     */
    private boolean isFirst=true;
    @BindView(R.id.banner_container)
    FrameLayout mBannerContainer;
    /**
     * The value "1" turns the banner on; it is also passed to the popup opened after an exchange.
     */
    private String hasOpen;
    private BannerAd bannerAd;
    private TTAdNative mTTAdNative;
    private boolean isPause = false;
    private long currentSecond = 0L;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        TodayStepManager.startTodayStepService(BaseApplication.getApplication());
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getContext());
        TTAdManagerHolder.get().requestPermissionIfNecessary( getContext());
        // Binding is asynchronous; reading steps and polling begin only in onServiceConnected.
        startStep();
        exchangeApi.appPhoneName = SystemUtil.getSystemModel();
        Log.e("token",exchangeApi.appPhoneName+"   "+exchangeApi.appUniqueMark);
        // Cached for getNegativeExchangeStep, which fills it lazily if it is still null.
        deviceId = SystemUtil.getDeviceId(getActivity());
    }

    @Override
    protected void fillData() {
        // Both requests run asynchronously and do not depend on each other.
        getExchangeDays();
        getAdData();
    }
    private void getAdData() {
        RequestParams requestParams = new RequestParams("http://api.stepcounter.example/step/hasOpen");
        Log.e("requestParams=", requestParams.toString());
        x.http().get(requestParams, new Callback.CacheCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                try {
                    JSONObject jsondata = jsonObject.getJSONObject("data");
                     hasOpen = jsondata.getString("hasOpen");
                     // Only the exact string "1" loads the banner. Any other value leaves the
                     // container empty, and so does a missing key, which ends in the JSONException
                     // handler.
                     if(hasOpen.equals("1")){
                         bannerAd = new BannerAd();
                         bannerAd.loadBannerAd(getActivity(),"YOUR_BANNER_CODE_ID", mBannerContainer,mTTAdNative);
                     }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("onError", "失败");

            }

            @Override
            public boolean onCache(JSONObject jsonObject) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    private void startStep() {
        Intent stepIntent = new Intent(getActivity(), TodayStepService.class);
        // Starting the service as well as binding it keeps it running after onDestroyView unbinds.
        getActivity().startService(stepIntent);
        // The connection is kept in a field so that onDestroyView can unbind the same object.
        getActivity().bindService(stepIntent, stepConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                //Activity和Service通过aidl进行通信
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {
                    everyStepNumber = iSportStepInterface.getCurrentTimeSportStep();
                    if (isFirst){
                        getFirstExchangeStep();
                    }
                    // This runs at once, before the first-fetch request answers, so the first
                    // display may use exchangeNumber 0; the request's callbacks recompute it when
                    // the answer arrives.
                    updateStepCount();

                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // The poll loop starts only here. It also starts when the remote read above
                // throws.
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroyView() {
        // initView binds the service and starts polling again when the view is created anew.
        mDelayHandler.removeCallbacksAndMessages(null);
        getActivity().unbindService(stepConnection);
        super.onDestroyView();
    }

    @Override
    protected void bindEvent() {
        mTvexchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token means the user is not logged in, so they are sent to the login
                // screen instead.
                if (mUser.getToken().equals("")) {
                    showShortToast("此操作需要登陆系统");
                    RouterUtils.openAccredirLognActivity(getActivity());
                } else {
                    exchangeApi.token = mUser.getToken();
                    // With fewer than 50 steps, the division below would give no whole coin.
                    if (currentShowStepNumber < 50) {
                        ToastUtils.showShort("步数不足,亲!!!请快去跑跑步,走走路");
                        return;
                    } else {
                        exchangeApi.appUniqueMark = SystemUtil.getDeviceId(getActivity());
                        BigDecimal steps = new BigDecimal(currentShowStepNumber);
                        BigDecimal stepsPerGold = new BigDecimal(50);
                        // Because 50 is 2·5², any whole number divided by it has a finite decimal,
                        // so divide without a MathContext does not throw. For example, 175 steps
                        // gives 3.5, which rounds half-up to 4 coins; 124 steps gives 2.48, which
                        // rounds to 2.
                        BigDecimal gold = steps.divide(stepsPerGold).setScale(0, BigDecimal.ROUND_HALF_UP);
                        Log.d("金币数", String.valueOf(gold));
                        exchangeApi.goldNumber = String.valueOf(gold);
                        showLoadingDialog(getActivity());
                        if (exchangeApi.isLoading()) return;
                        exchangeApi.loadData(new OnRequestListener() {
                            @Override
                            public void onBefore() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onSuccess() {
                                StringManager.getInstance().onStatusChange(exchangeApi.goldNumber);
                                // getExchangeStep builds its parameters synchronously from
                                // currentShowStepNumber. It must run before the reset below, or it
                                // would send 0 instead of the exchanged amount.
                                getExchangeStep();  /////兑换后重新赋值
                                currentShowStepNumber = 0;
                                if (mTvstepNumber != null) {
                                    mTvstepNumber.setText(currentShowStepNumber + "步");
                                }
                                // Refreshes the day progress, since this exchange may add a day.
                                getExchangeDays();
                                RouterUtils.openPopupwindowActivity(getActivity(), exchangeApi.goldNumber,hasOpen);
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
        });
        mTvhdgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click, listening for clicks on the two ids given
                // here.
                eventsDialogUtils = new EventsDialogUtils(getContext(),R.layout.item_events,new int[]{R.id.tv_zd,R.id.img_close});
                eventsDialogUtils.setOnCenterItemClickListener(WallkFragment.this::OnCenterItemClick);
                eventsDialogUtils.show();
            }
        });
    }
    @Override
    public void OnCenterItemClick(EventsDialogUtils dialog, View view) {
        // Both handled views only close the dialog.
        switch (view.getId()) {
            case R.id.img_close:
                eventsDialogUtils.dismiss();
                break;
            case R.id.tv_zd:
                eventsDialogUtils.dismiss();
                break;
        }
    }
    private void updateStepCount() {
        // Example: a raw count of 9900 becomes 10088, which is capped to 10000; with
        // exchangeNumber 3000, the display shows 7000.
        totalStepNumber = everyStepNumber+188 ;
        if (totalStepNumber >= 10000) {
            totalStepNumber = 10000;
        }
        currentShowStepNumber = totalStepNumber - exchangeNumber;//作差
        Log.e("bushu",currentShowStepNumber+"");
        Log.e("bushuexchangeNmuber",exchangeNumber+"");
        // A negative result is clamped to zero. For a user with an id, the clamped 0 is also sent
        // as exchangeStep, and the server's reply replaces exchangeNumber without a redraw.
        if (currentShowStepNumber<0&& mUser.getId()==null){
            currentShowStepNumber = 0;
            stepStatistics();
        }else if (currentShowStepNumber<0&& mUser.getId()!=null){
            currentShowStepNumber=0;
            getNegativeExchangeStep(currentShowStepNumber);
            stepStatistics();
        }else {
            stepStatistics();
        }

    }
    /**
     * Distance and calories use totalStepNumber, not the exchangeable amount.
     */
    private void stepStatistics() {
        if (mTvtotalstepNumber != null) {
            mTvtotalstepNumber.setText(totalStepNumber + "步");
        }
        mTvstepNumber.setText(currentShowStepNumber + "步");
        String distanceByStep = SportStepJsonUtils.getDistanceByStep(totalStepNumber);
        String calorieByStep = SportStepJsonUtils.getCalorieByStep(totalStepNumber);
        mTvglnuber.setText(distanceByStep + "公里");
        mTvkllnumber.setText(calorieByStep + "卡路里");

    }
    class TodayStepCounterCall implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STEP_WHAT: {
                    //定时获取传感器记录的步数
                    if (null != iSportStepInterface) {
                        int step = 0;
                        try {
                            step = iSportStepInterface.getCurrentTimeSportStep();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        // Recomputes only when the reading changes, so an unchanged count costs no
                        // work and no network request.
                        if (everyStepNumber != step) {
                            everyStepNumber= step;
                            if (isFirst) {
                                getFirstExchangeStep();
                            }
                            updateStepCount();
                        }
                    }
                    // Re-posted whether or not the service is connected or the count changed.
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                }
                break;
            }
            // Returning false lets the Handler's own handleMessage run, which for a plain Handler
            // does nothing.
            return false;
        }
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_wallk;
    }

    @Override
    public void initPresenter() {

    }

    //获取初始兑换的步数
    private void getFirstExchangeStep() {
        RequestParams requestParams = new RequestParams("http://api.stepcounter.example/step/getExchangeStep");
        requestParams.addBodyParameter("appUniqueMark", SystemUtil.getDeviceId(getActivity()));
        requestParams.addBodyParameter("userId", mUser.getId() + "");
        Log.e("requestParams=", requestParams.toString());
        x.http().get(requestParams, new Callback.CacheCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // isFirst is cleared only on success, so after an error the next changed reading
                // tries again.
                isFirst=false;
                try {
                    JSONObject jsondata = jsonObject.getJSONObject("data");
                    exchangeNumber = jsondata.getInt("step");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                updateStepCount();  //兑换后更新

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                updateStepCount();

            }


            // xUtils calls this after success, error or cancel, so the display is recomputed
            // whatever the request's outcome.
            @Override
            public void onFinished() {
                updateStepCount();
            }

            @Override
            public boolean onCache(JSONObject jsonObject) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException e) {

            }
        });
    }

    private String deviceId;
    /**
     * The parameter hides the field of the same name; updateStepCount always passes 0.
     */
    private void getNegativeExchangeStep(int currentShowStepNumber) {
        if (deviceId == null) {
            deviceId = SystemUtil.getDeviceId(getActivity());
        }
        RequestParams requestParams = new RequestParams("http://api.stepcounter.example/step/getExchangeStep");
        requestParams.addBodyParameter("appUniqueMark", deviceId);
        requestParams.addBodyParameter("userId", mUser.getId() + "");
        requestParams.addBodyParameter("exchangeStep", currentShowStepNumber + "");
        Log.e("requestParams=", requestParams.toString());
        x.http().get(requestParams, new Callback.CacheCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                isFirst=false;
                try {
                    JSONObject jsondata = jsonObject.getJSONObject("data");
                    // No updateStepCount here, so the new value shows only at the next changed
                    // reading.
                    exchangeNumber = jsondata.getInt("step");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public boolean onCache(JSONObject jsonObject) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //获取兑换的步数
    private void getExchangeStep() {

        RequestParams requestParams = new RequestParams("http://api.stepcounter.example/step/getExchangeStep");
        requestParams.addBodyParameter("appUniqueMark", SystemUtil.getDeviceId(getActivity()));
        requestParams.addBodyParameter("userId", mUser.getId() + "");
        requestParams.addBodyParameter("exchangeStep", currentShowStepNumber + "");
        Log.e("requestParams=", requestParams.toString());
        x.http().get(requestParams, new Callback.CacheCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject jsonObject) {

                try {
                    JSONObject jsondata = jsonObject.getJSONObject("data");
                    // Like getNegativeExchangeStep, this only stores the value; the display was
                    // already set to 0 by the exchange success handler.
                    exchangeNumber = jsondata.getInt("step");
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("onError", "失败");

            }

            @Override
            public boolean onCache(JSONObject jsonObject) {
                return false;
            }


            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                Log.e("onFinished", "onFinished");
            }
        });
    }

    private void getExchangeDays() {
        // Skipped when not logged in, because the request needs the token.
        if (mUser.getToken().equals("")) return;
        exchangeDaysApi.token = mUser.getToken();
        exchangeDaysApi.appUniqueMark = SystemUtil.getDeviceId(getActivity());
        // A request still in flight makes this call a no-op, so two fetches never overlap.
        if (exchangeDaysApi.isLoading()) return;
        exchangeDaysApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                if (exchangeDaysApi.data != null) {
                    // At most seven nodes are marked. Each loop pass sets and redraws the next
                    // node, so the bar ends on node min(size, 7); for example, 3 days ends on node
                    // 3.
                    if (exchangeDaysApi.data.size() >= 7) {
                        for (int i = 0; i < 7; i++) {
                            mutiProgress.setCurrentNode(i + 1);
                            mutiProgress.reDraw();
                        }
                    } else {
                        int size = exchangeDaysApi.data.size();
                        for (int i = 0; i < size; i++) {
                            mutiProgress.setCurrentNode(i + 1);
                            mutiProgress.reDraw();
                        }
                    }
                    Log.e("size", exchangeDaysApi.data.size() + "");
                }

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
     * Hours do not wrap. For example, 3723000 ms is 3723 s, which formats as "01:02:03", and
     * 90000000 ms formats as "25:00:00".
     */
    public static String getFormatHMS(long time) {
        time = time / 1000;//总秒数
        int s = (int) (time % 60);//秒
        int m = (int) (time / 60 % 60);//分
        int h = (int) (time / 3600);//时
        return String.format("%02d:%02d:%02d", h, m, s);
    }

}
