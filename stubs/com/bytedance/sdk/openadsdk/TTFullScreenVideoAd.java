package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.MediationFullScreenManager;

/**
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): a loaded full-screen video. It
 * shows once on the given activity: shown; after a short delay the video completes and the ad
 * closes. Once destroyed through its mediation manager it shows no more.
 */
public class TTFullScreenVideoAd {

    private final MediationFullScreenManager mediationManager = new MediationFullScreenManager();

    private FullScreenVideoAdInteractionListener listener;

    private boolean shown;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationFullScreenManager getMediationManager() {
        return mediationManager;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (shown || mediationManager.isDestroyed()) {
            return;
        }
        shown = true;
        TTAdSdk.play(activity, 0xFFD81B60, v -> {
            listener.onAdShow();
            v.setOnClickListener(c -> listener.onAdVideoBarClick());
        }, () -> {
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
