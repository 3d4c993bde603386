/*
 * One shared instance carrying withdrawal amounts; MyFragment ignores the value and reloads the
 * balance.
 */
package com.jalvebex.bbx.manager;

/**
 * 提现扣除的金币数
 */
public class MoneyManager extends StatusManager<String> {
    private static final MoneyManager sInst = new MoneyManager();

    public static MoneyManager getInstance() {
        return sInst;
    }
}
