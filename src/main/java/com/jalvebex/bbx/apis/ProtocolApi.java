/*
 * Works like the privacy request but for the agreement text: loadData sends a request with no
 * parameters, and parseResult copies the reply's "data" string into data.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

public class ProtocolApi extends BaseApi {

    public String data;
    @Override
    public void loadData(OnRequestListener listener) {
        super.loadData(getBaseApiService().getAgreementExplain(), listener);
    }


    @Override
    public void parseResult(JSONObject result) {
        data=JSONUtils.getString("data",result);
    }


}
