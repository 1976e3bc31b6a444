/*
 * Checks that ActivityFrontBackProcessor starts the app's launcher activity when the app comes
 * back to the front after the configured launch interval. TestActivity is registered as the
 * MAIN/LAUNCHER activity, and a plain Activity is cycled through stop and restart.
 * lastBackgroundTime is moved back 31 seconds rather than waiting. A return within the interval
 * starts nothing, one past it starts the launcher, and the launcher coming up itself starts
 * nothing.
 */
package com.zh.pocket.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.zh.pocket.AdTestEnv;
import com.zh.pocket.TestActivity;
import com.zh.pocket.utils.ActivityFrontBackProcessor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FrontBackTest {
    private ActivityController<Activity> other;
    private ActivityController<TestActivity> launcher;

    @After
    public void tearDown() {
        // launcher is set only if the test reached its last step.
        if (launcher != null) launcher.pause().stop().destroy();
        other.destroy();
    }

    @Test
    public void backToFrontAfterIntervalStartsLauncher() throws Exception {
        AdTestEnv.init(StartTest.CONFIG); // launch interval 30 s
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), TestActivity.class);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Robolectric's package manager holds no launcher until one is added, so TestActivity gets
        // a MAIN/LAUNCHER filter that the processor can resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(name);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(name, filter);

        other = Robolectric.buildActivity(Activity.class).setup();
        ShadowActivity shadow = shadowOf(other.get());
        // Drains the starts made during setup, so the checks below see only what the resume cycles
        // cause.
        while (shadow.getNextStartedActivity() != null) {
            // the first start may relaunch; only what follows counts
        }
        // Stopping and restarting straight away stays within the 30 s interval.
        other.pause().stop().restart().resume();
        assertNull("back before the interval", shadow.getNextStartedActivity());

        other.pause().stop();
        // Moves the recorded background time 31000 ms earlier, past the 30 s interval, so the next
        // resume counts as a late return.
        ActivityFrontBackProcessor.lastBackgroundTime -= 31_000;
        other.restart().resume();
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), intent.getComponent().getClassName());
        // toFront reports true for the intent the processor started.
        assertTrue(ActivityFrontBackProcessor.toFront(intent));

        other.pause().stop();
        ActivityFrontBackProcessor.lastBackgroundTime -= 31_000;
        // Even past the interval, the launcher activity coming to the front starts nothing, and
        // the other activity starts nothing either.
        launcher = Robolectric.buildActivity(TestActivity.class).setup();
        assertNull("launcher on top", shadowOf(launcher.get()).getNextStartedActivity());
        assertNull(shadow.getNextStartedActivity());
    }
}
