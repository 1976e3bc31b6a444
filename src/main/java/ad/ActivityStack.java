package ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zh.pocket.utils.ActivityFrontBackProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, kept by activity lifecycle callbacks. It also tells
 * ActivityFrontBackProcessor when the app comes to the front (the first activity started) or goes
 * to the back (the last one stopped).
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * There is one instance, so PocketAds.init can unregister and re-register the same object.
     */
    private static final ActivityStack instance = new ActivityStack();

    /**
     * The list is in creation order; the last entry is the newest.
     */
    private final List<Activity> activities = new ArrayList<>();

    private int startedCount;

    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * The activity created last that is still alive; with skipFinishing, the last one that is not
     * finishing. Null when there is none.
     */
    public synchronized Activity getTopActivity(boolean skipFinishing) {
        // Walks from the newest activity to the oldest.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!skipFinishing || !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Moving between activities does not toggle this: the new one starts before the old one
        // stops, so the count stays at 1 or more.
        if (++startedCount == 1) {
            ActivityFrontBackProcessor.onForegroundChanged(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count reaches 0 only once the last started activity has stopped.
        if (--startedCount == 0) {
            ActivityFrontBackProcessor.onForegroundChanged(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
