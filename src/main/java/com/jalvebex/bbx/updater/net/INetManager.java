package com.jalvebex.bbx.updater.net;

import java.io.File;

/**
 * Requests tagged with an object, so cancel(tag) stops those of one screen. Callbacks run on the
 * main thread.
 */
public interface INetManager {

    void get(String url, INetCallback callback, Object tag);

    void download(String url, File targetFile, INetDownloadCallback callback, Object tag);

    void cancel(Object tag);
}
