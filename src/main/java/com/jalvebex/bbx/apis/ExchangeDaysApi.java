/*
 * Requests exchange-day entries for a token and device mark, and stores the response's "data"
 * array as it came.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.HashMap;

public class ExchangeDaysApi extends BaseApi {

    public String token = "";

    /**
     * Holds the raw array with no conversion into beans. It is replaced on each parse.
     */
    public JSONArray data;
    public String appUniqueMark;


    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appUniqueMark", appUniqueMark);

        // Uses a GET call to the get_exchangeDays endpoint.
        super.loadData(getBaseApiService().get_exchangeDays(params), listener);
    }

    @Override
    public void parseResult(JSONObject result) {

        data = JSONUtils.getJSONArray("data", result);


    }
}
