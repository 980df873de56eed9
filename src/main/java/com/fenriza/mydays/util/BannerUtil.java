/*
 * Loads a banner express ad from the ad SDK and shows it inside a caller's FrameLayout. Bannershow
 * stores its arguments, sets up the SDK with a personal-ads choice read from the default shared
 * preferences, and starts a load. The load callback keeps the first ad and renders it, and only
 * the render-success callback puts the ad view into the layout. The fields carry the current ad
 * and the layout across these callbacks, and destroy releases the ad when the host is done.
 */
package com.fenriza.mydays.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerUtil {

    private Context mContext;
    private FrameLayout mframeLayout;
    private String id;
    private int width;
    private int height;

    private TTNativeExpressAd mTTAd;
    private Context context;
    private TTAdNative mTTAdNative;
    private long startTime = 0;
    private TTAdDislike mTTAdDislike;
    private boolean mHasShowDownloadActive = false;


    public void Bannershow(Context mContext, FrameLayout frameLayout, String id, int width, int height) {
        this.mContext = mContext;
        mframeLayout = frameLayout;
        this.id = id;
        this.width = width;
        this.height = height;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The "taskopen1" preference defaults to true, so with no stored value personal ads are on
        // and the value 1 is passed; false passes 0.
        boolean personalAds = preferences.getBoolean("taskopen1", true);
        Log.i("OPEN==", personalAds + "");
        if (personalAds) {
            TTAdManagerHolder.init(mContext, "[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]");
        } else {
            TTAdManagerHolder.init(mContext, "[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]");
        }

        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);

        // Called after mTTAdNative is created, because loadExpressAd requests through it.
        loadExpressAd(id, frameLayout, width, height);
    }

    /**
     * 加载Banner广告
     */
    private void loadExpressAd(String codeId, FrameLayout frameLayout, int width, int height) {
        // The old banner is cleared before the request, so the layout is empty while loading and
        // stays empty if the request fails.
        frameLayout.removeAllViews();
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告posID 必填
                .setAdCount(3)
                .setExpressViewAcceptedSize(width, height)
                .build();
        //请求广告，调用融合广告请求接口
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                frameLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result returns early, which leaves the layout empty and mTTAd
                // unchanged.
                if (list == null || list.size() == 0) {
                    return;
                }
                // The previous ad is destroyed before it is replaced, so the field holds one live
                // ad at a time; only the first of up to three returned ads is used.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = list.get(0);
                //设置轮播的时间间隔
                mTTAd.setSlideIntervalTime(30 * 1000);

                bindAdListener(mTTAd);

                // Start time for the render log lines, which print elapsed milliseconds since the
                // ad arrived.
                startTime = System.currentTimeMillis();
                //调用render开始渲染广告
                onClickShowBanner();
            }

        });
    }

    /**
     * Releases the last loaded ad. The hosting activity calls it when it is destroyed.
     */
    public void destroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    /**
     * Renders the ad in mTTAd, if any; the view reaches the layout in onRenderSuccess, not here.
     */
    public void onClickShowBanner() {
        if (mTTAd != null) {
            mTTAd.render();
        }
    }


    /**
     * Passing false to bindDislike selects the default dislike style, which casts mContext to
     * Activity, so Bannershow must receive an Activity context.
     */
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
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                // The ad view is attached only here and replaces anything the layout held.
                mframeLayout.removeAllViews();
                mframeLayout.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // The download listener is attached only for download-type ads.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Records the first active-download callback; later callbacks leave the flag set.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * 设置广告的不喜欢
     *
     * @param ad          广告对象
     * @param customStyle 是否自定义样式
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式

            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without filter words there is nothing to offer, so no custom dialog is set.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    // Choosing a reason removes the banner from the layout; mTTAd itself is not
                    // destroyed here.
                    mframeLayout.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Same as the custom style: a chosen reason clears the layout but keeps the ad
                    // object alive until destroy.
                    mframeLayout.removeAllViews();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }


}
