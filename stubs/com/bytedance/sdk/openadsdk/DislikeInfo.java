// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), written for this project: no network, placeholder ads only.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * The reasons a user can give for not wanting an ad.
 */
public class DislikeInfo {

    private final List<FilterWord> mFilterWords;

    public DislikeInfo(List<FilterWord> filterWords) {
        mFilterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return mFilterWords;
    }
}
