/*
 * Tests the ads that sit in a layout (banner, native and splash) through their listeners, using a
 * config JSON built by config that gives every placement an entry for source 1 and for source 2.
 * Each test first runs with both app ids set, where source 1 serves. It then re-inits with source
 * 1's app id empty, so source 2 serves. The banner test also re-inits with both ids empty, so
 * loading fails. Events holds the callbacks, and the container's children show whether an ad view
 * was added. VideoAdsTest builds its config here too.
 */
package com.zh.pocket.ads;

import static com.zh.pocket.AdTestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.zh.pocket.AdTestEnv;
import com.zh.pocket.Events;
import com.zh.pocket.TestActivity;
import com.zh.pocket.ads.banner.BannerAD;
import com.zh.pocket.ads.nativ.NativeAD;
import com.zh.pocket.ads.splash.SplashAD;
import com.zh.pocket.error.ADError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewAdsTest {
    private ActivityController<TestActivity> controller;
    private TestActivity activity;
    private final Events events = new Events();

    /** Every placement served by source 1, then 2; "noslot" has no slot id at source 1. */
    public static String config(String appId1, String appId2) {
        // For "banner" this appends {"id":"banner","source":1,"sourceId":"g-banner"} and then the
        // same with source 2 and "t-banner". Each entry ends in a comma.
        StringBuilder ads = new StringBuilder();
        for (String slot : new String[] {"banner", "native", "splash", "interstitial", "fullscreen", "reward"}) {
            ads.append("{\"id\":\"").append(slot).append("\",\"source\":1,\"sourceId\":\"g-").append(slot).append("\"},")
               .append("{\"id\":\"").append(slot).append("\",\"source\":2,\"sourceId\":\"t-").append(slot).append("\"},");
        }
        // The noslot entry comes last without a trailing comma, which keeps the array valid JSON.
        // Passing "" for an app id leaves that source's appId empty, and the tests use this to
        // steer loading away from it.
        return "{\"adSource\":[{\"source\":1,\"appId\":\"" + appId1 + "\"},{\"source\":2,\"appId\":\"" + appId2 + "\"}],"
                + "\"ad\":[" + ads + "{\"id\":\"noslot\",\"source\":1,\"sourceId\":\"\"}],\"launchIntervalTime\":30}";
    }

    @Before
    public void setUp() throws Exception {
        // The app starts the library before any of its activities.
        AdTestEnv.init(config("gdt-app", "tt-app"));
        controller = Robolectric.buildActivity(TestActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private String failure(int code) {
        // Gives the text only up to the code, without the closing brace. For example, failure(5)
        // gives "onFailed:ADError{code=5", which is matched with startsWith.
        return "onFailed:ADError{code=" + code;
    }

    @Test
    public void bannerOfPickedSourceShowsAndHearsClicks() throws Exception {
        BannerAD banner = new BannerAD(activity, "banner");
        banner.setBannerADListener(events);
        banner.loadAD(activity.container);
        // With both app ids set, loadAD puts the banner into the container and reports success and
        // then exposure.
        waitFor(() -> events.has("onADExposure"));
        assertEquals(List.of("onSuccess", "onADExposure"), events.list);
        // The child is a UnifiedBannerView, the banner view type that source 1 uses.
        assertTrue(activity.container.getChildAt(0) instanceof UnifiedBannerView);
        // A click on that view reaches the listener as the third event.
        activity.container.getChildAt(0).performClick();
        assertEquals("onADClicked", events.list.get(2));
    }

    @Test
    public void bannerSwitchesOnceThenFails() throws Exception {
        // Source 1 has no app id, so source 2 serves the banner.
        AdTestEnv.init(config("", "tt-app"));
        BannerAD banner = new BannerAD(activity, "banner");
        banner.setBannerADListener(events);
        banner.loadAD(activity.container);
        waitFor(() -> events.has("onSuccess") && events.has("onADExposure"));
        // Only two events arrive: the skipped source adds no onFailed. One child is added, and it
        // is not source 1's view type.
        assertEquals(2, events.list.size());
        assertEquals(1, activity.container.getChildCount());
        assertTrue(!(activity.container.getChildAt(0) instanceof UnifiedBannerView));

        // With both app ids empty the banner fails.
        AdTestEnv.init(config("", ""));
        Events second = new Events();
        banner = new BannerAD(activity, "banner");
        banner.setBannerADListener(second);
        banner.loadAD(activity.container);
        waitFor(() -> !second.list.isEmpty());
        // The extra idle time shows that no second callback comes late. The single failure carries
        // source 2's TTAdSdk.NO_AD code.
        AdTestEnv.idle(200);
        assertEquals(1, second.list.size());
        assertTrue(second.list.get(0).startsWith(failure(TTAdSdk.NO_AD)));

        // The container is cleared so the next check can see that a destroyed banner adds no view.
        activity.container.removeAllViews();
        Events destroyed = new Events();
        banner = new BannerAD(activity, "banner");
        banner.setBannerADListener(destroyed);
        banner.loadAD(activity.container);
        // destroy right after loadAD stops every callback and adds no view, even after idling for
        // 500.
        banner.destroy();
        AdTestEnv.idle(500);
        assertTrue(destroyed.list.isEmpty());
        assertEquals(0, activity.container.getChildCount());
    }

    @Test
    public void nativeAdShowsInItsContainerAndAfterSwitchByItself() throws Exception {
        NativeAD ad = new NativeAD(activity, "native", activity.container);
        ad.setNativeADListener(events);
        ad.loadAD();
        waitFor(() -> events.has("onADLoaded"));
        // Loading a native ad adds nothing to the container. The view and its exposure event
        // appear only when show() is called.
        assertEquals(0, activity.container.getChildCount());
        ad.show();
        assertEquals(1, activity.container.getChildCount());
        assertEquals(List.of("onADLoaded", "onADExposure"), events.list);

        // The container is cleared first, so the count covers only the source-2 ad, which shows
        // itself after loadAD.
        AdTestEnv.init(config("", "tt-app"));
        activity.container.removeAllViews();
        Events switched = new Events();
        ad = new NativeAD(activity, "native", activity.container);
        ad.setNativeADListener(switched);
        ad.loadAD();
        waitFor(() -> switched.has("onADExposure"));
        assertEquals(List.of("onADLoaded", "onADExposure"), switched.list);
        assertEquals(1, activity.container.getChildCount());
    }

    @Test
    public void splashTicksThenDismissesAndSwitchesOnce() throws Exception {
        SplashAD splash = new SplashAD(activity, "splash");
        splash.setSplashADListener(events);
        splash.show(activity.container);
        // Source 1's splash is in the container by the first tick. Ticks step down by 1000, from
        // 3000 to 1000, before onADDismissed.
        waitFor(() -> events.has("onADTick:3000"));
        assertEquals(1, activity.container.getChildCount());
        waitFor(() -> events.has("onADDismissed"));
        assertEquals(List.of("onADExposure", "onADTick:3000", "onADTick:2000", "onADTick:1000", "onADDismissed"), events.list);

        AdTestEnv.init(config("", "tt-app"));
        Events switched = new Events();
        splash = new SplashAD(activity, "splash");
        splash.setSplashADListener(switched);
        splash.show(activity.container);
        waitFor(() -> switched.has("onADExposure"));
        assertEquals(1, activity.container.getChildCount());
        waitFor(() -> switched.has("onADDismissed"));
        // Source 2's splash gives no ticks, only exposure and dismissal.
        assertEquals(List.of("onADExposure", "onADDismissed"), switched.list);
    }

    @Test
    public void noSourceAndNoSlotFail() throws Exception {
        // A placement missing from the config fails at once with code 99999 and a message naming
        // the placement.
        BannerAD banner = new BannerAD(activity, "unknown");
        banner.setBannerADListener(events);
        banner.loadAD(activity.container);
        waitFor(() -> !events.list.isEmpty());
        assertEquals(List.of("onFailed:ADError{code=99999, message=no ad source for unknown}"), events.list);

        Events noSlot = new Events();
        // noslot has only a source-1 entry, with an empty sourceId. It fails with
        // ADError.NO_AD_PROVIDER, compared through its toString.
        SplashAD splash = new SplashAD(activity, "noslot");
        splash.setSplashADListener(noSlot);
        splash.show(activity.container);
        waitFor(() -> !noSlot.list.isEmpty());
        assertEquals(List.of("onFailed:" + ADError.NO_AD_PROVIDER), noSlot.list);
    }
}
