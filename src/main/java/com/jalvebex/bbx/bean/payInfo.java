/*
 * Holds one task entry from the server's task list: parse copies eight keys from a JSON object
 * into string fields, and setters let other code change titles, url, type, button text, reward,
 * hasShow and soft afterwards. Every value, the gold reward included, stays a string, so a reward
 * such as "50" has to be parsed by any code that calculates with it.
 */
package com.jalvebex.bbx.bean;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.models.ParseResult;
import com.jalvebex.mall.utils.JSONUtils;

import java.io.Serializable;

/**
 * One task of the task list. Every value is kept as the server's string; type decides what a tap
 * on the task does (PayFragment).
 */
public class payInfo implements Serializable, ParseResult {
    private String goldNumber;
    private String hasShow;
    private String bigTitle;
    private String smallTitle;
    private String url;
    private String type;
    private String btnInfo;
    private String soft;

    @Override
    public void parse(JSONObject object) {
        // parse assigns every field, so calling it after the setters discards their values and
        // restores the server's ones.
        goldNumber = JSONUtils.getString("goldNumber", object);
        hasShow = JSONUtils.getString("hasShow", object);
        bigTitle = JSONUtils.getString("bigTitle", object);
        smallTitle = JSONUtils.getString("smallTitle", object);
        url = JSONUtils.getString("url", object);
        type = JSONUtils.getString("type", object);
        btnInfo = JSONUtils.getString("btnInfo", object);
        soft = JSONUtils.getString("soft", object);
    }

    public String getGoldNumber() {
        return goldNumber;
    }

    public void setGoldNumber(String goldNumber) {
        this.goldNumber = goldNumber;
    }

    public void setHasShow(String hasShow) {
        this.hasShow = hasShow;
    }

    public String getBigTitle() {
        return bigTitle;
    }

    public void setBigTitle(String bigTitle) {
        this.bigTitle = bigTitle;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * type is a string, so it has to be compared with equals against the server's text, not with
     * ==.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBtnInfo() {
        return btnInfo;
    }

    public void setBtnInfo(String btnInfo) {
        this.btnInfo = btnInfo;
    }

    public void setSoft(String soft) {
        this.soft = soft;
    }
}
