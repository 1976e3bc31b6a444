/*
 * Wraps one native express ad from the GDT SDK around the container held by BaseNativeAd. loadAD
 * builds a NativeExpressAD whose single listener receives both load and render results. The first
 * loaded view is kept and rendered, and each SDK event is passed on to the NativeADListener if one
 * is set. The view is stored as soon as it loads, before its render result is known.
 */
package ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

import java.util.List;

/**
 * Native (feed) ad of source 1: loadAD loads and renders one ad, show puts its view into the
 * container.
 */
public class FeedBannerView extends BaseNativeAd {

    private NativeExpressADView adView;

    public FeedBannerView(Activity activity, String codeId, ViewGroup container) {
        super(activity, codeId, container);
    }

    @Override
    public void loadAD() {
        if (activityRef.get() == null) {
            return;
        }
        // The activity is read once here, and the callbacks below use only the container and
        // listener fields.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activityRef.get(), codeId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    // The source's code and message are copied into the library's ADError.
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                // Only the first ad is used; an empty result fails.
                if (views == null || views.isEmpty()) {
                    if (listener != null) {
                        listener.onFailed(ADError.NO_AD);
                    }
                    return;
                }
                // An ad from an earlier load is destroyed before it is replaced.
                destroy();
                adView = views.get(0);
                // The render result comes back through onRenderFail or onRenderSuccess of this
                // same listener.
                adView.render();
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                if (listener != null) {
                    listener.onFailed(ADError.RENDER_FAIL);
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                if (listener != null) {
                    listener.onADLoaded();
                }
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                // The container is emptied before onADClosed, so the listener sees the ad already
                // gone.
                container.removeAllViews();
                if (listener != null) {
                    listener.onADClosed();
                }
            }
        });
        // Asks for a single ad, and onADLoaded uses only the first view returned.
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void show() {
        // Does nothing until an ad has loaded.
        if (adView != null) {
            container.removeAllViews();
            container.addView(adView);
        }
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
