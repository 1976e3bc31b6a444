/*
 * Holds the single RewardVideoAdManager, whose creator is one DefaultRewardVideoAdCreator shared
 * by all callers.
 */
package ad;

public class RewardVideoAdManager {

    private static final RewardVideoAdManager instance = new RewardVideoAdManager();

    private final RewardVideoAdCreator factory = new DefaultRewardVideoAdCreator();

    public static RewardVideoAdManager getInstance() {
        return instance;
    }

    public RewardVideoAdCreator getFactory() {
        return factory;
    }
}
