// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not the vendor's code: only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTBannerAd {
    private final View view;

    TTBannerAd(View view) {
        this.view = view;
    }

    public View getBannerView() {
        return view;
    }
}
