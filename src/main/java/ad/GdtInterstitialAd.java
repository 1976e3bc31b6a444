/*
 * Adapts UnifiedInterstitialAD to the interstitial contract, loading a popup-style ad and relaying
 * receive, failure, exposure, click, close and render outcomes to the base-class listener. Unlike
 * the full-screen variant, it has no media listener and ignores video caching. It also adds close,
 * which dismisses a showing ad without releasing it.
 */
package ad;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

public class GdtInterstitialAd extends BaseInterstitialAd {
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    @Override
    public void load() {
        // A missing activity ends the load without any listener callback.
        if (activityRef.get() == null) return;
        // Each load destroys the previous ad object and creates a new one.
        destroy();
        interstitialAd = new UnifiedInterstitialAD(activityRef.get(), codeId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (listener != null) {
                    listener.onADLoaded();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                // The SDK code and message are copied unchanged into the ADError.
                if (listener != null) {
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            // The render outcome is reported separately from receipt: success as onSuccess,
            // failure as ADError.RENDER_FAIL.
            @Override
            public void onRenderSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onRenderFail() {
                if (listener != null) {
                    listener.onFailed(ADError.RENDER_FAIL);
                }
            }

        });
        // loadAD here, not loadFullScreenAD, prepares the ad for popup display.
        interstitialAd.loadAD();
    }

    @Override
    public void showAD() {
        // Only a valid ad is shown; otherwise the call does nothing.
        if (interstitialAd != null && interstitialAd.isValid()) {
            interstitialAd.showAsPopupWindow();
        }
    }


    @Override
    public void close() {
        // close hides the popup but keeps the object; destroy is what releases it.
        if (interstitialAd != null) {
            interstitialAd.close();
        }
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
