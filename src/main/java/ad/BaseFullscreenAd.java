/*
 * Shared state for fullscreen ads: the activity held weakly, so a caller must check
 * activityRef.get() for null, the code id, and the listener set through
 * setFullscreenVideoADListener.
 */
package ad;

import android.app.Activity;

import com.zh.pocket.ads.fullscreenvideo.FullscreenVideoADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseFullscreenAd implements FullscreenAd {

    public Reference<Activity> activityRef;

    public String codeId;

    public FullscreenVideoADListener listener;

    public BaseFullscreenAd(Activity activity, String codeId) {
        this.activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
    }

    @Override
    public void setFullscreenVideoADListener(FullscreenVideoADListener listener) {
        this.listener = listener;
    }
}
