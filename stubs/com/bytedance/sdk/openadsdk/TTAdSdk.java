package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.function.Consumer;

/**
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here). Its ads serve only once the SDK
 * was initialised with an app id, and play their life on the main thread with plain views.
 */
public class TTAdSdk {

    /** The code of every no-ad error. */
    public static final int NO_AD = 20001;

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
