// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), written for this project: no network, placeholder ads only.
package com.bytedance.sdk.openadsdk;

/**
 * Ad request. Only the accepted size (dp) matters here: every request gets one placeholder ad.
 */
public class AdSlot {

    float width;
    float height;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
