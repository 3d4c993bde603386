/*
 * Loads the withdrawal amount choices for a token and turns the reply's data.moneySelect string
 * into SelcetInfo entries appended to list. The list is created once in the constructor, so
 * parsing twice on one instance appends the entries a second time instead of replacing them.
 */
package com.jalvebex.bbx.apis;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.bbx.bean.SelcetInfo;
import com.jalvebex.mall.api.BaseApi;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.utils.JSONUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName SelectListApi
 * @Description:  提现金额选择列表
 */
public class SelectListApi extends BaseApi {

    /**
     * It defaults to an empty string, so a request made without setting it still sends a "token"
     * key.
     */
    public String token="";
    public List<SelcetInfo> list;
    public SelectListApi(){
        list = new ArrayList<SelcetInfo>();
    }
    @Override
    public void loadData(OnRequestListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        super.loadData(getBaseApiService().getMoneySelectList(map), listener);
    }




    /**
     * "10,1000;20,2000" gives money "10" with gold "1000", then money "20" with gold "2000". A
     * missing field adds nothing, and an entry without a comma is skipped.
     */
    @Override
    public void parseResult(JSONObject result) {
        // "money,gold" pairs separated by ';'
        String data=JSONUtils.getString("moneySelect",JSONUtils.getJSONObject("data",result));
        if (data == null) return;
        // String.split drops trailing empty strings, so "10,1000;" yields one entry and adds no
        // empty one.
        String listdata[]=data.split(";");
        for(int i =0;i<listdata.length;i++)
        {
            SelcetInfo selcetInfo=new SelcetInfo();
            String[] childList = listdata[i].split(",");
            if (childList.length < 2) continue;

            // Index 0 is the money and index 1 the gold, and anything after a second comma is
            // ignored; for example "10,1000,x" still gives money "10" and gold "1000".
            selcetInfo.setGoldNmuber(childList[1]);
            selcetInfo.setMoneyNmuber(childList[0]);
            list.add(selcetInfo);
        }

    }

}
