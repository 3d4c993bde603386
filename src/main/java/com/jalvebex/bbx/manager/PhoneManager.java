/*
 * One shared instance broadcasting a phone number string to its current subscribers.
 */
package com.jalvebex.bbx.manager;

/**
 * 新绑定的手机号
 */
public class PhoneManager extends StatusManager<String> {
    private static final PhoneManager sInst = new PhoneManager();

    public static PhoneManager getInstance() {
        return sInst;
    }
}
