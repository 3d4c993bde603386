/*
 * Declares the Retrofit endpoints, each returning the response body as an Observable<String> that
 * BaseApi.loadData subscribes to and parses. Most methods take a @QueryMap, the POST ones
 * included, so their values travel in the URL query string rather than in a request body. The
 * upload call is the only multipart one, and getPrivacyExplain, getAgreementExplain and
 * getBbxListInfo take no arguments.
 */
package com.jalvebex.mall.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/********************************************
 * 封装网络请求
 *******************************************/
public interface BaseApiService {

    //获取用户信息

    @GET(ApiAddress.USERINFO)
    Observable<String> get_userinfo(@QueryMap Map<String, Object> params);

    //绑定手机号
    @POST(ApiAddress.BINDPHONE)
    Observable<String> post_phone(@QueryMap Map<String, Object> params);
    //获取QQ群
    @GET(ApiAddress.GETQQ)
    Observable<String> get_qq(@QueryMap Map<String, Object> params);

    /**
     * Each map entry becomes one query parameter, and an empty map sends the bare path; Retrofit
     * rejects null keys or values.
     */
    @GET(ApiAddress.GETAB)
    Observable<String> get_aboutUs(@QueryMap Map<String, Object> params);
    //保存用户信息
    @POST(ApiAddress.EDITINFO)
    Observable<String> post_edituserinfo(@QueryMap Map<String, Object> params);
    //查询用户信息
    @GET(ApiAddress.SELECT)
    Observable<String> get_select(@QueryMap Map<String, Object> params);


    //版本更新
    @GET(ApiAddress.GETAPK)
    Observable<String> get_apk(@QueryMap Map<String, Object> params);

    //上传图片
    @POST(ApiAddress.UPLOADQRCODE)
    @Multipart
    Observable<String>post_uploadQrCode(@PartMap Map<String, RequestBody>params);

    @POST(ApiAddress.IDEAAPPEAL)
    Observable<String>post_idea(@QueryMap Map<String, Object>params);

    @POST(ApiAddress.GETMONEY)
    Observable<String>post_money(@QueryMap Map<String, Object>params);

    @GET(ApiAddress.GETWALLET)
    Observable<String>get_wallet(@QueryMap Map<String, Object>params);

    @GET(ApiAddress.getAccountInfo)
    Observable<String>get_account(@QueryMap Map<String, Object>params);

    /**
     * Takes no arguments, so the returned Observable can go straight to BaseApi.loadData.
     */
    @GET(ApiAddress.getPrivacyExplain)
    Observable<String>getPrivacyExplain();

    @GET(ApiAddress.getAgreementExplain)
    Observable<String>getAgreementExplain();

    /**
     * Login parameters go through the query map, so they appear in the request URL even though
     * this is a POST.
     */
    @POST(ApiAddress.LOGIN)
    Observable<String>post_wechat(@QueryMap Map<String, Object>params);
    @POST(ApiAddress.LOGOUT)
    Observable<String>post_logout(@QueryMap Map<String, Object>params);

    @POST(ApiAddress.GOLDADD)
    Observable<String>post_goldAdd(@QueryMap Map<String, Object>params);

    @GET(ApiAddress.getFriendsList)
    Observable<String>get_friends(@QueryMap Map<String, Object>params);

    @GET(ApiAddress.getMoneyLog)
    Observable<String>getMoneyLog(@QueryMap Map<String, Object>params);

    /**
     * The field exchangeDays holds the getExchangeDays path.
     */
    @GET(ApiAddress.exchangeDays)
    Observable<String>get_exchangeDays(@QueryMap Map<String, Object>params);
    @GET(ApiAddress.getMoneySelectList)
    Observable<String>getMoneySelectList(@QueryMap Map<String, Object>params);

    @POST(ApiAddress.receiveRedPacket)
    Observable<String>post_receiveRedPacket(@QueryMap Map<String, Object>params);

    @GET(ApiAddress.getBbxListInfo)
    Observable<String>getBbxListInfo();
}
