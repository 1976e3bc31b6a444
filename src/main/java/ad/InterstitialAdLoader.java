package ad;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

/**
 * An interstitial of one ad source, or the public InterstitialAD that picks the source.
 */
public interface InterstitialAdLoader {

    void load();

    void showAD();

    void close();

    void destroy();

    /**
     * Replaces any earlier listener; the last one set gets the callbacks.
     */
    void setInterstitialADListener(InterstitialADListener listener);
}
