package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt here): a banner that the app puts into
 * its layout. loadAD answers received and exposed, with a plain view inside; a click on it
 * answers clicked.
 */
public class UnifiedBannerView extends FrameLayout {

    private final String posId;

    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GDTAdSdk.post(() -> {
            AdError error = GDTAdSdk.loadError(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            removeAllViews();
            addView(GDTAdSdk.adView(getContext(), 0xFF1E88E5));
            setOnClickListener(v -> listener.onADClicked());
            listener.onADReceive();
            listener.onADExposure();
        }, 0);
    }

    public void destroy() {
        removeAllViews();
        setOnClickListener(null);
    }
}
