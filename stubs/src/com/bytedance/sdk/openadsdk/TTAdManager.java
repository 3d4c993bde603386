// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not the vendor's code: only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.downloadnew.core.ExitInstallListener;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** No-op: the stand-in needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }

    /** The stand-in downloads nothing, so there is never an app to install: returns false. */
    public boolean tryShowInstallDialogWhenExit(Activity activity, ExitInstallListener listener) {
        return false;
    }
}
