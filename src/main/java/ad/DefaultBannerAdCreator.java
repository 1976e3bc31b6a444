package ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

public class DefaultBannerAdCreator implements BannerAdCreator {

    @Override
    public BannerView createBannerAd(String cpName, int adSourceId, Activity activity, ViewGroup bannerContainer) {
        String codeId = AdConfigHelper.getSourceId(cpName, adSourceId);
        if (TextUtils.isEmpty(codeId)) {
            return null;
        }
        if (adSourceId == 1){
           return new FeedBannerView(activity,codeId,bannerContainer);
        } else  {
            return new ExpressBannerView(activity,codeId,bannerContainer);
        }
    }
}
