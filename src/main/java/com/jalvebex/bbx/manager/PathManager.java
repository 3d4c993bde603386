/*
 * One shared instance broadcasting image paths as strings to its current subscribers.
 */
package com.jalvebex.bbx.manager;

/**
 * 选中的图片路径
 */
public class PathManager extends StatusManager<String> {
    private static final PathManager sInst = new PathManager();

    public static PathManager getInstance() {
        return sInst;
    }
}
