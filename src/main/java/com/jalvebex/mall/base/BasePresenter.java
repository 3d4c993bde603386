package com.jalvebex.mall.base;

import android.content.Context;

/**
 * Presenter base; BaseActivity sets mContext before initPresenter.
 */
public class BasePresenter {
    public Context mContext;
}
