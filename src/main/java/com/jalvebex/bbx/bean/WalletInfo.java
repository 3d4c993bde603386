/*
 * Holds a wallet summary of gold counts and a money value, filled from JSON by parse and read
 * through getters.
 */
package com.jalvebex.bbx.bean;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.models.ParseResult;
import com.jalvebex.mall.utils.JSONUtils;

import java.io.Serializable;

public class WalletInfo implements Serializable, ParseResult {
    private double myGlodMoney;
    private int totalEarnGlod;
    private int myGlod;
    private int todayGlod;

    public double getMyGlodMoney() {
        return myGlodMoney;
    }

    /**
     * Takes a long that is widened to double on assignment, so this setter cannot set a fractional
     * value, though parse can store one.
     */
    public void setMyGlodMoney(long myGlodMoney) {
        this.myGlodMoney = myGlodMoney;
    }

    public int getTotalEarnGlod() {
        return totalEarnGlod;
    }

    public void setTotalEarnGlod(int totalEarnGlod) {
        this.totalEarnGlod = totalEarnGlod;
    }

    public int getMyGlod() {
        return myGlod;
    }

    public void setMyGlod(int myGlod) {
        this.myGlod = myGlod;
    }

    public int getTodayGlod() {
        return todayGlod;
    }

    public void setTodayGlod(int todayGlod) {
        this.todayGlod = todayGlod;
    }

    /**
     * Reads the three counts as ints and the money value as a double, each by its own key through
     * JSONUtils.
     */
    @Override
    public void parse(JSONObject object) {
        totalEarnGlod = JSONUtils.getInt("totalEarnGlod", object);
        myGlod = JSONUtils.getInt("myGlod", object);
        todayGlod = JSONUtils.getInt("todayGlod", object);
        myGlodMoney = JSONUtils.getDouble("myGlodMoney",object);
    }
}
