package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt here): a splash ad. fetchAndShowIn
 * fetches it, puts a plain view into the container, ticks down three seconds, then takes it out
 * and answers dismissed.
 */
public class SplashAD {

    private static final long SHOW_MILLIS = 3000;

    private final Activity activity;

    private final String posId;

    private final SplashADListener listener;

    /**
     * This stub ignores fetchDelay, while the real SDK uses it as the time limit for fetching the
     * splash ad.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        GDTAdSdk.post(() -> {
            AdError error = GDTAdSdk.loadError(posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + SHOW_MILLIS);
            View view = GDTAdSdk.adView(activity, 0xFF43A047);
            view.setOnClickListener(v -> listener.onADClicked());
            container.removeAllViews();
            container.addView(view);
            listener.onADPresent();
            listener.onADExposure();
            tick(container, view, SHOW_MILLIS);
        }, 0);
    }

    private void tick(ViewGroup container, View view, long left) {
        if (left <= 0) {
            container.removeView(view);
            listener.onADDismissed();
            return;
        }
        listener.onADTick(left);
        GDTAdSdk.post(() -> tick(container, view, left - 1000), 1000);
    }
}
