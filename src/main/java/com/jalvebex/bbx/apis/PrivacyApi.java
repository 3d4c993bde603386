/*
 * Fetches the privacy explanation with a request that takes no parameters, and parseResult copies
 * the reply's "data" string into data for callers to read.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

public class PrivacyApi extends BaseApi {

    public String data;
    @Override
    public void loadData(OnRequestListener listener) {
        super.loadData(getBaseApiService().getPrivacyExplain(), listener);
    }


    @Override
    public void parseResult(JSONObject result) {
        data=JSONUtils.getString("data",result);
    }
}
