/*
 * Declares what a banner reports: success, failure with an ADError, exposure, click and close.
 */
package com.zh.pocket.ads.banner;

import com.zh.pocket.error.ADError;

/**
 * Callbacks of a banner ad.
 */
public interface BannerADListener {

    void onSuccess();

    void onFailed(ADError error);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
