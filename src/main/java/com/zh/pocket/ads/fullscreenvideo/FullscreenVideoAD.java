/*
 * Drives a fullscreen video ad in two steps: an "ad/info" request picks the ad source for this
 * slot, then FullscreenAdManager's factory builds a FullscreenAd for that source, which is loaded
 * and later shown through showAD. The FullscreenVideoADListener set on that loader passes each
 * event on to this object's listener. The first load failure instead sets switched and runs loadAD
 * again; when the replacement loads, it is shown at once on the stored activity. The fields
 * source, switched, destroyed and adLoader hold this state between the asynchronous callbacks.
 */
package com.zh.pocket.ads.fullscreenvideo;

import ad.ApiClient;
import ad.BaseFullscreenAd;
import ad.FullscreenAd;
import ad.FullscreenAdManager;

import android.app.Activity;
import android.util.Log;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class FullscreenVideoAD extends BaseFullscreenAd {

    /**
     * 广告源
     */
    private int source = -1;

    /**
     * 是否已切换广告
     */
    private boolean switched = false;

    /**
     * 是否已销毁
     */
    private boolean destroyed = false;

    /**
     * 广告加载器
     */
    private FullscreenAd adLoader;

    public FullscreenVideoAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    /**
     * Marking destroyed first makes a config response that arrives after this call return early
     * instead of creating a new loader.
     */
    @Override
    public void destroy() {
        destroyed = true;
        if(adLoader != null){
            adLoader.destroy();
        }
    }

    @Override
    public void loadAD() {
        // 访问远程接口获取广告配置
        AdInfoRequestBean adInfoRequest = new AdInfoRequestBean();
        adInfoRequest.setAdsense_id(codeId);
        // The first request sends -1; the retry after a failure sends the source returned by the
        // previous response.
        adInfoRequest.setSource(source);
        ApiClient.getInstance().request("ad/info", adInfoRequest, new RequestCallback<AdInfoResponseBean>() {

            @Override
            public void onSuccess(AdInfoResponseBean response) {
                if(destroyed) return;
                // A null response, or no activity to create the loader from, fails with
                // AD_INFO_UNAVAILABLE without switching.
                if(response == null || activityRef.get() == null) {
                    if(listener != null) {
                        listener.onFailed(ADError.AD_INFO_UNAVAILABLE);
                    }
                    return;
                }

                source = response.getSource();
                // Destroys and replaces the previous loader, so showAD and destroy act on the loader
                // from the switch only.
                if(adLoader != null){
                    adLoader.destroy();
                }
                // If the factory returns null, the load fails with NO_AD_PROVIDER below and no
                // retry is made.
                adLoader = FullscreenAdManager.getInstance().getFactory().createAd(codeId, response.getSource(), activityRef.get());
                if(adLoader != null){
                    adLoader.setFullscreenVideoADListener(new FullscreenVideoADListener() {

                        @Override
                        public void onPreload() {
                            if(listener != null) {
                                listener.onPreload();
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if(listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void onFailed(ADError errorCode) {
                            // Because switched is set before the second loadAD call, exactly one
                            // switch is tried per object; the flag is not reset here, so after it
                            // any later failure goes straight to the listener.
                            if(switched){
                                if(listener != null) {
                                    listener.onFailed(errorCode);
                                }
                            }else{
                                // 如果仍未加载成功，调用本方法切换广告
                                Log.e("Pocket广告", "广告加载失败切换另一家广告，失败原因：" + errorCode.toString());
                                switched = true;
                                loadAD();
                            }
                        }

                        @Override
                        public void onADLoaded() {
                            if(listener != null) {
                                listener.onADLoaded();
                            }

                            // After a switch the caller's own showAD may already have gone to the
                            // failed loader, so the replacement is shown here as soon as it loads,
                            // if the activity is still available; before a switch, showing is left
                            // to the caller.
                            if(switched && activityRef.get() != null){
                                showAD(activityRef.get());
                            }
                        }

                        @Override
                        public void onADExposure() {
                            if(listener != null) {
                                listener.onADExposure();
                            }
                        }

                        @Override
                        public void onADClicked() {
                            if(listener != null) {
                                listener.onADClicked();
                            }
                        }

                        @Override
                        public void onADClosed() {
                            if(listener != null) {
                                listener.onADClosed();
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            if(listener != null) {
                                listener.onSkippedVideo();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            if(listener != null) {
                                listener.onVideoComplete();
                            }
                        }

                        @Override
                        public void onADShow() {
                            if(listener != null) {
                                listener.onADShow();
                            }
                        }

                        @Override
                        public void onVideoCached() {
                            if(listener != null) {
                                listener.onVideoCached();
                            }
                        }
                    });
                    adLoader.loadAD();
                }else{
                    if(listener != null) {
                        listener.onFailed(ADError.NO_AD_PROVIDER);
                    }
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if(listener != null) {
                    // Request errors skip the switch and reach the listener as an ADError with
                    // code 99999 and the exception's message.
                    listener.onFailed(new ADError(99999, ex.getMessage()));
                }
            }
        });
    }

    /**
     * Does nothing until a config response has produced a loader; after a switch it acts on the
     * replacement loader.
     */
    @Override
    public void showAD(Activity activity) {
        if(adLoader != null){
            adLoader.showAD(activity);
        }
    }
}
