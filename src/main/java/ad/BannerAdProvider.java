package ad;

import android.app.Activity;

/**
 * Builds the banner of an ad source for a placement; null when the config has no slot for it.
 */
public interface BannerAdProvider {

    /**
     * source is an ad source number, as in the config's adSource list.
     */
    BannerAd createBannerAd(String adsenseId, int source, Activity activity);
}
