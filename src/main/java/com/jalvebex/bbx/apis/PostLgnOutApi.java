/*
 * Sends a logout request carrying the caller-set token through the shared API service; parsing the
 * reply keeps its "data" string and replaces user with a new, empty User.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.models.User;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.HashMap;

public class PostLgnOutApi  extends BaseApi {

    public  String data;
    public User user;
    /**
     * Set this before loadData, since it is the only value put in the request map.
     */
    public String token;


    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        super.loadData(getBaseApiService().post_logout(map), listener);
    }

    @Override
    public void parseResult(JSONObject result) {
        data = JSONUtils.getString("data", result);
        // The new User is not filled from the reply, so user carries no parsed fields.
        user =  new User();
    }

}
