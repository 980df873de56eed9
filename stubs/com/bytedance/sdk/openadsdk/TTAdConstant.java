// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), written for this project: no network, placeholder ads only.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
