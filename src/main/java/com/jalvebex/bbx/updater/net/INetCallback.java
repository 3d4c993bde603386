package com.jalvebex.bbx.updater.net;

public interface INetCallback {

    void successs(String response);

    void failure(Throwable e);
}
