package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt here): an interstitial, as a popup or
 * full screen. Once loaded it shows once: a plain view over the activity, exposed; its video
 * completes after a short delay and the ad closes. A show of an ad that is not loaded does nothing.
 */
public class UnifiedInterstitialAD {

    private final Activity activity;

    private final String posId;

    private final UnifiedInterstitialADListener listener;

    private UnifiedInterstitialMediaListener mediaListener;

    private boolean loaded;

    private View view;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAD() {
        GDTAdSdk.post(() -> {
            AdError error = GDTAdSdk.loadError(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        }, 0);
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public boolean isValid() {
        return loaded && view == null;
    }

    public void showAsPopupWindow() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity activity) {
        if (!isValid()) {
            return;
        }
        View shown = GDTAdSdk.showOn(activity, 0xFF3949AB);
        view = shown;
        view.setOnClickListener(v -> listener.onADClicked());
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
        GDTAdSdk.post(() -> {
            if (shown.getParent() != null && mediaListener != null) {
                mediaListener.onVideoComplete();
            }
            close();
        }, GDTAdSdk.VIDEO_MILLIS);
    }

    public void close() {
        if (GDTAdSdk.remove(view)) {
            listener.onADClosed();
        }
    }

    public void destroy() {
        GDTAdSdk.remove(view);
        loaded = false;
    }
}
