package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.view.View;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

/**
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt here): a reward video. Once loaded it
 * shows once: a plain view over the activity, shown and exposed; after a short delay the reward,
 * the video's end, and the close. A show of an ad that is not loaded does nothing.
 */
public class RewardVideoAD {

    private final Activity activity;

    private final String posId;

    private final RewardVideoADListener listener;

    private boolean loaded;

    private boolean shown;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GDTAdSdk.post(() -> {
            AdError error = GDTAdSdk.loadError(posId);
            if (error != null) {
                listener.onError(error);
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        }, 0);
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        View view = GDTAdSdk.showOn(activity, 0xFF00897B);
        view.setOnClickListener(v -> listener.onADClick());
        listener.onADShow();
        listener.onADExpose();
        GDTAdSdk.post(() -> {
            listener.onReward(new HashMap<>());
            listener.onVideoComplete();
            GDTAdSdk.remove(view);
            listener.onADClose();
        }, GDTAdSdk.VIDEO_MILLIS);
    }
}
