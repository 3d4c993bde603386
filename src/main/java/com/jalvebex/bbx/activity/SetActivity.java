/*
 * Settings screen: it shows the app version and cache size, clears both cache directories, opens
 * the about page and routes account actions. One click listener serves six views and dispatches by
 * id. The cache and about rows work without a token; the others first check that the user has one.
 * Logout posts through PostLgnOutApi, stores the returned user under "user", tells UserManager and
 * then closes the screen.
 */
package com.jalvebex.bbx.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrofen.step.lib.SPUtils;
import com.belrofen.step.lib.SerialUtils;
import com.jalvebex.bbx.R;
import com.jalvebex.bbx.apis.PostLgnOutApi;
import com.jalvebex.bbx.utils.RouterUtils;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.managers.UserManager;
import com.jalvebex.mall.models.User;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.jalvebex.mall.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 设置
 */
public class SetActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_buffer)
    TextView mTvbuffer;
    @BindView(R.id.tv_currentversion)
    TextView mTvcurrentversion;
    @BindView(R.id.tv_out)
    TextView tv_out;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.ll_zhaq)
    LinearLayout mLlzh;
    @BindView(R.id.ll_edit)
    LinearLayout mLledit;
    @BindView(R.id.ll_buffer)
    LinearLayout mLlbuffer;
    @BindView(R.id.ll_gy)
    LinearLayout ll_gy;
    private PostLgnOutApi postLgnOutApi = new PostLgnOutApi();

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        setAndroidNativeLightStatusBar(true);
        title.setText("设置");
        try {
            // A versionName of "1.2.0" shows as "V1.2.0"; if the package lookup fails, the trace
            // is printed and the label keeps its layout text.
            mTvcurrentversion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Measured once when the screen opens and again after each clear.
        mTvbuffer.setText(getCacheSize());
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
        // Dispatch is by view id; ll_zx has no bound field and is looked up directly below.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_buffer:
                        // Both caches are emptied; a null external cache dir returns at once
                        // inside clearDir.
                        clearDir(getCacheDir());
                        clearDir(getExternalCacheDir());
                        // Measured again from disk, so the label shows what is left after the
                        // deletes.
                        mTvbuffer.setText(getCacheSize());
                        ToastUtils.showShort("缓存已清除");
                        break;
                    case R.id.ll_gy:
                        // type 2 makes ProtocolUsActivity show the about page.
                        startActivity(new Intent(SetActivity.this, ProtocolUsActivity.class).putExtra("type", 2));
                        break;
                    default:
                        // 以下操作需要登录
                        if (mUser.getToken().equals("")) {
                            showShortToast("此操作需要登陆系统");
                            // The login screen opens in place of the requested action.
                            RouterUtils.openAccredirLognActivity(SetActivity.this);
                        } else if (v.getId() == R.id.ll_edit) {
                            startActivity(new Intent(SetActivity.this, EditActivity.class));
                        } else if (v.getId() == R.id.ll_zhaq) {
                            startActivity(new Intent(SetActivity.this, BindingActivity.class));
                        } else if (v.getId() == R.id.ll_zx) {
                            startActivity(new Intent(SetActivity.this, WriteOffActivity.class));
                        } else {
                            // Only tv_out reaches this branch, as it is the one remaining view
                            // given this listener.
                            logout();
                        }
                        break;
                }
            }
        };
        mLlbuffer.setOnClickListener(listener);
        ll_gy.setOnClickListener(listener);
        mLledit.setOnClickListener(listener);
        mLlzh.setOnClickListener(listener);
        findViewById(R.id.ll_zx).setOnClickListener(listener);
        tv_out.setOnClickListener(listener);
    }

    private void logout() {
        // The token is copied before the loading check, so the next request uses the current one.
        postLgnOutApi.token = mUser.getToken();
        if (postLgnOutApi.isLoading()) {
            return;
        }
        postLgnOutApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                try {
                    // The user object returned by logout is serialized and stored under the "user"
                    // key; if serialization fails it is only logged, and the change is still sent
                    // out below.
                    SPUtils.setSharedStringData(SetActivity.this, "user", new SerialUtils<User>().serialize(postLgnOutApi.user));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // 通知所有页面用户已退出
                UserManager.getInstance().onLoginStatusChange(postLgnOutApi.user);
                ToastUtils.showShort("已退出登录");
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

    /**
     * 内部和外部缓存目录的总大小, 如 "12.3KB"
     */
    private String getCacheSize() {
        // Example: 500 bytes gives "500B", 1536 gives 1536 / 1024 = "1.5KB", and 3145728 gives
        // "3.0MB"; Locale.CHINA keeps '.' as the decimal point.
        long size = dirSize(getCacheDir()) + dirSize(getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fKB", size / 1024.0);
        }
        return String.format(Locale.CHINA, "%.1fMB", size / 1024.0 / 1024.0);
    }

    private long dirSize(File file) {
        // A null dir, as when there is no external cache dir, counts as 0 bytes.
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, so its length is used; for a directory the
        // sizes of its children are added up recursively.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += dirSize(f);
        }
        return size;
    }

    /**
     * 删除目录里的内容, 目录本身保留
     */
    private void clearDir(File dir) {
        // A null dir, or a plain file for which listFiles returns null, ends the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Subdirectories are emptied first because File.delete fails on a non-empty directory.
            clearDir(f);
            f.delete();
        }
    }
}
