/*
 * Runs one Retrofit call whose body is a raw JSON string, checks its code field and hands the
 * parsed object to a subclass. A subclass builds an Observable from getBaseApiService and passes
 * it, with its listener, to the protected loadData. Code 0 goes to parseResult and then
 * listener.onSuccess, while other codes toast a message and call onFailure. Two flags let callers
 * ask whether a call is in flight and whether any call has succeeded.
 */
package com.jalvebex.mall.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.managers.HttpRequestManager;
import com.jalvebex.mall.managers.UserManager;
import com.jalvebex.mall.utils.JSONUtils;
import com.jalvebex.mall.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;

/********************************************
 * 封装网络请求接口抽象类
 *******************************************/
public abstract class BaseApi {

    /**
     * True from the start of loadData until onError or onComplete runs.
     */
    private boolean mIsLoading = false;
    /**
     * Set after the first code-0 response and never reset in this class; it is public, so other
     * code can also write it.
     */
    public boolean mIsFirstLoaded = false;

    /**
     * 获取网络请求
     * @return 请求接口
     */
    protected BaseApiService getBaseApiService() {
        return HttpRequestManager.getInstance().getApiService();
    }


    /**
     * 获取该接口的第一次请求状态
     * @return 第一次请求状态
     */
    public boolean isFirstLoad(){
        return mIsFirstLoaded;
    }

    /**
     * 获取接口本身的网络访问状态
     * @return 该接口的network访问状态
     */
    public boolean isLoading(){
        return mIsLoading;
    }

    /**
     * 加载数据的方法
     *
     * @param listener OnRequestListener 数据加载回调
     */
    public abstract void loadData(OnRequestListener listener);
    /**
     * 加载数据的方法
     *
     * @param listener OnRequestListener 数据加载完成回调
     */
    protected void loadData(Observable<String> observable, final OnRequestListener listener) {
        // A null Observable is dropped silently: there is no listener callback and no change to
        // the loading flag.
        if (observable == null) {
            return;
        }

        mIsLoading = true;
        // The request runs on the io scheduler, while onNext, onError and onComplete run on the
        // Android main thread, and so do parseResult and the listener calls.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    private  String msg;
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        JSONObject jsonObject = JSON.parseObject(s);
                        int code = JSONUtils.getInt("code",jsonObject);
                        msg = JSONUtils.getString("msg",jsonObject);
                        // Only code 0 counts as success. Codes 10001 and 10005 also report a login
                        // status change to UserManager, with true and false respectively. The
                        // other listed codes just toast msg, and unlisted codes toast the data
                        // field instead. Every non-zero code calls onFailure with null, which sets
                        // it apart from transport errors that carry a Throwable.
                        switch (code) {
                            case 0:
                                parseResult(jsonObject);
                                // Set only after parseResult returns, so isFirstLoad read inside
                                // parseResult still gives the earlier state.
                                mIsFirstLoaded = true;
                                listener.onSuccess();
                                break;
                            case 99999:
                                listener.onFailure(null);
                                ToastUtils.showShort(msg);
                                break;
                            case 500:
                                listener.onFailure(null);
                                ToastUtils.showShort(msg);
                                break;
                            case 10001:
                                listener.onFailure(null);
                                ToastUtils.showShort(msg);
                                UserManager.getInstance().onLoginStatusChange(true);
                                break;
                            case 10005:
                                listener.onFailure(null);
                                ToastUtils.showShort(msg);
                                UserManager.getInstance().onLoginStatusChange(false);
                                break;
                            case 10002:
                                listener.onFailure(null);
                                ToastUtils.showShort(msg);
                                break;
                            case 10003:
                                listener.onFailure(null);
                                ToastUtils.showShort(msg);
                                break;
                            case 10006:
                                listener.onFailure(null);
                                ToastUtils.showShort(msg);
                                break;
                            case 11111:
                                listener.onFailure(null);
                                ToastUtils.showShort(msg);
                                break;

                            default:
                                listener.onFailure(null);
                                ToastUtils.showShort(JSONUtils.getString("data",jsonObject));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIsLoading = false;

                        // Only host lookup and connect failures count as network errors; they get
                        // a fixed toast and onNetWorkError. Any other Throwable, such as an HTTP
                        // error status, reaches onFailure unchanged and shows no toast.
                        if (e instanceof UnknownHostException || e instanceof ConnectException) {

                            ToastUtils.showShort("网络错误");

                            if (listener != null) {
                                listener.onNetWorkError();
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailure(e);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        mIsLoading = false;
                    }
                });
    }

    /**
     * 解析Data
     * @param jsonObject 解析的json对象
     */
    public abstract void parseResult(JSONObject jsonObject);
}
