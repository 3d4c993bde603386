/*
 * Requests a friends list for a token and turns each item of the response's "data" array into a
 * FriendInfo. The items are appended to list in array order.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvebex.bbx.bean.FriendInfo;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class GetFriendsListApi extends BaseApi {

    public String token = "";

    /**
     * Starts empty when the object is built and is never cleared here, so each parse appends to
     * what is already there.
     */
    public ArrayList<FriendInfo> list = new ArrayList<>();

    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        super.loadData(getBaseApiService().get_friends(params), listener);
    }

    @Override
    public void parseResult(JSONObject result) {
        JSONArray data = JSONUtils.getJSONArray("data", result);

        // There is no null check on data, so a missing "data" array throws here.
        int size = data.size();
        for (int i = 0; i < size; i++) {
            JSONObject object = JSONUtils.getJSONObject(i, data);
            FriendInfo info = new FriendInfo();
            // Each FriendInfo fills itself from one array element.
            info.parse(object);
            list.add(info);
        }

    }
}
