package ad;

import android.app.Activity;
import android.text.TextUtils;

public class FullscreenAdFactoryImpl implements FullscreenAdFactory {

    @Override
    public FullscreenAd createAd(String adsenseId, int source, Activity activity) {
        // Returns null when the config has no slot for this placement and source, so callers must
        // check the result.
        String codeId = AdConfigHelper.getSourceId(adsenseId, source);
        if (TextUtils.isEmpty(codeId)) return null;
        // Source 1 selects the Gdt ad; every other source value falls through to the TT wrapper.
        switch (source) {
            case 1:
                return new GdtFullscreenAd(activity, codeId);
            default:
                return new TTFullscreenVideoAdWrapper(activity, codeId);
        }
    }
}
