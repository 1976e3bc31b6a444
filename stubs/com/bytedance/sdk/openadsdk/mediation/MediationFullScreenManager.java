package com.bytedance.sdk.openadsdk.mediation;

/**
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): releases a full-screen ad.
 */
public class MediationFullScreenManager {

    private boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
