/*
 * Sends a token to the get_aboutUs call and keeps the response's "data" string in data.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.HashMap;

public class GetabApi extends BaseApi {

    public String token;
    public String data;

    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);

        super.loadData(getBaseApiService().get_aboutUs(params), listener);
    }

    @Override
    public void parseResult(JSONObject result) {

        // Overwritten on every parse; no other part of the response is kept.
        data = JSONUtils.getString("data", result);

    }
}
