/*
 * Exchanges a WeChat authorization code for an access token: loadData posts the code, and
 * parseResult reads access_token from the reply's "data" object.
 */
package com.jalvebex.bbx.apis;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.HashMap;

/**
 * @ClassName WeChatApi
 * @Description: 获取access_token
 */

public class WeChatApi extends BaseApi {



    public Context context;
    /**
     * This is the only parameter sent, so set it before calling loadData.
     */
    public  String code;
    //接口信息
    public String access_token;


    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        super.loadData(getBaseApiService().post_wechat(map), listener);
    }


    @Override
    public void parseResult(JSONObject result) {


        JSONObject configJSON = JSONUtils.getJSONObject("data", result);
        // A reply without a "data" object leaves access_token at its previous value.
        if (configJSON == null)
            return;
        access_token=JSONUtils.getString("access_token",configJSON);
        JSONUtils.getString("openid",configJSON);
        JSONUtils.getString("nickname",configJSON);
        JSONUtils.getString("headimgurl",configJSON);


    }



}
