/*
 * Fetches a list without any parameters and turns each item of the response's "data" array into a
 * payInfo, appended to list in array order.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvebex.bbx.bean.payInfo;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

public class PayApi extends BaseApi {

    /**
     * Starts empty when the object is built and is never cleared here, so parsing twice appends a
     * second copy.
     */
    public List<payInfo> list = new ArrayList<>();

    @Override
    public void loadData(OnRequestListener listener) {
        // getBbxListInfo takes no arguments, so no token or map is sent.
        super.loadData(getBaseApiService().getBbxListInfo(), listener);
    }

    @Override
    public void parseResult(JSONObject result) {
        JSONArray data = JSONUtils.getJSONArray("data", result);

        // No null check on data, so a response without a "data" array throws here.
        int size = data.size();
        for (int i = 0; i < size; i++) {
            JSONObject object = JSONUtils.getJSONObject(i, data);
            payInfo info = new payInfo();
            info.parse(object);
            list.add(info);
        }
    }
}
