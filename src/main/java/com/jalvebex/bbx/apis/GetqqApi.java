/*
 * Sends a token and device mark to the get_qq call and keeps the response's "data" string.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.HashMap;

public class GetqqApi extends BaseApi {

    public String token = "";
    public String data;
    public String appUniqueMark;

    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appUniqueMark", appUniqueMark);

        super.loadData(getBaseApiService().get_qq(params), listener);
    }

    @Override
    public void parseResult(JSONObject result) {

        // Replaced on every parse; nothing else is read from the response.
        data = JSONUtils.getString("data", result);


    }
}
