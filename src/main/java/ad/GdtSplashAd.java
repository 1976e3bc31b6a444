/*
 * Shows a Gdt splash ad. show builds a new SplashAD on each call, fetches it and displays it into
 * the given container in one step, and relays dismissal, no-fill, exposure, click and countdown
 * ticks to the base-class listener. The SplashAD object is not kept in a field.
 */
package ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

public class GdtSplashAd extends BaseSplashAd {


    public GdtSplashAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    @Override
    public void show(ViewGroup container) {
        // With no live activity nothing is shown and the listener hears nothing.
        if (activityRef == null || activityRef.get() == null) return;
        SplashAD splashAD = new SplashAD(activityRef.get(), codeId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                if (listener != null) {
                    listener.onADDismissed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) {
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }


            // Load and present events are ignored; only exposure tells the listener the ad is on
            // screen.
            @Override
            public void onADLoaded(long expireTimestamp) {

            }

            @Override
            public void onADExposure() {
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // Forwards the remaining countdown, in milliseconds, on each tick.
                if (listener != null) {
                    listener.onADTick(millisUntilFinished);
                }
            }
        }, 4000);
        splashAD.fetchAndShowIn(container);
    }
}
