/*
 * Chooses a splash implementation by ad source: source 1 gives GdtSplashAd and any other gives
 * TTSplashAdWrapper. The result is null when the config has no slot id for the placement and
 * source.
 */
package ad;

import android.app.Activity;
import android.text.TextUtils;

public class SplashAdFactoryImpl implements SplashAdFactory {


    @Override
    public SplashAd createAd(String adsenseId, int source, Activity activity) {
        String codeId = AdConfigHelper.getSourceId(adsenseId, source);
        if (TextUtils.isEmpty(codeId)) return null;
        switch (source) {
            case 1:
                return new GdtSplashAd(activity, codeId);
            default:
                return new TTSplashAdWrapper(activity, codeId);
        }

    }
}
