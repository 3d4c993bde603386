// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not the vendor's code: only what the project calls.
package com.bytedance.sdk.openadsdk.downloadnew.core;

public interface ExitInstallListener {
    void onExitInstall();
}
