/*
 * One shared instance carrying exchange amounts; MyFragment reloads its balance on each emission.
 */
package com.jalvebex.bbx.manager;

/**
 * 兑换所得的金币数
 */
public class StringManager extends StatusManager<String> {
    private static final StringManager sInst = new StringManager();

    public static StringManager getInstance() {
        return sInst;
    }
}
