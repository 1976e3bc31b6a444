/*
 * Holds the single FullscreenAdManager, whose factory is one FullscreenAdFactoryImpl shared by all
 * callers.
 */
package ad;

public class FullscreenAdManager {

    private static final FullscreenAdManager instance = new FullscreenAdManager();

    private final FullscreenAdFactory factory = new FullscreenAdFactoryImpl();

    public static FullscreenAdManager getInstance() {
        return instance;
    }

    public FullscreenAdFactory getFactory() {
        return factory;
    }
}
