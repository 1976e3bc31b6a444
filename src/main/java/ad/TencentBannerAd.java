/*
 * Shows a UnifiedBannerView banner in a caller's container. loadAD destroys any previous banner,
 * builds a new one whose callbacks forward to the listener, puts it in the emptied container at
 * full width, then starts the load; destroy releases the current banner.
 */
package ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

public class TencentBannerAd extends AbstractBannerAd {

    private UnifiedBannerView bannerView;

    public TencentBannerAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void loadAD(ViewGroup container) {
        // If the activity has been collected, loading stops silently and the listener hears
        // nothing.
        if (activityRef.get() == null) {
            return;
        }
        // A banner from an earlier load is destroyed before it is replaced.
        destroy();
        // The listener field is read when each callback fires, so a listener set after loadAD
        // still gets events.
        bannerView = new UnifiedBannerView(activityRef.get(), codeId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }

            @Override
            public void onADReceive() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onADExposure() {
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            // Leaving the application is not forwarded.
            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }
        });
        // The container is emptied, then the banner is added with height screen width / 6.4: on a
        // screen 1080 pixels wide, (int)(1080 / 6.4) = 168 pixels, the fraction being dropped.
        container.removeAllViews();
        //第一个为宽，第二个参数为高   我这里为宽高比例6.4
        container.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth(ContextHolder.getContext()) / 6.4)));
        // The load starts only after the view is in the container.
        bannerView.loadAD();
    }
}
