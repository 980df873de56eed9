// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), written for this project: no network, placeholder ads only.
package com.bytedance.sdk.openadsdk;

/**
 * SDK settings. The stand-in keeps none of them.
 */
public class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder data(String data) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
