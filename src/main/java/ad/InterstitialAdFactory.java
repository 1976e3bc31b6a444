package ad;

import android.app.Activity;
import android.text.TextUtils;

public class InterstitialAdFactory {

    /**
     * Null when the config has no slot for this placement and source. Source 1 gives the Gdt ad;
     * every other source the TT one.
     */
    public InterstitialAdLoader create(String adsenseId, int source, Activity activity) {
        String codeId = AdConfigHelper.getSourceId(adsenseId, source);
        // TextUtils.isEmpty treats null and "" alike, so a blank slot id also gives null.
        if (TextUtils.isEmpty(codeId)) return null;
        switch (source) {
            case 1:
                return new GdtInterstitialAd(activity, codeId);
            // Any other source number, known or not, gets the TT ad.
            default:
                return new TTInterstitialAd(activity, codeId);
        }
    }
}
