/*
 * Loads a banner ad in two steps: an "ad/info" request picks the ad source for this slot, then the
 * provider from BannerAdProviderHolder builds a BannerAd for that source and loads it into the
 * caller's container. The loader's callbacks go on to the listener, except the first load failure,
 * which sets switched and runs loadAD once more, sending a fresh request and building a new
 * loader. The fields source, switched, destroyed and adLoader carry this state across the
 * asynchronous callbacks and that single retry.
 */
package com.zh.pocket.ads.banner;

import ad.ApiClient;
import ad.AbstractBannerAd;
import ad.BannerAd;
import ad.BannerAdProviderHolder;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

public class BannerAD extends AbstractBannerAd{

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
    private BannerAd adLoader;

    /**
     * 构造方法，初始化入参属性
     *
     * @param activity   Activity
     * @param adsenseId  广告位ID
     */
    public BannerAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    /**
     * Setting destroyed before releasing the loader means a config response that arrives later is
     * dropped in onSuccess instead of building a new loader.
     */
    @Override
    public void destroy() {
        destroyed = true;
        if(adLoader != null){
            adLoader.destroy();
        }
    }

    @Override
    public void loadAD(ViewGroup container) {
        // 访问远程接口获取广告配置
        AdInfoRequestBean adInfoRequest = new AdInfoRequestBean();
        adInfoRequest.setAdsense_id(codeId);
        // This is -1 on the first request; on the retry it sends back the source taken from the
        // previous response.
        adInfoRequest.setSource(source);
        ApiClient.getInstance().request("ad/info", adInfoRequest, new RequestCallback<AdInfoResponseBean>() {

            @Override
            public void onSuccess(AdInfoResponseBean response) {
                if(destroyed) return;
                // A null response, or no activity to build the loader with, ends the load with
                // AD_INFO_UNAVAILABLE and does not use up the retry.
                if(response == null || activityRef.get() == null) {
                    if(listener != null) {
                        listener.onFailed(ADError.AD_INFO_UNAVAILABLE);
                    }
                    return;
                }

                source = response.getSource();
                // Any earlier loader, such as the one that failed before a switch, is destroyed
                // before it is replaced.
                if(adLoader != null){
                    adLoader.destroy();
                }
                // A null loader from the provider is reported as NO_AD_PROVIDER below and is not
                // retried.
                adLoader = BannerAdProviderHolder.getInstance().getProvider().createBannerAd(codeId, response.getSource(), activityRef.get());
                if(adLoader != null){
                    adLoader.setBannerADListener(new BannerADListener() {

                        @Override
                        public void onSuccess() {
                            if(listener != null){
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void onFailed(ADError error) {
                            // switched is set before loadAD runs again, so only the first failure
                            // is retried and the second loader's failure reaches the listener;
                            // nothing here clears it, so after one switch every later failure is
                            // passed straight on.
                            if(switched){
                                if(listener != null) {
                                    listener.onFailed(error);
                                }
                            }else{
                                // 如果仍未加载成功，调用本方法切换广告
                                Log.e("Pocket广告", "广告加载失败切换另一家广告，失败原因：" + error.toString());
                                switched = true;
                                // The retry reuses the caller's container, so the replacement
                                // banner loads into the same view.
                                loadAD(container);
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
                    adLoader.loadAD(container);
                }else{
                    if(listener != null) {
                        listener.onFailed(ADError.NO_AD_PROVIDER);
                    }
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if(listener != null) {
                    // A failed request is not retried; the exception message is wrapped in an
                    // ADError with code 99999.
                    listener.onFailed(new ADError(99999, ex.getMessage()));
                }
            }
        });
    }
}
