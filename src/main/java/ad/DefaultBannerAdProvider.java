/*
 * Picks a banner implementation: a null or empty code id from AdConfigHelper yields null, source 1
 * yields TencentBannerAd and any other value ToutiaoBannerAd.
 */
package ad;

import android.app.Activity;
import android.text.TextUtils;

public class DefaultBannerAdProvider implements BannerAdProvider {

    @Override
    public BannerAd createBannerAd(String adsenseId, int source, Activity activity) {
        String codeId = AdConfigHelper.getSourceId(adsenseId, source);
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        if (source == 1) {
            return new TencentBannerAd(activity, codeId);
        } else {
            return new ToutiaoBannerAd(activity, codeId);
        }
    }
}
