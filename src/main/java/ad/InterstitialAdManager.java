/*
 * Holds the single InterstitialAdManager and its one InterstitialAdFactory, which picks the Gdt or
 * TT interstitial by source.
 */
package ad;

public class InterstitialAdManager {

    private static final InterstitialAdManager instance = new InterstitialAdManager();

    private final InterstitialAdFactory factory = new InterstitialAdFactory();

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    public InterstitialAdFactory getFactory() {
        return factory;
    }
}
