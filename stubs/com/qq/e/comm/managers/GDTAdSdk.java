package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt here). Its ads serve only once the SDK
 * was initialised with an app id, and play their life on the main thread with plain views.
 */
public class GDTAdSdk {

    private static final Handler main = new Handler(Looper.getMainLooper());

    private static String appId;

    /** An empty app id leaves the SDK uninitialised. */
    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    /** The no-ad error that a load of this slot answers, or null when an ad is served. */
    public static AdError loadError(String posId) {
        if (TextUtils.isEmpty(appId)) {
            return new AdError(2003, "SDK not initialised with an app id");
        }
        if (TextUtils.isEmpty(posId)) {
            return new AdError(5004, "no ad for an empty slot id");
        }
        return null;
    }

    public static void post(Runnable runnable, long delayMillis) {
        main.postDelayed(runnable, delayMillis);
    }

    /** The plain view that stands for an ad's picture. */
    public static View adView(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        view.setMinimumHeight(120);
        return view;
    }
}
