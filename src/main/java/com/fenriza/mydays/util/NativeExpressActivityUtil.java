package com.fenriza.mydays.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads one native express ad into a FrameLayout and shows it once rendered. The SDK is not set up
 * here; the personal-ads data comes from BannerUtil's TTAdManagerHolder.init.
 */
public class NativeExpressActivityUtil {

    private FrameLayout mExpressContainer;

    /**
     * width is in dp. The height is 0, which leaves it to the ad. style is accepted for the caller
     * and not used.
     */
    public void NativeExpressActivityshow(Activity activity, FrameLayout frameLayout, String codeId, int width, int style) {
        mExpressContainer = frameLayout;
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .build();
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                bindAdListener(ad);
                ad.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("NativeExpress", "render fail:" + code + " " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The ad appears only once rendered, replacing whatever the container holds.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
    }
}
