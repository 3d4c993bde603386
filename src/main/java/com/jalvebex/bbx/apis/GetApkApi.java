/*
 * Sends the app's version number and sorts the response by its "msg" text. That exact text loads a
 * Version from the data object; any other text stores the "data" string.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.bbx.bean.Version;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.HashMap;

public class GetApkApi extends BaseApi {

    /**
     * Sent under the key "version", singular.
     */
    public double versions;
    public String data = "";
    public Version version;

    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("version", versions);

        super.loadData(getBaseApiService().get_apk(params), listener);
    }

    @Override
    public void parseResult(JSONObject result) {
        final String str = JSONUtils.getString("msg", result);
        // Needs an exact string match. For any other message version stays null and data holds the
        // server's string instead.
        if (str.equals("apk检查更新成功,有新版本")) {
            final JSONObject data = JSONUtils.getJSONObject("data", result);
            version = new Version();
            version.parse(data);
        } else {
            data = JSONUtils.getString("data", result);
        }
    }
}
