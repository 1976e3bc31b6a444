/*
 * Declares what a native ad reports; the BaseNativeAd subclasses call it only when one is set.
 */
package com.zh.pocket.ads.nativ;

import com.zh.pocket.error.ADError;

/**
 * Callbacks of a native ad.
 */
public interface NativeADListener {

    void onADLoaded();

    void onADExposure();

    void onADClicked();

    void onADClosed();

    void onFailed(ADError error);
}
