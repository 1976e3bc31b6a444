/*
 * Picks a reward video implementation: a null or empty code id from AdConfigHelper yields null,
 * source 1 yields TencentRewardVideoAd and any other value, such as 2 or 0, ToutiaoRewardVideoAd.
 */
package ad;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultRewardVideoAdCreator implements RewardVideoAdCreator {

    @Override
    public RewardVideoAd createRewardVideoAd(String adsenseId, int source, Activity activity) {
        String codeId = AdConfigHelper.getSourceId(adsenseId, source);
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        if (source == 1) {
            return new TencentRewardVideoAd(activity, codeId);
        } else {
            return new ToutiaoRewardVideoAd(activity, codeId);
        }
    }
}
