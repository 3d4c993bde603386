/*
 * Uploads a QR code as a map of request bodies. The token is wrapped as a text/plain part and the
 * file part is built by the caller. After the upload, the reply's "data" string is kept in data.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UpcodeApi extends BaseApi {


    public  String token="";
    /**
     * The caller builds this part, including its media type, and loadData puts it in the map
     * unchanged.
     */
    public RequestBody file;
    public  String data;
    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String,RequestBody> map=new HashMap<>();
        map.put("token",RequestBody.create(MediaType.parse("text/plain"),token));
        map.put("file",file);
        super.loadData(getBaseApiService().post_uploadQrCode(map),listener);
    }

    @Override
    public void parseResult(JSONObject result) {
        data=JSONUtils.getString("data",result);
    }



}
