/*
 * Declares what a splash ad reports, including a countdown tick giving the milliseconds left until
 * it finishes.
 */
package com.zh.pocket.ads.splash;

import com.zh.pocket.error.ADError;

/**
 * Callbacks of a splash ad.
 */
public interface SplashADListener {

    void onADDismissed();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADClicked();

    void onFailed(ADError error);
}
