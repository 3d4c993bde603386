/*
 * Lets the signed-in user bind a phone number in two server round trips. Tapping the code label
 * runs sendCode, which validates the number and sends it with the user id; a reply with code "0"
 * starts the shared 60-second CountDownTimer and disables the label. Tapping the bind button
 * validates both the number and the code and sends them with the user id; on code "0" it passes
 * the number to PhoneManager and closes. The timer is the state both paths share, and the bind
 * reply, the toolbar back arrow and the back key each stop it.
 */
package com.jalvebex.bbx.activity;

import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.manager.PhoneManager;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.jalvebex.mall.utils.FormatUtil;
import com.jalvebex.mall.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 绑定手机号码
 */

public class BindingActivity extends BaseActivity{
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.et_phone)
    EditText mEtphone;
    @BindView(R.id.et_code)
    EditText mEtcode;
    @BindView(R.id.tv_code)
    TextView mTvcode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    @Override
    public void initView() {
        // Gives the placeholder view the status bar height reported by getStatusBarHeight.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        setAndroidNativeLightStatusBar(true);
        title.setText("绑定手机号");
    }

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
    /**
     * Counts 60 s down in 1 s ticks. onTick shows whole seconds by integer division, so 45800 ms
     * remaining shows as 45秒. The timer is created with the activity but only touches mTvcode once
     * started, after the views are bound.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //millisUntilFinished 剩余的毫秒数
            mTvcode.setText(millisUntilFinished/1000+"秒");
        }

        @Override
        public void onFinish() {
            //倒计时完成
            timer.cancel();
            // Puts back the original label and enables it once the countdown ends, so the code can
            // be requested again; the label stays disabled while the countdown runs.
            mTvcode.setText("获取验证码");
            mTvcode.setEnabled(true);
        }
    };
    /**
     * Requests a verification code for the entered number. It does nothing unless
     * isPhoneValid accepts the number. The countdown starts only after the server answers with
     * code "0".
     */
    private void sendCode(){
        // The validator shows its own toast, so an invalid number returns here without sending any
        // request.
        if (!isPhoneValid(mEtphone.getText().toString())) {
            return;
        }
        RequestParams params = new RequestParams("https://api.example/shop/bbx/sendPhoneCode");
        params.addBodyParameter("phone",mEtphone.getText().toString());
        // The id goes as its decimal string, taken from the inherited mUser.
        params.addBodyParameter("userId",mUser.getId()+"");

        // The request is asynchronous. A reply missing "code" or "msg" throws JSONException, which
        // is only printed, so neither a toast nor the countdown follows.
        x.http().get(params, new Callback.CacheCallback<JSONObject>() {



            @Override
            public void onSuccess(JSONObject object) {
                try {
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if (code.equals("0")){
                        //验证码倒计时60秒
                        timer.start();
                        // Disabling the label blocks a second request until onFinish re-enables
                        // it, either after 60 s or earlier when a bind reply ends the countdown.
                        mTvcode.setEnabled(false);
                        ToastUtils.showShort("发送验证码成功");
                    }else {
                        // Any code other than "0" shows the server's own message as the toast.
                        ToastUtils.showShort(msg);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }


            @Override
            public boolean onCache(JSONObject object) {
                // Returning false declines a cached result, so the reply comes from the network.
                return false;
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });


    }
    @Override
    public void setListener() {

        mTvcode.setOnClickListener(new View.OnClickListener(){

            @Override

            public void onClick(View view) {

                sendCode();

            }

        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before finishing so no further ticks write to the label
                // of a closing screen.
                timer.cancel();
                finish();
            }
        });
        tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first failing check shows its toast and stops the tap before any request is
                // built.
                if (!isInputValid(mEtphone.getText().toString(),mEtcode.getText().toString())) {
                    return;
                }
                RequestParams params = new RequestParams("https://api.example/shop/bbx/checkPhoneCode");
                params.addBodyParameter("phone",mEtphone.getText().toString());
                params.addBodyParameter("userId",mUser.getId()+"");
                params.addBodyParameter("code",mEtcode.getText().toString());

                // Only a reply whose "code" is "0" counts as a successful binding; anything else
                // shows "msg".
                x.http().get(params, new Callback.CacheCallback<JSONObject>() {



                    @Override
                    public void onSuccess(JSONObject object) {
                        try {
                            String code = object.getString("code");
                            String msg = object.getString("msg");
                            if (code.equals("0")){

                                ToastUtils.showShort("绑定手机号码成功");
                                // Passes the newly bound number to PhoneManager's onStatusChange
                                // before the screen closes.
                                PhoneManager.getInstance().onStatusChange(mEtphone.getText().toString());
                                finish();
                            }else {
                                ToastUtils.showShort(msg);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                        // This runs after every parsed response, whether or not binding succeeded,
                        // and also after a JSONException: it stops the countdown and puts back the
                        // label.
                        timer.onFinish();
                    }


                    @Override
                    public boolean onCache(JSONObject object) {
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException e) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }
    /**
     * Checks run in a fixed order: number format, then an empty code, then an empty number. The
     * first failure shows its toast and returns false. For example, a well-formed number with an
     * empty code shows 请输入验证码.
     */
    private boolean isInputValid(String phone,String code) {
        if (!FormatUtil.isMobileNO(phone) ) {
            showShortToast("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            showShortToast("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号码");
            return false;
        }

        return true;
    }
    /**
     * Same phone checks as isInputValid, without the code check. Used before requesting a code.
     */
    private boolean isPhoneValid(String phone) {
        if (!FormatUtil.isMobileNO(phone) ) {
            showShortToast("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号码");
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: it cancels the timer and closes. Every other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            timer.cancel();
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);

        }
    }
}
