// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), written for this project: no network, placeholder ads only.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    /**
     * Ads loaded through the result build their views with this context.
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
