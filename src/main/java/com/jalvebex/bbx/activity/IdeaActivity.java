/*
 * Feedback screen: the submit button checks that the content is not blank, then posts the contact,
 * the content and the user's token through IdeApi. On success it shows the text the api holds in
 * data and closes. The back arrow closes without sending.
 */
package com.jalvebex.bbx.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.apis.IdeApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.jalvebex.mall.utils.ToastUtils;

/**
 * 意见反馈
 */
public class IdeaActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * One api object lives as long as the activity, so its loading flag spans repeated taps.
     */
    private IdeApi ideApi = new IdeApi();

    @Override
    public int getLayoutId() {
        return R.layout.activity_idea;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        setAndroidNativeLightStatusBar(true);
        title.setText("意见反馈");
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
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_content.getText().toString().trim();
                // The text is trimmed first, so whitespace-only input counts as empty and nothing
                // is sent.
                if (content.equals("")) {
                    ToastUtils.showShort("请输入反馈内容");
                    return;
                }
                // Taps made while a request is still running are dropped instead of sending a
                // duplicate.
                if (ideApi.isLoading()) {
                    return;
                }
                // Request fields are filled on every tap so the latest token and text are sent;
                // contact may be empty, because only content is checked.
                ideApi.token = mUser.getToken();
                ideApi.contact = et_contact.getText().toString().trim();
                ideApi.context = content;
                ideApi.loadData(new OnRequestListener() {
                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onSuccess() {
                        // The toast shows whatever ideApi.data holds after the response, then the
                        // screen closes.
                        ToastUtils.showShort(ideApi.data);
                        finish();
                    }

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
