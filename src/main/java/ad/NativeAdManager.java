/*
 * Holds the single NativeAdManager, whose BannerAdCreator is one DefaultBannerAdCreator shared by
 * all callers.
 */
package ad;

public class NativeAdManager {

    private static final NativeAdManager instance = new NativeAdManager();

    private final BannerAdCreator factory = new DefaultBannerAdCreator();

    public static NativeAdManager getInstance() {
        return instance;
    }

    public BannerAdCreator getFactory() {
        return factory;
    }
}
