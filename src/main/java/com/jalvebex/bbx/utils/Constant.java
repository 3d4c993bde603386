package com.jalvebex.bbx.utils;

public class Constant {
    /**
     * 微信开放平台 AppID, the same one MyApp registers.
     */
    public static final String WECHAT_APPID = "WECHAT_APP_ID";
}
