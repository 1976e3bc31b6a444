package com.bytedance.sdk.openadsdk.mediation;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): the events of a full-screen ad
 * shown as an interstitial.
 */
public interface IMediationInterstitialFullAdListener extends TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    void onVideoError();

    void onInterstitialFullShowFail(int code, String message);

    void onRewardVerify(Bundle rewardBundle);

    void onAdLeftApplication();

    void onAdOpened();
}
