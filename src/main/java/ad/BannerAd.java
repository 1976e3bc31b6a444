package ad;

import android.view.ViewGroup;

import com.zh.pocket.ads.banner.BannerADListener;

/**
 * A banner of one ad source, or the public BannerAD that picks the source.
 */
public interface BannerAd {

    /**
     * Loads an ad into container; results go to the listener set beforehand.
     */
    void loadAD(ViewGroup container);

    void setBannerADListener(BannerADListener listener);

    void destroy();
}
