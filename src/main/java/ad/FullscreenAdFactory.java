package ad;

import android.app.Activity;

/**
 * Builds the full-screen ad of an ad source for a placement; null when the config has no slot.
 */
public interface FullscreenAdFactory {

    /**
     * source is as in the config's adSource list; activity hosts the ad.
     */
    FullscreenAd createAd(String adsenseId, int source, Activity activity);
}
