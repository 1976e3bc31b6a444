/*
 * Holds the single SplashAdManager, whose factory is one SplashAdFactoryImpl shared by all
 * callers.
 */
package ad;

public class SplashAdManager {

    private static final SplashAdManager instance = new SplashAdManager();

    private final SplashAdFactory factory = new SplashAdFactoryImpl();

    public static SplashAdManager getInstance() {
        return instance;
    }

    public SplashAdFactory getFactory() {
        return factory;
    }
}
