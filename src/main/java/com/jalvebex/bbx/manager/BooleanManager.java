/*
 * One shared instance, so every publisher and subscriber meets on the same Boolean stream.
 */
package com.jalvebex.bbx.manager;

/**
 * 登录状态：微信登录成功时发 true
 */
public class BooleanManager extends StatusManager<Boolean> {
    private static final BooleanManager sInst = new BooleanManager();

    public static BooleanManager getInstance() {
        return sInst;
    }
}
