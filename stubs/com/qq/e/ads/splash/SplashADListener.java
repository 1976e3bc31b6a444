package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt here): a splash ad's events.
 */
public interface SplashADListener {

    void onADDismissed();

    void onNoAD(AdError adError);

    void onADLoaded(long expireTimestamp);

    void onADExposure();

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);
}
