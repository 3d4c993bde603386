/*
 * Generic response envelope with public fields for an error, a code, a payload of type T, a
 * message and a time; toString prints all five.
 */
package com.jalvebex.mall.models;

public class HttpResponse<T> {
    public int error;
    public int code;
    public T data;
    public String msg;
    public long time;

    @Override
    public String toString() {
        return "HttpResponse{" +
                "error=" + error +
                ", code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                ", time=" + time +
                '}';
    }
}
