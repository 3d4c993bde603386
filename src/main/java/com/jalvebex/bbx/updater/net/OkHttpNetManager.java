/*
 * Runs the updater's GETs and file downloads on one shared OkHttp client, relaying every outcome
 * to the main thread through a single Handler. Non-2xx responses are folded into the same failure
 * path as I/O errors, and cancel finds calls by the tag object given when they were started.
 */
package com.jalvebex.bbx.updater.net;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * INetManager over OkHttp. A cancelled call reports nothing.
 */
public class OkHttpNetManager implements INetManager {
    /**
     * Static, so every instance shares one dispatcher and cancel sees calls started by any of
     * them; connecting may take up to 15 seconds.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    @Override
    public void get(String url, final INetCallback callback, Object tag) {
        Request request = new Request.Builder().url(url).get().tag(tag).build();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Cancellation also arrives here as an IOException, so this check keeps a
                // cancelled request silent.
                if (call.isCanceled()) return;
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.failure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An HTTP error is closed to free the connection and rerouted through onFailure,
                // e.g. a 404 reaches callback.failure as IOException "HTTP 404".
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The body is read fully on OkHttp's worker thread, since string() blocks and can
                // be consumed only once.
                final String body = response.body().string();
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.success(body);
                    }
                });
            }
        });
    }

    @Override
    public void download(String url, final File targetFile, final INetDownloadCallback callback, Object tag) {
        Request request = new Request.Builder().url(url).get().tag(tag).build();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Runs before the cancel check, so a failed or cancelled download never leaves a
                // partial APK behind.
                targetFile.delete();
                if (call.isCanceled()) return;
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.failed(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // try-with-resources closes both streams on every exit; the body is copied in 8 KB
                // chunks so the APK is never held in memory whole.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(targetFile)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // A read or write error takes the same route as a network failure, deleting
                    // the file and reporting failed.
                    onFailure(call, e);
                    return;
                }
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.success(targetFile);
                    }
                });
            }
        });
    }

    @Override
    public void cancel(Object tag) {
        // Both queued and running calls are checked; tag must be non-null, and matching uses
        // equals, so the caller's tag object decides which calls stop.
        for (Call call : sClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : sClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
