/*
 * Lazily creates one shared holder with double-checked locking on a volatile field; its provider
 * is fixed at construction to a DefaultBannerAdProvider, so getProvider returns the same object on
 * every call.
 */
package ad;

public class BannerAdProviderHolder {

    private final BannerAdProvider provider;

    private static volatile BannerAdProviderHolder instance;

    private BannerAdProviderHolder() {
        provider = new DefaultBannerAdProvider();
    }

    public static BannerAdProviderHolder getInstance() {
        if (instance == null) {
            synchronized (BannerAdProviderHolder.class) {
                if (instance == null) {
                    instance = new BannerAdProviderHolder();
                }
            }
        }
        return instance;
    }

    public BannerAdProvider getProvider() {
        return provider;
    }
}
