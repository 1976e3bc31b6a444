package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): a splash ad. Its view answers
 * shown when it is put on screen, and time over three seconds later.
 */
public class TTSplashAd {

    private final Context context;

    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        View view = TTAdSdk.adView(context, 0xFF8E24AA, v -> {
            listener.onAdShow(v, 1);
            TTAdSdk.post(listener::onAdTimeOver, 3000);
        });
        view.setOnClickListener(v -> listener.onAdClicked(v, 1));
        return view;
    }

    public interface AdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
