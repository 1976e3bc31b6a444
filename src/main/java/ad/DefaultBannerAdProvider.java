package ad;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultBannerAdProvider implements BannerAdProvider {

    @Override
    public BannerAd createBannerAd(String adSourceName, int sourceId, Activity activity) {
        String codeId = AdConfigHelper.getSourceId(adSourceName, sourceId);
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        if (sourceId == 1) {
            return new TencentBannerAd(activity, codeId);
        } else {
            return new ToutiaoBannerAd(activity, codeId);
        }
    }
}
