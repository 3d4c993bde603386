/*
 * Requests a money log for a token and turns each item of the response's "data" array into a
 * GetMoneyLogInfo. The items are appended to list in array order.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvebex.bbx.bean.GetMoneyLogInfo;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class GetmoneyLogApi extends BaseApi {

    public String token = "";
    /**
     * Starts empty when the object is built and is not cleared here, so parsing twice on one
     * instance appends to what it already holds.
     */
    public ArrayList<GetMoneyLogInfo> list = new ArrayList<>();


    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        super.loadData(getBaseApiService().getMoneyLog(params), listener);
    }

    @Override
    public void parseResult(JSONObject result) {
        JSONArray data = JSONUtils.getJSONArray("data", result);

        // There is no null check on data, so a response without a "data" array throws at size().
        int size = data.size();
        for (int i = 0; i < size; i++) {
            JSONObject object = JSONUtils.getJSONObject(i, data);
            GetMoneyLogInfo info = new GetMoneyLogInfo();
            // Each entry reads its own fields from one array element.
            info.parse(object);
            list.add(info);
        }


    }
}
