/*
 * Requests wallet details for a token and device mark, and fills a new WalletInfo from the
 * response's data object.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.bbx.bean.WalletInfo;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.HashMap;

public class GetWalletApi extends BaseApi {

    public String token = "";
    public String appUniqueMark;

    public WalletInfo walletInfo;
    /**
     * Not assigned in this class. The parseResult local named data hides it.
     */
    public String data;

    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appUniqueMark", appUniqueMark);
        super.loadData(getBaseApiService().get_wallet(params), listener);
    }

    @Override
    public void parseResult(JSONObject result) {
        JSONObject data = JSONUtils.getJSONObject("data", result);
        // Without a data object, walletInfo keeps its previous value, which is null before any
        // successful parse.
        if (data == null) return;

        // A new WalletInfo is created on each parse, so earlier references are not updated.
        walletInfo = new WalletInfo();
        walletInfo.parse(data);

    }
}
