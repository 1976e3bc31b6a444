/*
 * Callbacks for one fullscreen video ad load; FullscreenVideoAD sets an implementation on each
 * provider loader that passes every event on, retries once on onFailed, and shows the ad on
 * onADLoaded after a switch.
 */
package com.zh.pocket.ads.fullscreenvideo;

import com.zh.pocket.error.ADError;

public interface FullscreenVideoADListener {

    /**
     * 广告预加载完成的回调
     */
    void onPreload();

    /**
     * 广告加载成功
     */
    void onSuccess();

    /**
     * 广告加载失败
     *
     * @param error 错误信息
     */
    void onFailed(ADError error);

    /**
     * 广告物料加载完成的回调
     */
    void onADLoaded();

    /**
     * 广告曝光时回调
     */
    void onADExposure();

    /**
     * 广告点击时回调
     */
    void onADClicked();

    /**
     * 广告被关闭的回调
     */
    void onADClosed();

    /**
     * 视频播放页被跳过时回调
     */
    void onSkippedVideo();

    /**
     * 广告完成时回调
     */
    void onVideoComplete();

    /**
     * 广告展现的回调
     */
    void onADShow();

    /**
     * 视频广告的视频缓存回调
     */
    void onVideoCached();
}
