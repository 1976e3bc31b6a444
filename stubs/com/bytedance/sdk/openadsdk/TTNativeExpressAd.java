package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): one express (banner or feed) ad.
 * render answers rendered with a plain view; the view answers shown once it is put on screen,
 * and clicked when clicked.
 */
public class TTNativeExpressAd {

    private final Context context;

    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The callback is dropped here; the SDK reports dislike choices through it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        TTAdSdk.post(() -> {
            View view = TTAdSdk.adView(context, 0xFFE53935, v -> listener.onAdShow(v, 1));
            view.setOnClickListener(v -> listener.onAdClicked(v, 1));
            listener.onRenderSuccess(view, 320, 50);
        }, 0);
    }

    public void destroy() {
    }

    public interface ExpressAdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
