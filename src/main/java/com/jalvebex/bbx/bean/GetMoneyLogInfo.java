/*
 * Holds one withdrawal log record. The record is filled from a JSON object by parse and read back
 * through getters. parse sets only the amount, the two long timestamps, the QR code and treatWith,
 * so every other field keeps its Java default (null, 0 or 0.0) unless a setter assigns it.
 */
package com.jalvebex.bbx.bean;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.models.ParseResult;
import com.jalvebex.mall.utils.JSONUtils;

import java.io.Serializable;
import java.util.Date;

public class GetMoneyLogInfo implements Serializable, ParseResult {

    private String delFlag;
    private String createBy;
    private String updateBy;
    private Object searchValue;
    private Object fee;
    private String remark;
    /**
     * Held as a long, not as a Date like updateTime, because parse reads it with
     * JSONUtils.getLong.
     */
    private long createTime;
    private Date updateTime;
    private int id;
    private int userId;
    private String userName;
    private String getAccountType;
    private double getMoney;
    private long getMoneyDates;
    private String qrCode;
    private int treatWith;
    private Object treatDates;
    private Object treatName;

    /**
     * Reads each value by its key through the JSONUtils helpers, and what a missing key yields
     * depends on them. Fields not named here are left as they were, so re-parsing a reused
     * instance keeps their old values.
     */
    @Override
    public void parse(JSONObject object) {
        createTime = JSONUtils.getLong("createTime",object);
        getMoney = JSONUtils.getDouble("getMoney",object);
        getMoneyDates = JSONUtils.getLong("getMoneyDates",object);
        qrCode = JSONUtils.getString("qrCode",object);
        treatWith = JSONUtils.getInt("treatWith",object);
    }

    public double getGetMoney() {
        return getMoney;
    }

    public void setGetMoney(double getMoney) {
        this.getMoney = getMoney;
    }

    public long getGetMoneyDates() {
        return getMoneyDates;
    }

    public void setGetMoneyDates(long getMoneyDates) {
        this.getMoneyDates = getMoneyDates;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getGetAccountType() {
        return getAccountType;
    }

    public void setGetAccountType(String getAccountType) {
        this.getAccountType = getAccountType;
    }

    public int getTreatWith() {
        return treatWith;
    }

    public void setTreatWith(int treatWith) {
        this.treatWith = treatWith;
    }
}
