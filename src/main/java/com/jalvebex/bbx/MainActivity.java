/*
 * Hosts the app's three-tab home screen and its background requests. initView fills a ViewPager
 * with three fragments and a CommonTabLayout with matching tab entries, then links tab taps and
 * page swipes so each updates the other. fillData asks the update server for the latest version
 * and opens an update dialog when the returned number is higher. onResume refreshes user info
 * whenever a token is stored. The static isForeground and the application's mIsStart flag are
 * raised and cleared across the lifecycle, and the back key needs two presses within two seconds
 * to exit.
 */
package com.jalvebex.bbx;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.downloadnew.core.ExitInstallListener;
import com.jalvebex.bbx.apis.BjnumberApi;
import com.jalvebex.bbx.apis.UserInfoApi;
import com.jalvebex.bbx.app.MyApp;
import com.jalvebex.bbx.config.TTAdManagerHolder;
import com.jalvebex.bbx.entity.TabEntity;
import com.jalvebex.bbx.fragment.MyFragment;
import com.jalvebex.bbx.fragment.PayFragment;
import com.jalvebex.bbx.fragment.WallkFragment;
import com.jalvebex.bbx.updater.AppUpdater;
import com.jalvebex.bbx.updater.bean.DownloadBean;
import com.jalvebex.bbx.updater.net.INetCallback;
import com.jalvebex.bbx.updater.ui.UpdateVersionShowDoalog;
import com.jalvebex.bbx.utils.SystemUtil;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.base.MyPagerAdapter;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.jalvebex.mall.utils.JSONUtils;
import com.jalvebex.mall.utils.ToastUtils;
import com.jalvebex.mall.widget.CommonTabLayout;
import com.jalvebex.mall.widget.CustomViewPager;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * mTitles, mIconSelectIds and mIconUnselectIds are read by the same index, so each must keep three
 * entries in tab order.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.fake_status_main_bar)
    View fakeStatusBar;
    /**
     * 页卡内容
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * 页卡标题集合
     */
    private String[] mTitles = {"走路计步", "薪薪", "我的"};

    /**
     * 未选择图标
     */
    private int[] mIconUnselectIds = {
            R.mipmap.ic_unselectwallk,
            R.mipmap.ic_unselectpay,
            R.mipmap.ic_unselectmy};

    /**
     * 选择图标
     */
    private int[] mIconSelectIds = {
            R.mipmap.ic_selectwallk,
            R.mipmap.ic_selectpay,
            R.mipmap.ic_selectmy

    };

    /**
     * 实体类集合
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @BindView(R.id.tl_2)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_2)
    CustomViewPager mViewPager;

    /**
     * Kept as a field and never used by the shown methods.
     */
    private BjnumberApi bjnumberApi = new BjnumberApi();

    /**
     * Reused on each resume; its appUniqueMark and token are overwritten before every request.
     */
    private UserInfoApi userInfoApi = new UserInfoApi();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Raised before super.onCreate and cleared in onDestroy, so it is true while this activity
        // exists.
        MyApp myApp = (MyApp) getApplication();
        myApp.mIsStart = true;
        super.onCreate(savedInstanceState);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp myApp = (MyApp) getApplication();
        if(myApp != null){
            myApp.mIsStart = false;
        }
        // Cancels the update request that getVersion registered with this activity, so its
        // callback does not reach a destroyed screen.
        AppUpdater.getInstance().getNetManager().cancel(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
    }

    private String versionCode;
    @Override
    public void initView() {

        // Sizes the placeholder view to the status bar height so the content starts below it.
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());

        // The order here sets the page order and must match the titles and icons: walking, pay,
        // my.
        mFragments.add(new WallkFragment());
        mFragments.add(new PayFragment());
        mFragments.add(new MyFragment());

        // Builds one tab entry per title from the icon arrays at the same index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The adapter gets the same titles, so pages and tabs line up by index.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        setTabLayout();

        // getVersion sends this value and later parses it as a double, so it must be set before
        // fillData runs.
        versionCode =  SystemUtil.getVersionCode(this);

    }




    @SuppressLint("ClickableViewAccessibility")
    private void setTabLayout() {
        /**
         * 设置Tablayout
         */
        tabLayout.setSpecialTab(3);
        // Called after setSpecialTab, with the three entries built in initView.
        tabLayout.setTabData(mTabEntities);
        // Tapping a tab moves the pager. Page 0 passes false to setAndroidNativeLightStatusBar and
        // the other pages pass true.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position==0){
                    setAndroidNativeLightStatusBar(false);
                }else{
                    setAndroidNativeLightStatusBar(true);
                }
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // The reverse link: a swipe selects the matching tab. It repeats the status bar choice so
        // taps and swipes give the same result.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (i==0){
                    setAndroidNativeLightStatusBar(false);
                }else{
                    setAndroidNativeLightStatusBar(true);
                }
                tabLayout.setCurrentTab(i);
            }


            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Starts both the tabs and the pager on the first page.
        tabLayout.setCurrentTab(0);
        mViewPager.setCurrentItem(0);
        // With three fragments the limit is 2, so all pages stay alive when switching and none is
        // rebuilt.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);

    }


    @Override
    public void setListener() {

    }


    @Override
    public void fillData() {
        // Runs the version check, which reads the versionCode set in initView.
        getVersion();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart","0");
    }

    @Override
    protected void onResume() {
        // Set before super.onResume and cleared in onPause, so it is true only while this screen
        // is resumed.
        MainActivity.isForeground = true;
        super.onResume();
        Log.e("onResume","2");
        // Without a stored token the user-info refresh is skipped.
        if (mUser.getToken().equals("")) return;
        userInfoApi.appUniqueMark = SystemUtil.getDeviceId(this);
        userInfoApi.token = mUser.getToken();
        // Skips the refresh if the previous request is still running, so quick resume cycles don't
        // stack requests.
        if (userInfoApi.isLoading()) return;
        userInfoApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {
                Log.e("user",mUser.getAccountBalance()+"");
            }

            @Override
            public void onBefore() {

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
    protected void onPause() {
        MainActivity.isForeground = false;
        super.onPause();
        Log.e("onPause","3");
    }

    //静态变量前台运行时值为true
    public static  boolean isForeground = false;

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always counts as the first of a pair.
     */
    private  long mExitTime;

    //对返回键进行监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Example: a press at t=5000 shows the toast and stores 5000; a press at 6500 (1500 ms
         // later) exits; a press at 7100 instead shows the toast again.
         if(keyCode == KeyEvent.KEYCODE_BACK){
             // mExitTime starts at 0, so the first press only shows the toast. A second press
             // within 2000 ms exits through onBackPressed, which may offer the install dialog.
             if ((System.currentTimeMillis() - mExitTime) > 2000){
                 ToastUtils.showShort("再按一次退出程序");
                 mExitTime = System.currentTimeMillis();
             } else {
                 onBackPressed();
             }
             // The back key is consumed here in both cases, so it never reaches the default
             // handling directly.
             return true;
         }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        // The ad SDK returns true when it shows its install dialog; the activity then finishes
        // only through onExitInstall. On false, normal back handling closes the screen.
        if (!TTAdManagerHolder.get().tryShowInstallDialogWhenExit(this, new ExitInstallListener() {
            @Override
            public void onExitInstall() {
                MainActivity.this.finish();
            }
        })) {
            super.onBackPressed();
        }
    }




    public void getVersion() {

        // Sends the current versionCode; the request is registered with this activity so onDestroy
        // can cancel it.
        AppUpdater.getInstance().getNetManager().get("https://admin.example/app/getApkNewVersion?version="+versionCode, new INetCallback() {
            @Override
            public void success(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                int code = JSONUtils.getInt("code",jsonObject);
                String msg = JSONUtils.getString("msg",jsonObject);
                // A nonzero code shows the server's msg. Code 0 acts only when msg equals the
                // exact update-available text; any other msg with code 0 does nothing.
                if (code == 0) {
                    if (msg.equals("apk检查更新成功,有新版本")){
                        String data = JSONUtils.getString("data",jsonObject);
                        // A null result means data could not be turned into a DownloadBean, and
                        // the data-error toast is shown.
                        DownloadBean bean = DownloadBean.parse(data);
                        if(bean != null){
                           try {

                               double version = bean.getVersion();
                               // Compares as doubles. For example, versionCode "3" with a returned
                               // 3.1 shows the dialog; 3.0 or lower does not. A non-numeric
                               // versionCode raises the NumberFormatException handled below.
                               if(Double.valueOf(versionCode) < version){
                                   UpdateVersionShowDoalog.show(MainActivity.this, bean);
                               }
                           }catch (NumberFormatException e){
                               ToastUtils.showShort("版本检测接口返回数据版本号异常");
                               e.printStackTrace();
                           }


                        }else{
                            ToastUtils.showShort("版本检测接口返回数据异常");

                        }
                    }

                }else {

                    ToastUtils.showShort(msg);
                }
            }

            @Override
            public void failure(Throwable e) {
                e.printStackTrace();
                ToastUtils.showShort("请求失败");
            }
        }, this);

    }
}
