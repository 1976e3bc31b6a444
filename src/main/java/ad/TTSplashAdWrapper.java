/*
 * Loads a TT splash ad sized to the screen and puts its view into the caller's container,
 * replacing whatever the container held. Load errors and timeouts go to onFailed. Skip and the end
 * of the countdown both become onADDismissed, as does a load whose view or container is missing. A
 * load that arrives after the activity is gone, or with a null ad, is dropped with no callback.
 */
package ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zh.pocket.error.ADError;

public class TTSplashAdWrapper extends BaseSplashAd {


    public TTSplashAdWrapper(Activity activity, String codeId) {
        super(activity, codeId);
    }

    @Override
    public void show(ViewGroup container) {
        // A missing activity ends the call before any request is made, with no listener callback.
        if (activityRef == null || activityRef.get() == null) return;
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        ttAdNative.loadSplashAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(ContextHolder.getContext()), ScreenUtils.getScreenHeight(ContextHolder.getContext()))
                .setAdLoadType(TTAdLoadType.LOAD)
                .build(), new TTAdNative.SplashAdListener() {


            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onTimeout() {
                // A timeout gets the fixed ADError.TIMEOUT, separate from the SDK's error codes.
                if (listener != null) {
                    listener.onFailed(ADError.TIMEOUT);
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // Rechecked here because the activity may have finished while the ad was loading.
                if (ad == null || activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
                    return;
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (listener != null) {
                            listener.onADClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (listener != null) {
                            listener.onADExposure();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // Skipping and the end of the countdown both reach the listener as
                        // onADDismissed, so the listener cannot tell them apart.
                        if (listener != null) {
                            listener.onADDismissed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (listener != null) {
                            listener.onADDismissed();
                        }
                    }
                });

                View splashView = ad.getSplashView();
                if (splashView != null && container != null) {
                    // The container is cleared first so that the splash view is its only child.
                    container.removeAllViews();
                    container.addView(splashView);
                } else {
                    if (listener != null) {
                        // Without a view or container nothing is shown, and the caller receives
                        // onADDismissed, the same signal as a normal end.
                        listener.onADDismissed();
                    }
                }
            }
        }, 4000);

    }


}
