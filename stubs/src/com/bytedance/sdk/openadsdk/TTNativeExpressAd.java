// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not the vendor's code: only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(View view) {
        this.view = view;
    }

    public View getExpressAdView() {
        return view;
    }
}
