package com.fenriza.mydays.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Sets up the ad SDK and hands out its manager.
 */
public class TTAdManagerHolder {

    /**
     * Runs on every call, so the latest personal-ads data always applies.
     *
     * @param data 个性化广告设置，如 personal_ads_type
     */
    public static void init(Context context, String data) {
        TTAdSdk.init(context, buildConfig(data));
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    private static TTAdConfig buildConfig(String data) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .data(data)
                .build();
    }
}
