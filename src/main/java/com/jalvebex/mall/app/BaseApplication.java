package com.jalvebex.mall.app;

import android.app.Application;

import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.base.BaseFragment;
import com.jalvebex.mall.managers.UserManager;
import com.jalvebex.mall.models.User;

import io.reactivex.functions.Consumer;

/**
 * Keeps the application instance for code without a Context, and hands every user that
 * UserManager emits (login, logout) to the screens and tabs.
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication sApplication;

    @Override
    public void onCreate() {
        sApplication = this;
        super.onCreate();
        UserManager.getInstance().asManagerStatusObservable().subscribe(new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                BaseActivity.mUser = user;
                BaseFragment.mUser = user;
            }
        });
    }

    public static BaseApplication getApplication() {
        return sApplication;
    }

    /**
     * 服务器地址
     */
    public abstract String getHost();
}
