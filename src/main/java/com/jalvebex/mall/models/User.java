/*
 * Holds an account's profile, balances, login history and invite data as plain fields with getters
 * and setters. It fills itself from a fastjson object through parse. As a Serializable, it is what
 * UserManager stores as a string in shared preferences and reads back. parse sets only a subset of
 * the fields, so the rest keep whatever value the object already had.
 */
package com.jalvebex.mall.models;

import com.alibaba.fastjson.JSONObject;
import com.jalvebex.mall.utils.JSONUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. If the
 * stored copy is read that way, adding, removing or retyping fields can make a copy saved before
 * the change fail to load. UserManager's getUser catches that as an IOException and returns null.
 */
public class User implements Serializable ,ParseResult{

    /**
     * loginName is filled by parse; loginPassword and tradePassword below change only through
     * their setters.
     */
    private String loginName;
    private String loginPassword;
    private String tradePassword;
    private String userKey;
    private String userName;
    private String sex;
    private String avatar;
    private String autograph;
    private String phone;
    private String accountWechat;
    private String accountAlipay;
    /**
     * accountBalance and totalEarnGlod are primitive ints, so they default to 0 and can never be
     * null, unlike the boxed Double and Long fields.
     */
    private int accountBalance;
    private int totalEarnGlod;
    private Double accountRed;
    private Double lockBalance;
    /**
     * parse touches none of the Date fields; they change only through their setters or by
     * deserialization.
     */
    private Date regeditDates;
    private String regeditIpAddress;
    private String regeditIpArea;
    private Date thisLoginDates;
    private String thisLoginIpAddress;
    private Date lastLoginDates;
    private String lastLoginIpAddress;
    private Long accountStatus;
    private Long id;
    /**
     * Starts as a non-null value, and parse never overwrites it, so a token stored with setToken
     * survives a later parse.
     */
    private String token = "";
    private String inviteCode;
    private String inviter;
    private Long inviteNum;
    private Double inviteProfit;
    private String inviteSurplusProfit;
    private String openId;
    private String appUniqueMark;
    private String appPhoneName;
    private String qrCode;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTotalEarnGlod() {
        return totalEarnGlod;
    }

    public void setTotalEarnGlod(int totalEarnGlod) {
        this.totalEarnGlod = totalEarnGlod;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getAppUniqueMark() {
        return appUniqueMark;
    }

    public void setAppUniqueMark(String appUniqueMark) {
        this.appUniqueMark = appUniqueMark;
    }

    public String getAppPhoneName() {
        return appPhoneName;
    }

    public void setAppPhoneName(String appPhoneName) {
        this.appPhoneName = appPhoneName;
    }

    /**
     * id is boxed, so it stays null until a setter or parse stores a value.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setAccountWechat(String accountWechat) {
        this.accountWechat = accountWechat;
    }

    public String getAccountWechat() {
        return accountWechat;
    }

    public void setAccountAlipay(String accountAlipay) {
        this.accountAlipay = accountAlipay;
    }

    public String getAccountAlipay() {
        return accountAlipay;
    }

    /**
     * Stored as an int, so only whole numbers fit, while lockBalance and accountRed use Double.
     */
    public void setAccountBalance(int accountBalance) {
        this.accountBalance = accountBalance;
    }

    public int getAccountBalance() {
        return accountBalance;
    }

    /**
     * accountRed and lockBalance are boxed Doubles, so their getters return null if nothing or
     * null was stored.
     */
    public void setAccountRed(Double accountRed) {
        this.accountRed = accountRed;
    }

    public Double getAccountRed() {
        return accountRed;
    }

    public void setLockBalance(Double lockBalance) {
        this.lockBalance = lockBalance;
    }

    public Double getLockBalance() {
        return lockBalance;
    }

    public void setRegeditDates(Date regeditDates) {
        this.regeditDates = regeditDates;
    }

    public Date getRegeditDates() {
        return regeditDates;
    }

    public void setRegeditIpAddress(String regeditIpAddress) {
        this.regeditIpAddress = regeditIpAddress;
    }

    public String getRegeditIpAddress() {
        return regeditIpAddress;
    }

    public void setRegeditIpArea(String regeditIpArea) {
        this.regeditIpArea = regeditIpArea;
    }

    public String getRegeditIpArea() {
        return regeditIpArea;
    }

    public void setThisLoginDates(Date thisLoginDates) {
        this.thisLoginDates = thisLoginDates;
    }

    public Date getThisLoginDates() {
        return thisLoginDates;
    }

    public void setThisLoginIpAddress(String thisLoginIpAddress) {
        this.thisLoginIpAddress = thisLoginIpAddress;
    }

    public String getThisLoginIpAddress() {
        return thisLoginIpAddress;
    }

    public void setLastLoginDates(Date lastLoginDates) {
        this.lastLoginDates = lastLoginDates;
    }

    public Date getLastLoginDates() {
        return lastLoginDates;
    }

    public void setLastLoginIpAddress(String lastLoginIpAddress) {
        this.lastLoginIpAddress = lastLoginIpAddress;
    }

    public String getLastLoginIpAddress() {
        return lastLoginIpAddress;
    }

    public void setAccountStatus(Long accountStatus) {
        this.accountStatus = accountStatus;
    }

    public Long getAccountStatus() {
        return accountStatus;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviteNum(Long inviteNum) {
        this.inviteNum = inviteNum;
    }

    public Long getInviteNum() {
        return inviteNum;
    }

    public void setInviteProfit(Double inviteProfit) {
        this.inviteProfit = inviteProfit;
    }

    public Double getInviteProfit() {
        return inviteProfit;
    }

    /**
     * inviteSurplusProfit is a String, unlike inviteProfit, which is a Double, and parse reads
     * only the String one.
     */
    public void setInviteSurplusProfit(String inviteSurplusProfit) {
        this.inviteSurplusProfit = inviteSurplusProfit;
    }

    public String getInviteSurplusProfit() {
        return inviteSurplusProfit;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Copies twenty values from the JSON, each under a key equal to the field name, through a
     * JSONUtils helper matched to the field's type. It leaves loginPassword, tradePassword,
     * userKey, autograph, phone, the Date fields, regeditIpAddress, regeditIpArea,
     * thisLoginIpAddress, inviteNum, inviteProfit and token unchanged.
     */
    @Override
    public void parse(JSONObject jsonObject) {
        accountAlipay = JSONUtils.getString("accountAlipay", jsonObject);
        // The order of these assignments does not matter, since each one reads its own key and
        // writes its own field.
        accountBalance = JSONUtils.getInt("accountBalance", jsonObject);
        totalEarnGlod = JSONUtils.getInt("totalEarnGlod", jsonObject);
        accountRed = JSONUtils.getDouble("accountRed", jsonObject);
        accountStatus = JSONUtils.getLong("accountStatus", jsonObject);
        accountWechat = JSONUtils.getString("accountWechat", jsonObject);
        appPhoneName = JSONUtils.getString("appPhoneName", jsonObject);
        appUniqueMark = JSONUtils.getString("appUniqueMark", jsonObject);
        avatar = JSONUtils.getString("avatar", jsonObject);
        id = JSONUtils.getLong("id", jsonObject);
        inviteCode = JSONUtils.getString("inviteCode", jsonObject);
        inviteSurplusProfit = JSONUtils.getString("inviteSurplusProfit", jsonObject);
        inviter = JSONUtils.getString("inviter", jsonObject);
        lastLoginIpAddress = JSONUtils.getString("lastLoginIpAddress", jsonObject);
        lockBalance = JSONUtils.getDouble("lockBalance", jsonObject);
        loginName = JSONUtils.getString("loginName", jsonObject);
        openId = JSONUtils.getString("openId", jsonObject);
        sex = JSONUtils.getString("sex", jsonObject);
        userName = JSONUtils.getString("userName", jsonObject);
        // qrCode is the last field parse sets; a new field is filled from the JSON only if it gets
        // its own line here.
        qrCode=JSONUtils.getString("qrCode", jsonObject);
    }
}
