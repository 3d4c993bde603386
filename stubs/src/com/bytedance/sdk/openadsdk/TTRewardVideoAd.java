// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not the vendor's code: only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Intent;

public class TTRewardVideoAd {
    TTRewardVideoAd() {
    }

    /** Shows the placeholder in AdActivity on top of the caller, which pauses and resumes as with a real ad. */
    public void showRewardVideoAd(Activity activity) {
        activity.startActivity(new Intent(activity, AdActivity.class));
    }
}
