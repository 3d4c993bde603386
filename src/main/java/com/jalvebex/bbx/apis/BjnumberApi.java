/*
 * Requests an account balance for a token and device mark, and keeps the balance string from the
 * response's data object. Set token and appUniqueMark before calling loadData.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.HashMap;

public class BjnumberApi extends BaseApi {

    public String token = "";
    /**
     * Stays "0" until a response with a data object is parsed.
     */
    public String accountBalance = "0";
    public String appUniqueMark;

    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appUniqueMark", appUniqueMark);
        super.loadData(getBaseApiService().get_select(params), listener);
    }

    @Override
    public void parseResult(JSONObject result) {

        JSONObject data = JSONUtils.getJSONObject("data", result);
        // Without a data object, accountBalance keeps its earlier value.
        if (data == null) return;

        accountBalance = JSONUtils.getString("accountBalance", data);

    }
}
