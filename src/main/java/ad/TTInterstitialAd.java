/*
 * Loads a vertical full-screen video slot and keeps whichever ad object the SDK hands back, from
 * either the cached callback or the load callback. The interaction listener is attached in showAD
 * rather than at load, just before the ad plays in the activity held by the base class, so each
 * show replaces the previous listener. destroy works through the ad's mediation manager when there
 * is one.
 */
package ad;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.IMediationInterstitialFullAdListener;
import com.zh.pocket.error.ADError;

/**
 * Interstitial that reuses the TT full-screen video loader; load results and, once shown, its
 * show, click, close and failures reach the listener.
 */
public class TTInterstitialAd extends BaseInterstitialAd {
    private TTFullScreenVideoAd videoAd;

    public TTInterstitialAd(Activity activity, String codeId) {
        super(activity, codeId);

    }

    @Override
    public void load() {
        // Without a live activity the load is dropped and the listener hears nothing.
        if (activityRef.get() == null) return;
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        // Unlike the full-screen wrapper, this slot sets no express view size.
        ttAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(codeId)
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

            // The no-argument variant carries no ad, so only the overload below can store one.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Caching also stores the ad but sends no event; onADLoaded comes only from the
                // load callback.
                videoAd = ad;

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Both callbacks can set the field, and the last one to run decides which ad
                // showAD plays.
                videoAd = ad;
                if (listener != null) {
                    listener.onADLoaded();
                }
            }
        });
    }


    @Override
    public void showAD() {
        // Skipped without a callback if no load has completed or the activity is gone.
        if (videoAd == null || activityRef.get() == null) return;
        // Show, bar click, close and a failed video or show reach the listener, as in the
        // full-screen wrapper.
        videoAd.setFullScreenVideoAdInteractionListener(new IMediationInterstitialFullAdListener() {
            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {
                if (listener != null) {
                    // A playback failure has no SDK code, so the fixed ADError.VIDEO_PLAY_ERROR is
                    // used.
                    listener.onFailed(ADError.VIDEO_PLAY_ERROR);
                }
            }

            @Override
            public void onInterstitialFullShowFail(int code, String message) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onRewardVerify(Bundle rewardBundle) {

            }

            @Override
            public void onAdShow() {
                // onAdShow maps to onADExposure here, whereas the full-screen wrapper reports it
                // as onADShow.
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }
        });
        // Plays in the stored activity, because showAD takes no activity argument.
        videoAd.showFullScreenVideoAd(activityRef.get());
    }

    @Override
    public void close() {

    }

    @Override
    public void destroy() {
        // Both checks are needed because the manager may be absent, and in that case nothing is
        // released.
        if (videoAd != null && videoAd.getMediationManager() != null) {
            videoAd.getMediationManager().destroy();
        }
    }
}
