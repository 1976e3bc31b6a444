/*
 * Declares what an interstitial reports, with onADLoaded separate from onSuccess, plus failure,
 * exposure, click and close.
 */
package com.zh.pocket.ads.interstitial;

import com.zh.pocket.error.ADError;

/**
 * Callbacks of an interstitial ad.
 */
public interface InterstitialADListener {

    void onSuccess();

    void onFailed(ADError error);

    void onADLoaded();

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
