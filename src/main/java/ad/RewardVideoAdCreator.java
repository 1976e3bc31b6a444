package ad;

import android.app.Activity;

/**
 * Builds the reward video of an ad source for a placement; null when the config has no slot.
 */
public interface RewardVideoAdCreator {

    /**
     * source is as in the config's adSource list; activity hosts the ad.
     */
    RewardVideoAd createRewardVideoAd(String adsenseId, int source, Activity activity);
}
