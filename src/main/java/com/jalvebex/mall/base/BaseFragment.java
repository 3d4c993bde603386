package com.jalvebex.mall.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvebex.mall.models.User;
import com.jalvebex.mall.utils.ToastUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.disposables.Disposable;

import java.util.HashSet;

/**
 * Base tab: inflates the layout, binds views, takes the signed-in user from BaseActivity, then
 * calls the subclass hooks in the same order as BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Static like BaseActivity.mUser; BaseApplication updates both on login and logout.
     */
    public static User mUser = new User();
    private Unbinder mUnbinder;
    private ZLoadingDialog mLoadingDialog;
    private HashSet<Disposable> mSubscribers;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        //绑定到butterknife
        mUnbinder = ButterKnife.bind(this, view);
        mUser = BaseActivity.mUser;
        // Hooks run in this order: initPresenter, initView, fillData, bindEvent.
        initPresenter();
        initView();
        fillData();
        bindEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 反注册订阅者
        unregisterSubscribers();
        mUnbinder.unbind();
    }

    /**
     * 设置Layout布局内容
     */
    protected abstract int getLayoutResource();

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 填充数据
     */
    protected abstract void fillData();

    /**
     * 设置监听
     */
    protected abstract void bindEvent();

    public void showShortToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Same dialog as BaseActivity.showLoadingDialog; each call replaces the previous one.
     */
    public void showLoadingDialog(Context context) {
        mLoadingDialog = new ZLoadingDialog(context);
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

    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Subscriptions registered here are disposed in onDestroyView.
     */
    protected void registerSubscriber(Disposable subscriber) {
        if (subscriber == null) {
            return;
        }
        if (mSubscribers == null) {
            mSubscribers = new HashSet<>();
        }
        mSubscribers.add(subscriber);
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
}
