/*
 * Requests the user profile for a token and app mark. When the reply has a "data" object, a User
 * is built from it and serialized into shared preferences under the key "user". Only after that is
 * the login change reported to UserManager.
 */
package com.jalvebex.bbx.apis;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.managers.UserManager;
import com.jalvebex.mall.models.User;
import com.jalvebex.mall.utils.JSONUtils;
import com.belrofen.step.lib.SPUtils;
import com.belrofen.step.lib.SerialUtils;

import java.io.IOException;
import java.util.HashMap;

public class UserInfoApi extends BaseApi {

    //校验
    public String token;
    public String appUniqueMark;
    /**
     * parseResult needs this to write shared preferences, so it must be set before the reply is
     * parsed.
     */
    public Context context;


    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("appUniqueMark", appUniqueMark);
        super.loadData(getBaseApiService().get_userinfo(map), listener);
    }

    @Override
    public void parseResult(JSONObject result) {


        JSONObject configJSON = JSONUtils.getJSONObject("data", result);
        // Without a "data" object, nothing is stored and UserManager is not notified.
        if (configJSON == null)
            return;

        User user=new User();
        // The token comes from this request, not the reply, and is set before parse fills the
        // other fields.
        user.setToken(token);
        user.parse(configJSON);
        SerialUtils<User> serialUtils= new SerialUtils<User>();
       try {
           // If serialization throws IOException, control jumps to the catch, so both the stored
           // copy and the login notification are skipped.
           String userStr= serialUtils.serialize(user);
           SPUtils.setSharedStringData(context,"user",userStr);
           UserManager.getInstance().onLoginStatusChange(user);
       }catch (IOException e){
           e.printStackTrace();
       }

    }


}
