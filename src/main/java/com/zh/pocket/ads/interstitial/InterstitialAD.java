/*
 * Loads and shows an interstitial ad in two steps: an "ad/info" request picks the ad source for
 * this slot, then InterstitialAdManager's factory creates an InterstitialAdLoader for it, which is
 * loaded and later shown or closed through showAD and close. Loader events are passed on to this
 * object's listener. The first load failure sets switched and runs load again with a fresh request
 * and loader, and the replacement is shown as soon as it loads. The fields source, switched,
 * destroyed and adLoader carry this state across the asynchronous callbacks.
 */
package com.zh.pocket.ads.interstitial;

import ad.ApiClient;
import ad.BaseInterstitialAd;
import ad.InterstitialAdLoader;
import ad.InterstitialAdManager;

import android.app.Activity;
import android.util.Log;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class InterstitialAD extends BaseInterstitialAd {

    /**
     * 广告源
     */
    private int source = -1;

    /**
     * 是否已销毁
     */
    private boolean destroyed = false;

    /**
     * 是否已切换广告
     */
    private boolean switched = false;

    /**
     * 广告加载器
     */
    private InterstitialAdLoader adLoader;

    public InterstitialAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    /**
     * destroyed is set before the loader is released, so a config response still in flight is
     * ignored in onSuccess.
     */
    @Override
    public void destroy() {
        destroyed = true;
        if(adLoader != null){
            adLoader.destroy();
        }
    }

    @Override
    public void load() {
        // 访问远程接口获取广告配置
        AdInfoRequestBean adInfoRequest = new AdInfoRequestBean();
        adInfoRequest.setAdsense_id(codeId);
        // Sent as -1 the first time; on the retry it is the source from the response whose loader
        // failed.
        adInfoRequest.setSource(source);
        ApiClient.getInstance().request("ad/info", adInfoRequest, new RequestCallback<AdInfoResponseBean>() {

            @Override
            public void onSuccess(AdInfoResponseBean response) {
                if(destroyed) return;
                // A null response, or no activity to build the loader with, is reported as
                // AD_INFO_UNAVAILABLE and does not trigger the switch.
                if(response == null || activityRef.get() == null) {
                    if(listener != null) {
                        listener.onFailed(ADError.AD_INFO_UNAVAILABLE);
                    }
                    return;
                }

                source = response.getSource();
                // The loader from before the switch is destroyed and replaced, and close/showAD
                // then go to the new one only.
                if(adLoader != null){
                    adLoader.destroy();
                }
                // A null loader leads to NO_AD_PROVIDER below, again without a retry.
                adLoader = InterstitialAdManager.getInstance().getFactory().create(codeId, response.getSource(), activityRef.get());
                if(adLoader != null){
                    adLoader.setInterstitialADListener(new InterstitialADListener() {

                        @Override
                        public void onSuccess() {
                            if(listener != null){
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void onFailed(ADError error) {
                            // switched is set before load runs again, so at most one switch
                            // happens and the replacement's failure goes to the listener; it stays
                            // set afterwards, so any later failure is also passed straight on.
                            if(switched){
                                if(listener != null) {
                                    listener.onFailed(error);
                                }
                            }else{
                                // 如果仍未加载成功，调用本方法切换广告
                                Log.e("Pocket广告", "广告加载失败切换另一家广告，失败原因：" + error.toString());
                                switched = true;
                                load();
                            }
                        }

                        @Override
                        public void onADLoaded() {
                            if(listener != null) {
                                listener.onADLoaded();
                            }
                            // 切换后的广告加载完成时直接展示
                            if(switched){
                                // This is the loader's own showAD below, acting on the loader just
                                // created by the switch.
                                showAD();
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
                    });
                    adLoader.load();
                }else{
                    if(listener != null) {
                        listener.onFailed(ADError.NO_AD_PROVIDER);
                    }
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if(listener != null) {
                    listener.onFailed(new ADError(99999, ex.getMessage()));
                }
            }
        });
    }

    /**
     * Before any config response has produced a loader this does nothing; the caller is expected
     * to call it after onADLoaded.
     */
    @Override
    public void showAD() {
        if(adLoader != null){
            adLoader.showAD();
        }
    }

    /**
     * Like showAD, this closes only the current loader, which is the replacement after a switch.
     */
    @Override
    public void close() {
        if(adLoader != null){
            adLoader.close();
        }
    }

}
