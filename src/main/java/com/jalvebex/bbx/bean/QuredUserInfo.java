/*
 * Carries a user's account profile as a plain Serializable holder: login and trade credentials,
 * payment account names, balances, registration and login history, and invitation data. It has no
 * parsing or logic of its own. Each field is set and read only through its matching setter and
 * getter, and the class is visible only inside its package.
 */
package com.jalvebex.bbx.bean;

import java.io.Serializable;
import java.util.Date;

class QuredUserInfo implements Serializable {
    private String appUniqueMark;
    private String appPhoneName;
    /**
     * The id and the numeric fields use wrapper types such as Long and Double, so an unset value
     * is null rather than zero, and unboxing a null into a primitive throws NullPointerException.
     */
    private Long id;
    private String loginName;  //登录账户
    private String loginPassword;  //登录密码
    private String tradePassword; //交易密码
    private String userKey;
    private String userName;
    private String sex;
    private String avatar;
    private String autograph;
    private String phone;
    private String accountWechat;
    private String accountAlipay;
    /**
     * The three balances are separate Double values, and no code in this class keeps them
     * consistent with each other or non-negative, so callers own those rules.
     */
    private Double accountBalance; //当前余额
    private Double accountRed;  //红包余额
    private Double lockBalance; //锁仓
    /**
     * Each Date is stored and returned as the same object that was passed in, so changing that
     * object after the setter call also changes what the getter returns.
     */
    private Date regeditDates; //注册日期
    /**
     * Registration and login IP addresses and the registration area are free-form strings, and no
     * format is checked.
     */
    private String regeditIpAddress;
    private String regeditIpArea;
    /**
     * The this-login and last-login pairs each hold a Date with an IP address. The setters are
     * independent, so moving the current login into the last-login fields is up to the caller.
     */
    private Date thisLoginDates;
    private String thisLoginIpAddress;
    private Date lastLoginDates;
    private String lastLoginIpAddress;
    /**
     * Account status is a nullable Long whose values are not defined in this class.
     */
    private Long accountStatus;
    private String inviteCode; //我的邀请码
    private String inviter; //邀请人
    private Long inviteNum;  //直推人数
    private Double inviteProfit; //邀请总收益
    /**
     * Unlike the Double invite profit, the remaining promotion profit is a String, so any
     * arithmetic on it needs parsing first and can fail on non-numeric text.
     */
    private String inviteSurplusProfit; //剩余推广收益
    private String openId;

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
     * Accepts null, which clears the id.
     */
    public void setId(Long value) {
        this.id = value;
    }
    public Long getId() {
        return this.id;
    }

    public void setLoginName(String value) {
        this.loginName = value;
    }
    public String getLoginName() {
        return this.loginName;
    }

    public void setLoginPassword(String value) {
        this.loginPassword = value;
    }
    public String getLoginPassword() {
        return this.loginPassword;
    }

    public void setTradePassword(String value) {
        this.tradePassword = value;
    }
    public String getTradePassword() {
        return this.tradePassword;
    }

    public void setUserKey(String value) {
        this.userKey = value;
    }
    public String getUserKey() {
        return this.userKey;
    }

    public void setUserName(String value) {
        this.userName = value;
    }
    public String getUserName() {
        return this.userName;
    }

    public void setSex(String value) {
        this.sex = value;
    }
    public String getSex() {
        return this.sex;
    }

    public void setAvatar(String value) {
        this.avatar = value;
    }
    public String getAvatar() {
        return this.avatar;
    }

    public void setAutograph(String value) {
        this.autograph = value;
    }
    public String getAutograph() {
        return this.autograph;
    }

    public void setPhone(String value) {
        this.phone = value;
    }
    public String getPhone() {
        return this.phone;
    }

    public void setAccountWechat(String value) {
        this.accountWechat = value;
    }
    public String getAccountWechat() {
        return this.accountWechat;
    }

    public void setAccountAlipay(String value) {
        this.accountAlipay = value;
    }
    public String getAccountAlipay() {
        return this.accountAlipay;
    }

    public void setAccountBalance(Double value) {
        this.accountBalance = value;
    }
    public Double getAccountBalance() {
        return this.accountBalance;
    }

    public void setAccountRed(Double value) {
        this.accountRed = value;
    }
    public Double getAccountRed() {
        return this.accountRed;
    }

    public void setLockBalance(Double value) {
        this.lockBalance = value;
    }
    public Double getLockBalance() {
        return this.lockBalance;
    }

    public void setRegeditDates(Date value) {
        this.regeditDates = value;
    }
    public Date getRegeditDates() {
        return this.regeditDates;
    }

    public void setRegeditIpAddress(String value) {
        this.regeditIpAddress = value;
    }
    public String getRegeditIpAddress() {
        return this.regeditIpAddress;
    }

    public void setRegeditIpArea(String value) {
        this.regeditIpArea = value;
    }
    public String getRegeditIpArea() {
        return this.regeditIpArea;
    }

    public void setThisLoginDates(Date value) {
        this.thisLoginDates = value;
    }
    public Date getThisLoginDates() {
        return this.thisLoginDates;
    }

    public void setThisLoginIpAddress(String value) {
        this.thisLoginIpAddress = value;
    }
    public String getThisLoginIpAddress() {
        return this.thisLoginIpAddress;
    }

    public void setLastLoginDates(Date value) {
        this.lastLoginDates = value;
    }
    public Date getLastLoginDates() {
        return this.lastLoginDates;
    }

    public void setLastLoginIpAddress(String value) {
        this.lastLoginIpAddress = value;
    }
    public String getLastLoginIpAddress() {
        return this.lastLoginIpAddress;
    }

    public void setAccountStatus(Long value) {
        this.accountStatus = value;
    }
    public Long getAccountStatus() {
        return this.accountStatus;
    }

    public void setInviteCode(String value) {
        this.inviteCode = value;
    }
    public String getInviteCode() {
        return this.inviteCode;
    }

    public void setInviter(String value) {
        this.inviter = value;
    }
    public String getInviter() {
        return this.inviter;
    }

    /**
     * inviteNum is a Long count and inviteProfit a Double total, and both stay null until set.
     */
    public void setInviteNum(Long value) {
        this.inviteNum = value;
    }
    public Long getInviteNum() {
        return this.inviteNum;
    }

    public void setInviteProfit(Double value) {
        this.inviteProfit = value;
    }
    public Double getInviteProfit() {
        return this.inviteProfit;
    }

    public void setInviteSurplusProfit(String value) {
        this.inviteSurplusProfit = value;
    }
    public String getInviteSurplusProfit() {
        return this.inviteSurplusProfit;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
