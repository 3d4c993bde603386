/*
 * Holds one wallet gold record built from a server JSON object: parse copies reason, tradeMoney
 * and tradeDates into fields, and the getters return them as stored. The amount stays a string,
 * while the date is a long millisecond count ready for formatting.
 */
package com.jalvebex.bbx.bean;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.models.ParseResult;
import com.jalvebex.mall.utils.JSONUtils;

import java.io.Serializable;

/**
 * One gold record of the wallet: why, how much, and when (milliseconds).
 */
public class AccountInfo implements Serializable, ParseResult {
    private String reason;
    private String tradeMoney;
    private long tradeDates;

    @Override
    public void parse(JSONObject object) {
        reason = JSONUtils.getString("reason", object);
        tradeMoney = JSONUtils.getString("tradeMoney", object);
        tradeDates = JSONUtils.getLong("tradeDates", object);
    }

    public String getReason() {
        return reason;
    }

    public String getTradeMoney() {
        return tradeMoney;
    }

    public long getTradeDates() {
        return tradeDates;
    }
}
