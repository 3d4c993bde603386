/*
 * Holds the relative endpoint paths that the Retrofit annotations in BaseApiService refer to, so
 * each path string lives in one place. They are compile-time constants because annotation values
 * must be. None starts with a slash, so each resolves against the base URL of the Retrofit
 * instance. Only the login and logout paths sit under an oauth/ prefix.
 */
package com.jalvebex.mall.api;

public class ApiAddress {

    //获取用户的信息
    public static final String USERINFO = "getUserInfo";
    //绑定手机号
    public static final String BINDPHONE = "bindPhone";

    //保存用户信息
    public static final String EDITINFO = "editUserInfo";
    //查询用户信息
    public static final String SELECT = "selectUserInfo";
    /**
     * The one path used by a multipart call in BaseApiService; the other paths are used by calls
     * that take query maps or nothing.
     */
    public static final String UPLOADQRCODE = "uploadQrCode";

    //意见反馈
    public static final String IDEAAPPEAL = "ideaAppeal";


    //获取关于我们的信息
    public static final String GETAB = "getAboutUs";
    //获取QQ群
    public static final String GETQQ = "getQQ";

    public static final String GETMONEY = "getMoney";

    public static final String GETWALLET = "getMyWallet";
    public static final String exchangeDays = "getExchangeDays";
    //获取版本
    public static final String GETAPK = "getApkNewVersion";
    public static final String getAccountInfo = "getAccountInfo";
    public static final String getPrivacyExplain = "getPrivacyExplain";
    public static final String getAgreementExplain = "getAgreementExplain";
    public static final String LOGIN = "oauth/weChatLogin";
    public static final String LOGOUT = "oauth/weChatLoginOut";
    public static final String GOLDADD = "goldAdd";
    public static final String getFriendsList = "getFriendsList";
    public static final String getMoneyLog = "getMoneyLog";
    public static final String getMoneySelectList = "getMoneySelectList";
    public static final String receiveRedPacket = "receiveRedPacket";
    public static final String getBbxListInfo = "getBbxListInfo";

}
