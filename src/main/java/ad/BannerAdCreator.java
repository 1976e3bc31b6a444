package ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Builds the native ad of an ad source for a placement; null when the config has no slot for it.
 */
public interface BannerAdCreator {

    /**
     * adsenseId is the placement; container is where show later puts the ad.
     */
    BannerView createBannerAd(String adsenseId, int source, Activity activity, ViewGroup container);
}
