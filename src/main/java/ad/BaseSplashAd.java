package ad;

import android.app.Activity;

import com.zh.pocket.ads.splash.SplashADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The activity is held weakly, so a pending ad does not keep it alive.
 */
public abstract class BaseSplashAd implements SplashAd {

    /**
     * get() turns null once the activity is collected, so check it before each use.
     */
    public Reference<Activity> activityRef;

    /**
     * This is the source's slot id, as read from the config.
     */
    public String codeId;

    public SplashADListener listener;

    public BaseSplashAd(Activity activity, String codeId) {
        this.activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
    }

    @Override
    public void setSplashADListener(SplashADListener listener) {
        this.listener = listener;
    }
}
