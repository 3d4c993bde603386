/*
 * Builds one shared Retrofit service on top of an OkHttp client and hands it out through a lazily
 * created singleton. The first getInstance call runs the private constructor, which runs init
 * once. init builds the client, points Retrofit at the host from BaseApplication and stores the
 * generated BaseApiService for getApiService. The host is read only at that moment, so a later
 * host change never reaches the service.
 */
package com.jalvebex.mall.managers;

import com.jalvebex.mall.api.BaseApiService;
import com.jalvebex.mall.app.BaseApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpRequestManager {
    private static volatile HttpRequestManager sInst;

    /**
     * 设置超时时间
     */
    private static final int DEFAULT_TIMEOUT = 30;
    private OkHttpClient mOkHttpClient;
    private BaseApiService mBaseApiService;

    /**
     * Double-checked locking: the volatile field means other threads see the instance only after
     * it is fully built, and the lock keeps two threads from both running init.
     */
    public static HttpRequestManager getInstance() {
        if (null == sInst) {
            synchronized (HttpRequestManager.class) {
                if (null == sInst) {
                    sInst = new HttpRequestManager();
                }
            }
        }
        return sInst;
    }

    private void init() {
        final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Copies the request into a new builder and forwards it with no changes.
                        Request.Builder builder = chain.request().newBuilder();
                        Request request = builder.build();
                        return chain.proceed(request);
                    }
                })
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        mOkHttpClient = httpClientBuilder.build();

        // The scalars converter maps bodies to String and primitive types, and the RxJava2 adapter
        // lets service methods return RxJava types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseApplication.getApplication().getHost())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();
        mBaseApiService = retrofit.create(BaseApiService.class);
    }


    /**
     * Both getHeaders overloads return a new, empty, mutable map on each call, and the url
     * argument is not read.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        return headers;
    }

    public Map<String, String> getHeaders(String url) {
        Map<String, String> headers = new HashMap<>();
        return headers;
    }

    private HttpRequestManager() {
        init();
    }

    public BaseApiService getApiService() {
        return mBaseApiService;
    }


}
