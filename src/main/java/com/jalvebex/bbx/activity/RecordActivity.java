/*
 * Lists the user's withdrawal records. initView sets up a vertical RecyclerView over
 * GetmoneyLogApi's list and sets the token. fillData loads the records and then switches between
 * the list, the no-data panel and the error panel.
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
import com.jalvebex.bbx.apis.GetmoneyLogApi;
import com.jalvebex.bbx.baseadapter.RecordAdapter;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;

/**
 * 提现记录
 */
public class RecordActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.error)
    LinearLayout error;
    private GetmoneyLogApi getmoneyLogApi = new GetmoneyLogApi();
    private RecordAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        setAndroidNativeLightStatusBar(true);
        title.setText("提现记录");
        // Vertical and not reversed, so the first record in the list is drawn at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is handed getmoneyLogApi.list, the same list onSuccess counts, and
        // notifyDataSetChanged redraws from it.
        recordAdapter = new RecordAdapter(getmoneyLogApi.list, this);
        recyclerView.setAdapter(recordAdapter);
        // The token is set once here, not before each load.
        getmoneyLogApi.token = mUser.getToken();
    }

    @Override
    public void fillData() {
        // No new request is started while one is running.
        if (getmoneyLogApi.isLoading()) {
            return;
        }
        getmoneyLogApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // An empty list (size 0) hides the list and shows the no-data panel.
                if (getmoneyLogApi.list.size() <= 0) {
                    nodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.GONE);
                    error.setVisibility(View.GONE);
                }
                // Called after both branches so the adapter redraws from the list's current
                // contents.
                recordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e) {
                // A server failure and a network error are shown the same way: only the error
                // panel stays visible.
                nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNetWorkError() {
                nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
