package com.jalvebex.bbx.updater.net;

import java.io.File;

public interface INetDownloadCallback {

    void success(File apkFile);

    /** 0 - 100 */
    void progress(int progress);

    void failed(Throwable e);
}
