/*
 * Sends a cash-out request with a token and a goldNumber, and keeps the response's "data" string
 * in data.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.HashMap;

public class CashApi extends BaseApi {

    public String token = "";
    public Integer goldNumber;
    public String data;

    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        // goldNumber is an Integer with no default, so it is put as null unless the caller sets it
        // first.
        params.put("goldNumber", goldNumber);

        super.loadData(getBaseApiService().post_money(params), listener);
    }

    @Override
    public void parseResult(JSONObject result) {

        // Replaced on each parse; nothing else is read from the response.
        data = JSONUtils.getString("data", result);


    }
}
