/*
 * Adapts the TT full-screen video ad to the FullscreenAd contract. loadAD requests an ad sized to
 * the screen. When the SDK hands the ad over, it is stored and given an interaction listener that
 * relays skip, show, completion, close and bar clicks to the base-class listener, and only then is
 * onADLoaded sent. showAD plays the stored ad.
 */
package ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zh.pocket.ads.fullscreenvideo.FullscreenVideoADListener;
import com.zh.pocket.error.ADError;

public class TTFullscreenVideoAdWrapper extends BaseFullscreenAd {
    private TTFullScreenVideoAd videoAd;

    public TTFullscreenVideoAdWrapper(Activity activity, String codeId) {
        super(activity, codeId);

    }

    @Override
    public void loadAD() {
        // With no activity available, the load is skipped with no callback.
        if (activityRef.get() == null) return;
        // A fresh TTAdNative is created on each load from the current activity.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        ttAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .setSupportDeepLink(true)
                // 1 = vertical orientation
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, message));
                }
            }

            // The no-argument cached callback is left empty; the overload that receives the ad
            // reports caching.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                if (listener != null) {
                    listener.onVideoCached();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Stored first so that showAD works as soon as the listener hears onADLoaded; a
                // second load replaces the earlier ad.
                videoAd = ad;
                // Attached at load time, so events from a later showAD reach the listener without
                // further setup.
                videoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onSkippedVideo() {
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (listener != null) {
                            listener.onADShow();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (listener != null) {
                            listener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (listener != null) {
                            listener.onADClosed();
                        }
                    }

                    // Within this listener, bar clicks are the only clicks reported.
                    @Override
                    public void onAdVideoBarClick() {
                        if (listener != null) {
                            listener.onADClicked();
                        }
                    }
                });
                // onADLoaded fires only after the interaction listener is set, so a show started
                // from it is fully wired.
                if (listener != null) {
                    listener.onADLoaded();
                }
            }
        });
    }

    @Override
    public void showAD(Activity activity) {
        // Before a successful load this does nothing and reports no error.
        if (videoAd != null) {
            videoAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public void destroy() {

    }
}
