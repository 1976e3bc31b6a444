/*
 * Wraps the com.qq.e RewardVideoAD: loadAD creates a fresh ad whose callbacks are renamed onto the
 * shared listener and starts loading, and showAD plays it once; destroy releases nothing.
 */
package ad;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.zh.pocket.error.ADError;

import java.util.Map;

public class TencentRewardVideoAd extends AbstractRewardVideoAd {

    private RewardVideoAD rewardVideo;

    public TencentRewardVideoAd(Activity activity, String codeId) {
        super(activity, codeId);
    }

    @Override
    public void loadAD() {
        // Loading needs a live activity; otherwise it returns without any listener callback.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        // Each call replaces the previous ad object, so showAD always targets the latest load.
        rewardVideo = new RewardVideoAD(activityRef.get(), codeId, new RewardVideoADListener() {
            /**
             * 激励视频广告被点击
             */
            @Override
            public void onADClick() {
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            /**
             * 激励视频触发激励
             */
            @Override
            public void onReward(Map<String, Object> map) {
                // The reward details in the map are dropped; the listener only learns that a
                // reward fired.
                if (listener != null) {
                    listener.onReward();
                }
            }

            /**
             * 激励视频广告被关闭
             */
            @Override
            public void onADClose() {
                if (listener != null) {
                    listener.onADClosed();
                }
            }

            /**
             * 激励视频广告页面展示
             */
            @Override
            public void onADShow() {
                if (listener != null) {
                    listener.onADShow();
                }
            }

            /**
             * 激励视频广告曝光
             */
            @Override
            public void onADExpose() {
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            @Override
            public void onVideoCached() {
                if (listener != null) {
                    listener.onVideoCached();
                }
            }

            /**
             * 激励视频播放完毕
             */
            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            // onADLoad is reported as onADLoaded; showAD only checks that an ad object exists, not
            // that this has fired.
            @Override
            public void onADLoad() {
                if (listener != null) {
                    listener.onADLoaded();
                }
            }

            @Override
            public void onError(AdError adError) {
                // The SDK error code and message are copied into an ADError for the listener.
                if (listener != null) {
                    listener.onFailed(new ADError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            }
        });
        rewardVideo.loadAD();
    }

    @Override
    public void showAD() {
        // Before loadAD there is no ad and nothing happens; an ad that hasShown reports as shown
        // is not played again, so each load plays at most once through this method.
        if (rewardVideo != null && !rewardVideo.hasShown()) {
            rewardVideo.showAD();
        }
    }

    /**
     * No SDK resources are released here.
     */
    @Override
    public void destroy() {
    }
}
