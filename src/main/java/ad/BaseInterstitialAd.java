package ad;

import android.app.Activity;

import com.zh.pocket.ads.interstitial.InterstitialADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The activity is held weakly, so a pending ad does not keep it alive.
 */
public abstract class BaseInterstitialAd implements InterstitialAdLoader {

    /**
     * get() turns null once the activity is collected, so check it before each use.
     */
    public Reference<Activity> activityRef;

    /**
     * This is the source's slot id, as the factory reads it from the config.
     */
    public String codeId;

    public InterstitialADListener listener;

    public BaseInterstitialAd(Activity activity, String codeId) {
        this.activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
    }

    @Override
    public void setInterstitialADListener(InterstitialADListener listener) {
        this.listener = listener;
    }
}
