package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): how an ad is loaded.
 */
public enum TTAdLoadType {
    LOAD
}
