/*
 * Wraps one native express ad from the TTAdSdk library around the container held by BaseNativeAd.
 * loadAD asks the SDK for one ad sized to the container's width in dp, with height 0. When the ad
 * loads, loadAD attaches dislike and interaction callbacks and renders it. Each SDK event is
 * passed on to the NativeADListener if one is set. Only a successful render stores the view, so
 * show has an effect only after onADLoaded.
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

/**
 * Native (express) ad of the other sources: loadAD loads and renders one ad, show puts the
 * rendered view into the container.
 */
public class ExpressBannerView extends BaseNativeAd {

    private TTNativeExpressAd ad;

    private View adView;

    public ExpressBannerView(Activity activity, String codeId, ViewGroup container) {
        super(activity, codeId, container);
    }

    @Override
    public void loadAD() {
        // With the activity already collected nothing is requested and no callback is sent.
        if (activityRef.get() == null) {
            return;
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());
        // The width is the container's pixel width turned into dp. For example, a 1080 px
        // container at density 3 asks for 360 dp, and a container not yet laid out asks for 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ScreenUtils.px2dp(container.getWidth()), 0)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // Each callback reads the listener field when it fires, so a listener set after loadAD
        // still gets later events.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, message));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used; an empty result fails.
                if (ads == null || ads.isEmpty()) {
                    if (listener != null) {
                        listener.onFailed(ADError.NO_AD);
                    }
                    return;
                }
                // An ad from an earlier load is destroyed before it is replaced.
                destroy();
                ad = ads.get(0);
                // The dislike callback is tied to the activity, so it is set only while the
                // activity is still alive.
                if (activityRef.get() != null) {
                    // Picking a dislike reason closes the ad.
                    ad.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            // The container is emptied before onADClosed, so the listener sees the
                            // ad already gone.
                            container.removeAllViews();
                            if (listener != null) {
                                listener.onADClosed();
                            }
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onShow() {
                        }
                    });
                }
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
                        // show puts this rendered view, not the ad object, into the container, and
                        // it is stored before onADLoaded fires.
                        adView = view;
                        if (listener != null) {
                            listener.onADLoaded();
                        }
                    }
                });
                // The result of rendering comes back through onRenderSuccess or onRenderFail
                // above.
                ad.render();
            }
        });
    }

    @Override
    public void show() {
        // Does nothing until an ad has rendered.
        if (adView != null) {
            // Clearing first keeps the container to a single ad view when show is called more than
            // once.
            container.removeAllViews();
            container.addView(adView);
        }
    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
    }
}
