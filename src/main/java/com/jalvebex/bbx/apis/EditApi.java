/*
 * Posts a user's autograph and sex with a token to edit profile info, and keeps the response's
 * "data" string.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.HashMap;

public class EditApi extends BaseApi {

    /**
     * Has no default, unlike autograph and sex which default to empty strings, so the caller must
     * set it before loadData.
     */
    public String token;
    public String data;
    public String autograph = "";
    public String sex = "";

    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("token", token);
        params.put("autograph", autograph);
        params.put("sex", sex);

        super.loadData(getBaseApiService().post_edituserinfo(params), listener);
    }

    @Override
    public void parseResult(JSONObject result) {
        // Only the "data" string is kept; callers read it after parsing.
        data = JSONUtils.getString("data", result);
    }
}
