package ad;

import android.app.Activity;
import android.text.TextUtils;

public class InterstitialAdFactory {

    /**
     * Null when the config has no slot for this placement and source. Source 1 gives the Gdt ad;
     * every other source the TT one.
     */
    public InterstitialAdLoader create(String pkgId, int adSource, Activity activity) {
        String codeId = AdConfigHelper.getSourceId(pkgId, adSource);
        if (TextUtils.isEmpty(codeId)) return null;
        switch (adSource) {
            case 1:
                return new GdtInterstitialAd(activity, codeId);
            default:
                return new TTInterstitialAd(activity, codeId);
        }
    }
}
