/*
 * Posts a gold amount with a token, device mark and phone name. Nothing is read from the response,
 * so the caller learns only through the listener.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;

import java.util.HashMap;

public class ExchangeApi extends BaseApi {

    public String token = "";

    public String appUniqueMark;
    /**
     * Sent as a String, whereas CashApi sends its goldNumber as an Integer.
     */
    public String goldNumber;
    public String appPhoneName;


    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("token", token);
        params.put("appUniqueMark", appUniqueMark);
        params.put("goldNumber", goldNumber);
        params.put("appPhoneName", appPhoneName);


        super.loadData(getBaseApiService().post_goldAdd(params), listener);
    }

    /**
     * Empty: no field is filled from the response.
     */
    @Override
    public void parseResult(JSONObject result) {

    }
}
