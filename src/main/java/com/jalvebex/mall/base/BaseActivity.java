/*
 * Base activity that runs common setup in a fixed order in onCreate. It restores the saved User
 * from shared preferences into a static field, configures the window, sets the layout, binds
 * views, and creates the presenter and model from the generic arguments. It then calls
 * initPresenter, initView, fillData and setListener. It also reports resume and pause to
 * MobclickAgent, hides the soft keyboard on taps outside a focused EditText, disposes registered
 * Rx subscriptions in onDestroy, and offers loading dialog, toast and status bar helpers.
 */
package com.jalvebex.mall.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvebex.mall.managers.AppManager;
import com.jalvebex.mall.models.User;
import com.belrofen.step.lib.SPUtils;
import com.belrofen.step.lib.SerialUtils;
import com.jalvebex.mall.utils.TUtil;
import com.jalvebex.mall.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    protected Activity                   mActivity;
    public    T                          mPresenter;
    public    E                          mModel;
    public Context                   mContext;
    private   ZLoadingDialog             mLoadingDialog;
    /**
     * Static, so all activities share one User; each onCreate overwrites it from the 'user'
     * preference, and if deserialization throws, the previous value stays.
     */
    public static User mUser = new User();

    private Unbinder mUnbinder;
@RequiresApi(api=Build.VERSION_CODES.LOLLIPOP)
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        //读取保存的用户数据
        String userStr = SPUtils.getSharedStringData(this.getApplicationContext(), "user");
        SerialUtils<User> utils = new SerialUtils<>();
        try {
            mUser = utils.deSerialization(userStr);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // 设置布局之前的窗口配置
        doBeforeSetcontentView();
        // 设置布局内容
        if (getLayoutId() == 0) return;
        // A layout id of 0 returns before this point, so such a subclass gets no binding (onDestroy
        // skips the unbind), no presenter and none of the init hooks.
        setContentView(getLayoutId());
        mContext = this;
        //绑定到butterknife
        mUnbinder = ButterKnife.bind(this);
        //泛型实例化
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            // The presenter gets this activity as its context before initPresenter runs, so setup
            // there can rely on it.
            mPresenter.mContext = this;
        }
        this.initPresenter();
        // 初始化控件
        this.initView();
        //填充数据
        this.fillData();
        //设置监听
        this.setListener();
        initPush();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics SDK sees each activity's visible period.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public abstract void setListener();

    /**
     * 设置Layout布局内容
     * @return 资源文件
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initView();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 反注册订阅者
        unregisterSubscribers();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public abstract void fillData();

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();


    //沉浸式状态栏
    @RequiresApi(api=Build.VERSION_CODES.LOLLIPOP)
    private void doBeforeSetcontentView() {
        // Subclasses return false from isNeedHideKeyboard to keep the default soft input mode.
        if (isNeedHideKeyboard()) {
            // Applied before setContentView so the window opens with the keyboard hidden and pans,
            // rather than resizes, when the keyboard appears.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        // The activity is registered with AppManager before the layout check, so subclasses
        // returning layout id 0 are added too.
        AppManager.getAppManager().addActivity(this);
        // 设置竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 初始化沉浸式
        SetStatusBarColor();
    }

    /**
     * 是否在加载布局前设置软键盘默认隐藏
     */
    protected boolean isNeedHideKeyboard() {
        return true;
    }
    public void setStatusBarHeight(View v, ViewGroup.LayoutParams params, int height) {
        params.height=height;
        v.setLayoutParams(params);
    }


    /**
     * inJustDecodeBounds makes BitmapFactory read only the image size without allocating pixels;
     * the result is a raw map with Integer 'width' and 'height'. If the file cannot be decoded,
     * BitmapFactory reports both as -1.
     */
    public Map decodeSampleBitmap(String path) {
        // 初始化选项参数对象
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 只去解析原始图的原始宽高，不占用过多的内存
        options.inJustDecodeBounds = true;
        // 解析文件
        BitmapFactory.decodeFile(path, options);
        // 得到原始的宽高
        int width = options.outWidth;
        int height = options.outHeight;
        Map map = new HashMap();
        map.put("width",width);
        map.put("height",height);
        return map;

    }

    @RequiresApi(api=Build.VERSION_CODES.LOLLIPOP)
    protected void SetStatusBarColor() {
        // From Lollipop the content is laid out full screen behind a transparent status bar. On
        // KitKat the translucent status flag is used instead, and on older versions nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // 取消设置透明状态栏，使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 设置状态栏颜色
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // 透明状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    /**
     * 设置状态栏字体图标为深色或浅色
     *
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     */
    protected void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            // Replaces the whole flag set rather than adding to it. The dark branch drops
            // LAYOUT_STABLE, which SetStatusBarColor had set, and the light branch drops
            // LIGHT_STATUS_BAR so the icons turn light again.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
    public int getStatusBarHeight(){
        int result = 0;
        // Reads the platform's status_bar_height dimension by name; 0 comes back if that resource
        // is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * 点击输入框以外区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, and the event is always passed on, so the tap still reaches
        // its target after the keyboard hides.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 判断是否需要隐藏软键盘，目前只会隐藏EditText
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            // Bounds come from the view's window location plus its size. With left 20 and width
            // 300, right is 320, so a touch at x 100 keeps the keyboard, while one at x 320, on
            // the edge, hides it because the tests are strict.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    /**
     * 软键盘隐藏
     *
     * @param token windowToken
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED on screen.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Created on first registration and set back to null once disposed; because it is a set,
     * registering the same Disposable twice keeps one entry.
     */
    private HashSet<Disposable> mSubscribers;
    protected void registerSubscriber(Disposable subscriber) {
        if (subscriber == null) {
            return;
        }

        if (mSubscribers == null) {
            mSubscribers = new HashSet<>();
        }
        mSubscribers.add(subscriber);
    }
    public void getLogin() {
        // Only shows a toast when the token is empty. It returns nothing and does not navigate, so
        // callers must check the token themselves to stop the action.
        if (mUser.getToken().equals("")){
            showShortToast("此操作需要登陆系统") ;
        }

    }

    protected void unregisterSubscribers() {
        if (mSubscribers == null) {
            return;
        }

        for (final Disposable subscriber : mSubscribers) {
            if (subscriber != null) {
                subscriber.dispose();
            }
        }
        mSubscribers.clear();
        mSubscribers = null;
    }

    /**
     * 反射机制设置MIUI状态栏文字颜色。
     *
     * @param window 要设置的窗口
     * @param textColorDark 是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     *
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean textColorDark){
        boolean result = false;
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // The vendor flag class and the setExtraFlags method are found by reflection;
                // where either is absent, the exception is swallowed and the method returns false.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if(textColorDark){ //状态栏亮色且黑色字体
                    extraFlagField.invoke(window,darkModeFlag, darkModeFlag);
                }else{ //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result=true;
            }catch (Exception e){

            }
        }
        return result;
    }
    public void showLoadingDialog(String content) {
        // Each call makes a new dialog and overwrites mLoadingDialog, so dismissLoadingDialog
        // closes only the latest one; the hint text is the fixed string set below.
        mLoadingDialog = new ZLoadingDialog(this);
        mLoadingDialog.setLoadingBuilder(Z_TYPE.CHART_RECT)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setHintText("Loading...")
                .show();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void showShortToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Takes a View so it matches the signature that an XML onClick attribute requires; the view
     * itself is ignored.
     */
    public void back(View view) {
        finish();
    }

    public void showErrorTip(String msg) {
        showShortToast(msg);
        finish();
    }

    private void initPush() {
    }
}
