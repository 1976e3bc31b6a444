package ad;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultRewardVideoAdCreator implements RewardVideoAdCreator {

    @Override
    public RewardVideoAd createRewardVideoAd(String adSourceName, int sourceId, Activity activity) {
        String codeId = AdConfigHelper.getSourceId(adSourceName, sourceId);
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        if (sourceId == 1) {
            return new TencentRewardVideoAd(activity, codeId);
        } else {
            return new ToutiaoRewardVideoAd(activity, codeId);
        }
    }
}
