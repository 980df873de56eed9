/*
 * Requests one reward video for the given ad slot id and shows it on the passed activity from
 * inside the load callback. The load error, the load and the show each write a log line under one
 * tag.
 */
package com.fenriza.mydays.util;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Loads a reward video and shows it on the activity as soon as it has loaded.
 */
public class RewardVideoUtil {

    /**
     * AdsAndPickerTest reads this tag and expects two lines after a share tap, the second being
     * "reward video shown" at INFO level.
     */
    private static final String TAG = "RewardVideoUtil";

    public void RewardVideoshow(final Activity activity, String codeId) {
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .build();
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "load error:" + code + " " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i(TAG, "reward video loaded");
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i(TAG, "reward video shown");
                    }
                });
                // Shown only from the load callback, so when loading fails nothing appears and
                // just the error line is logged.
                ad.showRewardVideoAd(activity);
            }
        });
    }
}
