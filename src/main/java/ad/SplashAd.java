package ad;

import android.view.ViewGroup;

import com.zh.pocket.ads.splash.SplashADListener;

/**
 * A splash ad, loaded and shown into the container in one step.
 */
public interface SplashAd {

    void setSplashADListener(SplashADListener listener);

    /**
     * The ad loads and shows in one call; the listener must be set before it.
     */
    void show(ViewGroup container);
}
