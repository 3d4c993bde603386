/*
 * Posts an invite code with a token, device mark and phone name to the post_receiveRedPacket call,
 * and keeps the response's "data" string.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.HashMap;

public class InviteApi extends BaseApi {

    public String token = "";
    /**
     * inviteCode, appUniqueMark and appPhoneName have no defaults, so each goes out as null unless
     * the caller sets it first.
     */
    public String inviteCode;
    public String appUniqueMark;
    public String appPhoneName;


    public String data;


    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);

        params.put("appUniqueMark", appUniqueMark);
        params.put("inviteCode", inviteCode);
        params.put("appPhoneName", appPhoneName);
        super.loadData(getBaseApiService().post_receiveRedPacket(params), listener);
    }

    @Override
    public void parseResult(JSONObject result) {

        // Replaced on each parse; callers read it after the listener reports.
        data = JSONUtils.getString("data", result);

    }
}
