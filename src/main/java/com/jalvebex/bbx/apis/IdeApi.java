/*
 * Posts a contact and a message text with a token to the post_idea call, and keeps the response's
 * "data" string.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.HashMap;

public class IdeApi extends BaseApi {

    public String token = "";
    /**
     * contact and context have no default, so each is put as null unless the caller sets it before
     * loadData.
     */
    public String contact;
    public String context;
    public String data;

    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("token", token);
        params.put("contact", contact);
        params.put("context", context);

        super.loadData(getBaseApiService().post_idea(params), listener);
    }

    @Override
    public void parseResult(JSONObject result) {

        // Only the "data" string is kept.
        data = JSONUtils.getString("data", result);
    }
}
