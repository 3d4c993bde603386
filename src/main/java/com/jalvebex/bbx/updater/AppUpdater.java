package com.jalvebex.bbx.updater;

import com.jalvebex.bbx.updater.net.INetManager;
import com.jalvebex.bbx.updater.net.OkHttpNetManager;

/**
 * 应用更新: holds the net manager the update check and the APK download go through.
 */
public class AppUpdater {
    private static final AppUpdater sInstance = new AppUpdater();

    private final INetManager mNetManager = new OkHttpNetManager();

    public static AppUpdater getInstance() {
        return sInstance;
    }

    public INetManager getNetManager() {
        return mNetManager;
    }
}
