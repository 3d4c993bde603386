/*
 * Phone number format check by regex.
 */
package com.jalvebex.mall.utils;

/**
 * 格式校验
 */
public class FormatUtil {

    /**
     * 大陆手机号：11位，1开头，第二位3-9
     */
    public static boolean isMobileNO(String mobiles) {
        // matches checks the whole string.
        return mobiles.matches("1[3-9]\\d{9}");
    }
}
