package ad;

import android.app.Activity;

/**
 * Builds the splash ad of an ad source for a placement; null when the config has no slot for it.
 */
public interface SplashAdFactory {

    /**
     * source is as in the config's adSource list; activity hosts the ad.
     */
    SplashAd createAd(String adsenseId, int source, Activity activity);
}
