package ad;

import com.zh.pocket.ads.nativ.NativeADListener;

/**
 * A native ad bound to its container: load it, then show it there.
 */
public interface BannerView {

    void setNativeADListener(NativeADListener listener);

    void loadAD();

    /**
     * Call this after the listener's onADLoaded; before that, it shows nothing.
     */
    void show();

    void destroy();
}
