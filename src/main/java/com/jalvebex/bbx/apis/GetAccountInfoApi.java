/*
 * Requests account records for a token and turns each item of the response's "data" array into an
 * AccountInfo. The items are added to list in array order.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvebex.bbx.bean.AccountInfo;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class GetAccountInfoApi extends BaseApi {

    public String token = "";
    /**
     * Starts empty when the object is built and is never cleared here, so parsing twice on one
     * instance appends a second set.
     */
    public ArrayList<AccountInfo> list = new ArrayList<>();

    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        super.loadData(getBaseApiService().get_account(params), listener);
    }

    @Override
    public void parseResult(JSONObject result) {
        JSONArray data = JSONUtils.getJSONArray("data", result);

        // Calls size() with no null check, so a response without a "data" array throws here.
        int size = data.size();
        for (int i = 0; i < size; i++) {
            JSONObject object = JSONUtils.getJSONObject(i, data);
            AccountInfo info = new AccountInfo();
            // Each entry reads its own fields from its JSON object.
            info.parse(object);
            list.add(info);
        }

    }
}
