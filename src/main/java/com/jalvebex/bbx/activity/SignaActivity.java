/*
 * Lets the user edit a personal signature. initView reads a stored string from shared preferences,
 * deserializes it with SerialUtils and shows the result in the text field. The confirm button
 * sends the text and the user's token through EditApi. Only on success does it store the
 * serialized text under the same key, show a toast and close the screen. Cancel and the toolbar
 * back arrow close the screen without saving.
 */
package com.jalvebex.bbx.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.apis.EditApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.belrofen.step.lib.SPUtils;
import com.belrofen.step.lib.SerialUtils;
import com.jalvebex.mall.utils.ToastUtils;

import java.io.IOException;

/**
 * 个性签名
 */

public class SignaActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_signa)
    EditText et_signa;
    @BindView(R.id.tv_signa_cancel)
    TextView tv_signa_cancel;
    @BindView(R.id.tv_signa_sure)
    TextView tv_signa_sure;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    /**
     * A single instance is reused across taps, so isLoading can block a second request while one
     * is still running.
     */
    private EditApi editApi = new EditApi();

    @Override
    public int getLayoutId() {
        return R.layout.activity_signa;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        setAndroidNativeLightStatusBar(true);
        title.setText("个性签名");
        // Read under the same "signa" key that onSuccess writes, so the stored value is expected
        // in SerialUtils' serialized form.
        String signa=SPUtils.getSharedStringData(this,"signa");

        SerialUtils serialUtils=new SerialUtils();
        try {
            // Either exception is only logged, and the text field stays empty.
            String o= (String)  serialUtils.deSerialization(signa);
            et_signa.setText(o);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void fillData() {

    }

    @Override
    public void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_signa_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_signa_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are set before the isLoading check. A tap while a request is pending
                // returns here without sending anything.
                editApi.token = mUser.getToken();
                editApi.autograph = et_signa.getText().toString();
                if (editApi.isLoading()) { //假如api正在进行请求，直接返回
                    return;
                }
                editApi.loadData(new OnRequestListener() {
                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onSuccess() {
                        SerialUtils serialUtils=new SerialUtils();
                        try {
                            // Reads the text field again instead of editApi.autograph, so any text
                            // edited after the tap is what gets stored.
                            SPUtils.setSharedStringData(SignaActivity.this,"signa",(serialUtils.serialize(et_signa.getText().toString())));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The toast and finish run even if the local save threw, since only the
                        // server request decides success.
                        ToastUtils.showShort("个性签名修改成功");
                        finish();
                    }

                    // A failure leaves the screen open and shows no message, so the user can tap
                    // confirm again.
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onNetWorkError() {

                    }
                });

            }
        });
    }
}
