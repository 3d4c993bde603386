/*
 * Outcome of an INetManager.get request: the response text on success, otherwise the error.
 */
package com.jalvebex.bbx.updater.net;

public interface INetCallback {

    void success(String response);

    void failure(Throwable e);
}
