/*
 * Drives interstitial, fullscreen video and reward video ads inside a Robolectric activity. Each
 * test checks the callback order that Events records and counts the views laid over the activity
 * content. The interstitial and reward tests first load from source 1 with both app ids set. They
 * then re-init with an empty source-1 app id, so the same placement comes from source 2 and shows
 * itself after load, with no showAD call. A fresh Events per phase keeps each sequence apart.
 */
package com.zh.pocket.ads;

import static com.zh.pocket.AdTestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.zh.pocket.AdTestEnv;
import com.zh.pocket.Events;
import com.zh.pocket.TestActivity;
import com.zh.pocket.ads.fullscreenvideo.FullscreenVideoAD;
import com.zh.pocket.ads.interstitial.InterstitialAD;
import com.zh.pocket.ads.rewardvideo.RewardVideoAD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest {
    private ActivityController<TestActivity> controller;
    private TestActivity activity;
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        // The app starts the library before any of its activities.
        AdTestEnv.init(ViewAdsTest.config("gdt-app", "tt-app"));
        // setup() takes the activity through create, start and resume, so its container exists
        // before any ad is built.
        controller = Robolectric.buildActivity(TestActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Runs the activity through its closing lifecycle, so the next test builds a new one.
        controller.pause().stop().destroy();
    }

    /** Views over the activity's content: the shown ad, if any. */
    private int shown() {
        // The content frame's first child is the activity's own container, so the count minus one
        // is the number of ad views over it: 0 when none is shown, 1 for a shown ad.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() - 1;
    }

    @Test
    public void interstitialShowsClosesAndAfterSwitchShowsByItself() throws Exception {
        InterstitialAD ad = new InterstitialAD(activity, "interstitial");
        ad.setInterstitialADListener(events);
        // Calling showAD before load records nothing; the expected list below starts with
        // onADLoaded.
        ad.showAD();
        ad.load();
        waitFor(() -> events.has("onADLoaded"));
        ad.showAD();
        // The ad view is on screen as soon as showAD returns, before any wait.
        assertEquals(1, shown());
        waitFor(() -> events.has("onADClosed"));
        assertEquals(List.of("onADLoaded", "onSuccess", "onADExposure", "onADClosed"), events.list);
        // After onADClosed the ad view has been removed again.
        assertEquals(0, shown());

        Events closed = new Events();
        ad = new InterstitialAD(activity, "interstitial");
        ad.setInterstitialADListener(closed);
        ad.load();
        waitFor(() -> closed.has("onADLoaded"));
        ad.showAD();
        // close() straight after showAD records onADClosed at once, with no wait, and removes the
        // view.
        ad.close();
        assertEquals(List.of("onADLoaded", "onSuccess", "onADExposure", "onADClosed"), closed.list);
        assertEquals(0, shown());

        // Source 1 loses its app id, so this ad comes from source 2. Its sequence has no
        // onSuccess, and it reaches exposure with no showAD call.
        AdTestEnv.init(ViewAdsTest.config("", "tt-app"));
        Events switched = new Events();
        ad = new InterstitialAD(activity, "interstitial");
        ad.setInterstitialADListener(switched);
        ad.load();
        waitFor(() -> switched.has("onADExposure"));
        assertEquals(1, shown());
        waitFor(() -> switched.has("onADClosed"));
        assertEquals(List.of("onADLoaded", "onADExposure", "onADClosed"), switched.list);
    }

    @Test
    public void fullscreenVideoPlaysToClose() throws Exception {
        FullscreenVideoAD ad = new FullscreenVideoAD(activity, "fullscreen");
        ad.setFullscreenVideoADListener(events);
        // As with the interstitial, showing before loadAD adds no event.
        ad.showAD(activity);
        ad.loadAD();
        waitFor(() -> events.has("onADLoaded"));
        ad.showAD(activity);
        waitFor(() -> events.has("onADClosed"));
        // Source 1's fullscreen order: the video is cached before onSuccess, and exposure comes
        // before onADShow.
        assertEquals(List.of("onADLoaded", "onVideoCached", "onSuccess", "onADExposure", "onADShow",
                "onVideoComplete", "onADClosed"), events.list);
    }

    @Test
    public void rewardVideoRewardsOnEachSource() throws Exception {
        RewardVideoAD gdt = new RewardVideoAD(activity, "reward");
        gdt.setRewardVideoADListener(events);
        // Again showAD before loadAD records nothing.
        gdt.showAD();
        gdt.loadAD();
        waitFor(() -> events.has("onADLoaded"));
        gdt.showAD();
        assertEquals(1, shown());
        waitFor(() -> events.has("onADClosed"));
        // Source 1 rewards after exposure and before the video completes.
        assertEquals(List.of("onADLoaded", "onVideoCached", "onADShow", "onADExposure", "onReward",
                "onVideoComplete", "onADClosed"), events.list);

        AdTestEnv.init(ViewAdsTest.config("", "tt-app"));
        Events tt = new Events();
        RewardVideoAD switched = new RewardVideoAD(activity, "reward");
        switched.setRewardVideoADListener(tt);
        // After the switch, loadAD alone plays the source-2 ad through to close. Its order puts
        // onADShow before onVideoCached and has no onADExposure.
        switched.loadAD();
        waitFor(() -> tt.has("onADClosed"));
        assertEquals(List.of("onADLoaded", "onADShow", "onVideoCached", "onReward", "onVideoComplete",
                "onADClosed"), tt.list);
        // By the time onADClosed is recorded, the ad view is already gone.
        assertTrue(shown() == 0);
    }
}
