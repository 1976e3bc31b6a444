/*
 * Adapts the Gdt UnifiedInterstitialAD to the FullscreenAd contract, loading it in full-screen
 * mode and relaying its callbacks to the listener from the base class. loadAD builds the SDK
 * object with two listeners. The ad listener maps receive, cache, exposure, click, close and
 * render results. The media listener maps video start to onADShow and also relays completion and
 * video errors. showAD does nothing unless the loaded ad reports itself valid, so calling it
 * before a load has no effect.
 */
package ad;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

public class GdtFullscreenAd extends BaseFullscreenAd {
    private UnifiedInterstitialAD interstitialAd;

    public GdtFullscreenAd(Activity activity, String codeId) {
        super(activity, codeId);

    }

    @Override
    public void loadAD() {
        // With no live activity the load is skipped and no listener callback fires.
        if (activityRef == null || activityRef.get() == null) return;
        // A new ad object is created on every load, and the previous one is destroyed first.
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
                if (listener != null) {
                    listener.onVideoCached();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    // The SDK error's code and message are copied unchanged into an ADError.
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

            // Render success is reported as onSuccess, separately from the onADLoaded sent on
            // receive.
            @Override
            public void onRenderSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onRenderFail() {
                // A render failure carries no SDK code, so the fixed ADError.RENDER_FAIL is used.
                if (listener != null) {
                    listener.onFailed(ADError.RENDER_FAIL);
                }
            }
        });

        // Video playback events are reported through this media listener rather than the ad
        // listener above.
        interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
            }

            @Override
            public void onVideoLoading() {

            }

            @Override
            public void onVideoReady(long videoDuration) {
            }

            // The listener sees playback start, not exposure, as onADShow.
            @Override
            public void onVideoStart() {
                if (listener != null) {
                    listener.onADShow();
                }
            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError(AdError adError) {
                if (listener != null) {
                    // Playback errors reuse onFailed and are mapped the same way as load errors.
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onVideoPageOpen() {
            }

            @Override
            public void onVideoPageClose() {
            }
        });

        // Starts the full-screen load; results arrive through the listeners registered above.
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public void showAD(Activity activity) {
        // If either check fails, the call is ignored and the listener is not notified.
        if (interstitialAd != null && interstitialAd.isValid()) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

}
