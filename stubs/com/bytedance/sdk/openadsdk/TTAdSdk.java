package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

/**
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here). Its ads serve only once the SDK
 * was initialised with an app id, and play their life on the main thread with plain views.
 */
public class TTAdSdk {

    /** The code of every no-ad error. */
    public static final int NO_AD = 20001;

    /** How long a stand-in video plays before it completes and its ad closes. */
    static final long VIDEO_MILLIS = 2000;

    private static final Handler main = new Handler(Looper.getMainLooper());

    private static final TTAdManager manager = new TTAdManager();

    private static String appId;

    /** An empty app id leaves the SDK uninitialised. */
    public static void init(Context context, String appId) {
        TTAdSdk.appId = appId;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    /** The message of the no-ad error that a load of this slot answers, or null when served. */
    static String loadError(AdSlot slot) {
        if (TextUtils.isEmpty(appId)) {
            return "SDK not initialised with an app id";
        }
        return TextUtils.isEmpty(slot.getCodeId()) ? "no ad for an empty slot id" : null;
    }

    static void post(Runnable runnable, long delayMillis) {
        main.postDelayed(runnable, delayMillis);
    }

    /**
     * Plays a full-screen video: a plain view over the activity (onShown runs as it appears); after
     * a short delay ended runs and the view goes.
     */
    static void play(Activity activity, int color, Consumer<View> onShown, Runnable ended) {
        View view = adView(activity, color, onShown);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        post(() -> {
            ((ViewGroup) view.getParent()).removeView(view);
            ended.run();
        }, VIDEO_MILLIS);
    }

    /** The plain view that stands for an ad's picture; onShown runs when it is put on screen. */
    static View adView(Context context, int color, Consumer<View> onShown) {
        View view = new View(context);
        view.setBackgroundColor(color);
        view.setMinimumHeight(120);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShown.accept(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
