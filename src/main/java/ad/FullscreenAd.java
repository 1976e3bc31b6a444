/*
 * Full-screen ad contract: load, then show in an activity, and destroy when done; events reach the
 * listener set here.
 */
package ad;

import android.app.Activity;

import com.zh.pocket.ads.fullscreenvideo.FullscreenVideoADListener;

public interface FullscreenAd {
    void loadAD();

    void showAD(Activity activity);

    void destroy();

    void setFullscreenVideoADListener(FullscreenVideoADListener fullscreenVideoADListener);
}
