/*
 * Callbacks a caller implements to follow a rewarded video ad, which RewardVideoAD relays from the
 * provider's own listener.
 */
package com.zh.pocket.ads.rewardvideo;

import com.zh.pocket.error.ADError;

public interface RewardVideoADListener {
    /**
     * Has no doc comment; RewardVideoAD forwards the provider's onSuccess to the caller as is.
     */
    void onSuccess();
    /**
     * 广告加载成功
     */
    void onADLoaded();
    /**
     * 视频缓存成功
     */
    void onVideoCached();
    /**
     * 视频播放完成
     */
    void onVideoComplete();
    /**
     * 广告曝光
     */
    void onADExposure();
    /**
     * 广告显示
     */
    void onADShow();
    /**
     * 用户点击了广告
     */
    void onADClicked();
    /**
     * 广告失败时回调该方法
     */
    void onFailed(ADError error);
    /**
     * 广告关闭
     */
    void onADClosed();
    /**
     * 用户获得激励
     */
    void onReward();
    /**
     * 用户跳过视频
     */
    void onSkippedVideo();
}
