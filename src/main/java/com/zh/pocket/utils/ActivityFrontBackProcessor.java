/*
 * Records when the app goes to the background and, on return to the foreground, may start the
 * app's own launcher activity on top of the current one. onForegroundChanged must get both
 * transitions: the background call stamps lastBackgroundTime, and the foreground call compares the
 * elapsed time with AdConfigHelper's interval. The launcher intent carries a marker extra that
 * toFront detects.
 */
package com.zh.pocket.utils;

import ad.AdConfigHelper;
import ad.ActivityStack;
import ad.ContextHolder;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

public class ActivityFrontBackProcessor {


    /**
     * Millisecond timestamp of the last background transition; while it stays 0, any foreground
     * event counts as past the interval.
     */
    public static long lastBackgroundTime = 0;

    /**
     * Returns the class name of the first MAIN/LAUNCHER activity in this package, falling back to
     * MAIN/INFO, or null if the package or any match is missing.
     */
    private static String getLauncherActivityName() {
        Application context = ContextHolder.getContext();

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo == null) return null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageInfo.packageName);

        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(resolveIntent, 0);
        if (resolveInfos == null || resolveInfos.size() <= 0) {
            resolveIntent.removeCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.addCategory(Intent.CATEGORY_INFO);
            resolveIntent.setPackage(packageInfo.packageName);

            resolveInfos = context.getPackageManager().queryIntentActivities(resolveIntent, 0);
        }
        if (resolveInfos == null || resolveInfos.size() <= 0) {
            return null;
        }
        return resolveInfos.get(0).activityInfo.name;
    }

    // On return to foreground after the configured interval, restarts the launcher activity.
    public static void onForegroundChanged(boolean isForeground){
        if(isForeground){
            // A negative interval turns the relaunch off, and zero relaunches on every return.
            if(AdConfigHelper.getLaunchIntervalTime() >= 0){
                Activity activity = ActivityStack.getInstance().getTopActivity(true);
                if(activity == null) return;

                String launcherClassName = getLauncherActivityName();
                if(TextUtils.isEmpty(launcherClassName)) return;

                String activityName = activity.getClass().getCanonicalName();
                // The top activity is already the launcher, so there is nothing to restart.
                if(TextUtils.equals(launcherClassName, activityName)) return;

                // The interval is in seconds, so 5 becomes 5000 ms: leaving at t=1000 and
                // returning at t=7000 relaunches.
                if(System.currentTimeMillis() - lastBackgroundTime >= AdConfigHelper.getLaunchIntervalTime() * 1000L){
                    try {
                        Class launcherClass = Class.forName(launcherClassName);
                        Intent intent2Launcher = new Intent(activity, launcherClass);
                        // Only this extra's presence matters to toFront.
                        intent2Launcher.putExtra("flag_activity_to_front", "");
                        activity.startActivity(intent2Launcher);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else{
            lastBackgroundTime = System.currentTimeMillis();
        }
    }

    /**
     * True only for intents that carry the marker extra set by the relaunch above.
     */
    public static boolean toFront(Intent intent){
        if(intent.hasExtra("flag_activity_to_front")){
            return true;
        }
        return false;
    }
}
