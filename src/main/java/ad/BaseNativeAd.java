package ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.nativ.NativeADListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The activity is held weakly, so a pending ad does not keep it alive. The ad shows in container.
 */
public abstract class BaseNativeAd implements BannerView {

    /**
     * get() turns null once the activity is collected; loadAD then does nothing.
     */
    public Reference<Activity> activityRef;

    public String codeId;

    /**
     * Held strongly, unlike the activity; show fills it and a close empties it.
     */
    public ViewGroup container;

    /**
     * May be null; every callback checks it first.
     */
    public NativeADListener listener;

    public BaseNativeAd(Activity activity, String codeId, ViewGroup container) {
        this.activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
        this.container = container;
    }

    @Override
    public void setNativeADListener(NativeADListener listener) {
        this.listener = listener;
    }
}
