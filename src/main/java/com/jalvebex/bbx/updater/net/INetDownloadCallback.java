/*
 * Outcome of INetManager.download: the downloaded file on success, otherwise the error.
 */
package com.jalvebex.bbx.updater.net;

import java.io.File;

public interface INetDownloadCallback {

    void success(File apkFile);

    void failed(Throwable e);
}
