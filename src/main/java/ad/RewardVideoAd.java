/*
 * Reward video lifecycle: set the listener, call loadAD, call showAD once loaded, then destroy.
 */
package ad;

import com.zh.pocket.ads.rewardvideo.RewardVideoADListener;

public interface RewardVideoAd {

    void loadAD();

    void setRewardVideoADListener(RewardVideoADListener listener);

    void showAD();

    void destroy();
}
