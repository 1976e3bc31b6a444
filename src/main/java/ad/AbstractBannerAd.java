/*
 * Shared state for banner ads: the activity held weakly, the code id, and the listener that
 * TencentBannerAd and ToutiaoBannerAd read when each SDK callback fires.
 */
package ad;

import android.app.Activity;

import com.zh.pocket.ads.banner.BannerADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class AbstractBannerAd implements BannerAd {

    public Reference<Activity> activityRef;

    public String codeId;

    public BannerADListener listener;

    public AbstractBannerAd(Activity activity, String codeId) {
        this.activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
    }

    @Override
    public void setBannerADListener(BannerADListener listener) {
        this.listener = listener;
    }
}
