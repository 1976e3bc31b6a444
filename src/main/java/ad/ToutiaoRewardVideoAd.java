/*
 * Loads a reward video through TTAdNative and plays it later. loadAD builds a slot sized to the
 * screen in dp and stores the ad once the SDK delivers it; showAD attaches the interaction
 * listener and plays the stored ad on the current activity. Events from both stages are forwarded
 * to the shared listener, and destroy releases nothing.
 */
package ad;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zh.pocket.error.ADError;

public class ToutiaoRewardVideoAd extends AbstractRewardVideoAd {

    private TTRewardVideoAd rewardVideoAd;

    public ToutiaoRewardVideoAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    @Override
    public void loadAD() {
        // A collected activity ends loading silently, with no listener callback.
        if (activityRef.get() == null) {
            return;
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activityRef.get());

        // The accepted size is the full screen in dp, and the user id sent with each request is
        // the fixed text pocket.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(), ScreenUtils.getScreenHeightDp())
                .setUserID("pocket")//用户id
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onFailed(new ADError(code, message));
                }
            }

            // Both cached callbacks forward onVideoCached the same way.
            @Override
            public void onRewardVideoCached() {
                if (listener != null) {
                    listener.onVideoCached();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad must be stored before showAD can play it; until this runs showAD does
                // nothing.
                rewardVideoAd = ad;
                if (listener != null) {
                    listener.onADLoaded();
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                if (listener != null) {
                    listener.onVideoCached();
                }
            }
        });
    }

    @Override
    public void showAD() {
        // Before the load callback, or with the activity gone, nothing is shown and the listener
        // hears nothing.
        if (rewardVideoAd == null || activityRef.get() == null) {
            return;
        }
        // The interaction listener is attached at show time, and the listener field is read when
        // each event fires.
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onADShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            // This callback forwards nothing; rewards reach the listener only through
            // onRewardVerify.
            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                                       String errorMsg) {
                // A reward is reported only when verification passed; amount, name and error
                // details are dropped.
                if (listener != null && rewardVerify) {
                    listener.onReward();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            //播放错误
            @Override
            public void onVideoError() {
                // A playback error is reported with the predefined VIDEO_PLAY_ERROR instead of an
                // SDK code.
                if (listener != null) {
                    listener.onFailed(ADError.VIDEO_PLAY_ERROR);
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }
        });
        // The ad is shown on the activity that is live at show time.
        rewardVideoAd.showRewardVideoAd(activityRef.get());
    }

    /**
     * No SDK resources are released here.
     */
    @Override
    public void destroy() {
    }
}
