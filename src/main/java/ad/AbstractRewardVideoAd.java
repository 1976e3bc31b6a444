/*
 * Shared state for reward video ads: the activity held weakly so it can be collected, the code id,
 * and the listener that TencentRewardVideoAd and ToutiaoRewardVideoAd read at callback time.
 */
package ad;

import android.app.Activity;

import com.zh.pocket.ads.rewardvideo.RewardVideoADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class AbstractRewardVideoAd implements RewardVideoAd {

    public Reference<Activity> activityRef;

    public String codeId;

    public RewardVideoADListener listener;

    public AbstractRewardVideoAd(Activity activity, String codeId) {
        this.activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
    }

    @Override
    public void setRewardVideoADListener(RewardVideoADListener listener) {
        this.listener = listener;
    }
}
