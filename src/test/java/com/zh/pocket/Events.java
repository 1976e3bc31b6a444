/*
 * Records every ad listener callback as a string in arrival order, so a test can compare the exact
 * sequence an ad produced. One instance implements all six listener interfaces, so the same
 * recorder serves banner, native, splash, interstitial, fullscreen video and reward video ads.
 * Tests poll has until an expected event shows up, then assert on list as a whole.
 */
package com.zh.pocket;

import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.ads.fullscreenvideo.FullscreenVideoADListener;
import com.zh.pocket.ads.interstitial.InterstitialADListener;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.ads.rewardvideo.RewardVideoADListener;
import com.zh.pocket.ads.splash.SplashADListener;
import com.zh.pocket.error.ADError;

import java.util.ArrayList;
import java.util.List;

/** Every listener callback that an ad gives, in order, by name. */
public class Events implements BannerADListener, NativeADListener, SplashADListener,
        InterstitialADListener, FullscreenVideoADListener, RewardVideoADListener {
    /**
     * Names are kept in call order, with duplicates. Callbacks that take an argument append it
     * after a colon, so onADTick(2000) becomes "onADTick:2000".
     */
    public final List<String> list = new ArrayList<>();

    /**
     * Matches the whole string, so a callback with an argument must be given in full, such as
     * "onADTick:3000".
     */
    public boolean has(String event) {
        return list.contains(event);
    }

    public void onSuccess() { list.add("onSuccess"); }
    /**
     * Appends the error's toString. Tests match it either whole or by the "onFailed:ADError{code="
     * prefix.
     */
    public void onFailed(ADError error) { list.add("onFailed:" + error); }
    public void onADLoaded() { list.add("onADLoaded"); }
    public void onADExposure() { list.add("onADExposure"); }
    public void onADClicked() { list.add("onADClicked"); }
    public void onADClosed() { list.add("onADClosed"); }
    public void onADDismissed() { list.add("onADDismissed"); }
    public void onADTick(long millisUntilFinished) { list.add("onADTick:" + millisUntilFinished); }
    public void onPreload() { list.add("onPreload"); }
    public void onADShow() { list.add("onADShow"); }
    public void onVideoCached() { list.add("onVideoCached"); }
    public void onVideoComplete() { list.add("onVideoComplete"); }
    public void onSkippedVideo() { list.add("onSkippedVideo"); }
    public void onReward() { list.add("onReward"); }
}
