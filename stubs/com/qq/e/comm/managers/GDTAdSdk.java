package com.qq.e.comm.managers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt here). Its ads serve only once the SDK
 * was initialised with an app id, and play their life on the main thread with plain views.
 */
public class GDTAdSdk {

    private static final Handler main = new Handler(Looper.getMainLooper());

    /** How long a stand-in video plays before it completes and its ad closes. */
    public static final long VIDEO_MILLIS = 2000;

    private static String appId;

    /** An empty app id leaves the SDK uninitialised. */
    public static void init(Context context, String appId) {
        // This stub only keeps the app id, while the real SDK's init also starts up the SDK
        // itself.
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

    /** Puts a full-screen plain view over the activity's content: the ad on screen. */
    public static View showOn(Activity activity, int color) {
        View view = adView(activity, color);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Takes a shown view off the screen; false when it was not there. */
    public static boolean remove(View view) {
        if (view == null || !(view.getParent() instanceof ViewGroup)) {
            return false;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        return true;
    }

    /** The plain view that stands for an ad's picture. */
    public static View adView(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        view.setMinimumHeight(120);
        return view;
    }
}
