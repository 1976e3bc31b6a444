/*
 * Builds a banner view for an adsense id: AdConfigHelper supplies the code id, a null or empty id
 * yields null, source 1 builds a FeedBannerView and any other source an ExpressBannerView.
 */
package ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

public class DefaultBannerAdCreator implements BannerAdCreator {

    @Override
    public BannerView createBannerAd(String adsenseId, int source, Activity activity, ViewGroup container) {
        String codeId = AdConfigHelper.getSourceId(adsenseId, source);
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        if (source == 1){
           return new FeedBannerView(activity,codeId,container);
        } else  {
            return new ExpressBannerView(activity,codeId,container);
        }
    }
}
