/*
 * Callbacks through which BaseApi.loadData reports a request's outcome.
 */
package com.jalvebex.mall.api;

/**
 * 网络请求返回状态
 */
public interface OnRequestListener {
    void onSuccess();

    void onBefore();

    void onFailure(Throwable e);

    void onNetWorkError();

}
