/*
 * Loads express banner ads through TTAdNative, sized to the container, and renders the first
 * result into that container. The load callback destroys ads from an earlier load, keeps the new
 * list for destroy, wires interaction and dislike callbacks, then calls render; the container is
 * filled and success reported only when rendering succeeds. Failures at load or render time reach
 * the listener as ADError values.
 */
package ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zh.pocket.error.ADError;

import java.util.List;

public class ToutiaoBannerAd extends AbstractBannerAd {

    private List<TTNativeExpressAd> ads;

    public ToutiaoBannerAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    @Override
    public void loadAD(final ViewGroup bannerContainer) {

        // Without a live activity loading stops silently, with no listener callback.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        // A new TTAdNative is created on every load from the current activity.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        // View sizes are 0 until the container has been laid out, so calling this earlier requests
        // a 0 by 0 dp ad.
        float widthDp = ScreenUtils.px2dp(bannerContainer.getWidth());
        float heightDp = ScreenUtils.px2dp(bannerContainer.getHeight());
        // Up to three ads are requested; only the first is rendered, but destroy releases every
        // one in the list.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(widthDp, heightDp)//期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result fails here.
                if (ads == null || ads.size() <= 0) {
                    if (listener != null) {
                        listener.onFailed(ADError.NO_AD);
                    }
                    return;
                }
                // Ads from an earlier load are destroyed. The list is stored before rendering so
                // destroy can reach these ads even if rendering never completes.
                destroy();
                // The parameter shadows the field, so the qualified name is needed to store the
                // list.
                ToutiaoBannerAd.this.ads = ads;
                TTNativeExpressAd ad = ads.get(0);
                // A null first ad ends the load with no callback, though the list is still kept
                // for destroy.
                if (ad == null) {
                    return;
                }
                if (activityRef != null && activityRef.get() != null) {
                    ad.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onShow() {
                        }
                    });
                }
                // Clicks and exposure are forwarded as they happen; onSuccess waits for a
                // successful render, not for the load.
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                    public void onRenderFail(View view, String msg, int code) {
                        if (listener != null) {
                            listener.onFailed(new ADError(code, msg));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The container is emptied before the rendered view goes in; if the view
                        // is null it stays empty, yet onSuccess is still reported.
                        bannerContainer.removeAllViews();
                        if (view != null) {
                            bannerContainer.addView(view);
                        }
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
                // Choosing a dislike reason removes the banner from the container without telling
                // the listener.
                if (activityRef != null && activityRef.get() != null) {
                    ad.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            bannerContainer.removeAllViews();
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onShow() {
                        }
                    });
                }
                // Rendering results arrive in onRenderSuccess or onRenderFail above.
                ad.render();
            }
        });
    }

    @Override
    public void destroy() {
        // Each non-null ad of the last loaded list is destroyed; the list itself is kept, and
        // before any load nothing happens.
        if (ads != null && !ads.isEmpty()) {
            for (TTNativeExpressAd ad : ads) {
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
    }
}
