/*
 * Requests and displays a splash ad in one step through a server-chosen provider. show sends the
 * adsense id and current source to ad/info, makes a SplashAd for the returned source through the
 * SplashAdManager factory, relays its dismiss, tick, exposure and click events to the caller's
 * listener, and asks it to show into the container. On the first provider failure fallback is set
 * and show runs again with the same container; a second failure reaches the caller.
 */
package com.zh.pocket.ads.splash;

import ad.BaseSplashAd;
import ad.SplashAd;
import ad.SplashAdManager;
import ad.ApiClient;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * 先请求远端接口得到要用的广告源，然后实例化对应的广告
 */
public class SplashAD extends BaseSplashAd{
    //广告源渠道厂商
    private int source = -1;
    //是否已因加载失败切换到另一家广告源
    private boolean fallback = false;

    public SplashAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    @Override
    public void show(ViewGroup container) {
        // Every call builds a new request; the first carries source -1, a retry carries the source
        // whose ad failed.
        AdInfoRequestBean bean = new AdInfoRequestBean();
        bean.setAdsense_id(this.codeId);
        bean.setSource(source);//把当前加载的广告源填入，用来请求下一家广告源
        ApiClient.getInstance().request("ad/info", bean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean result) {
                // No reply body or no live activity ends with AD_INFO_UNAVAILABLE.
                if(null != result && activityRef.get() != null) {
                    source = result.getSource();
                    // The provider lives only in this local; the wrapper holds no field for it.
                    SplashAd provider = SplashAdManager.getInstance().getFactory().createAd(codeId,source,activityRef.get());

                    if(null != provider) {
                        provider.setSplashADListener(new SplashADListener() {
                            @Override
                            public void onADDismissed() {
                                if(null != listener) {
                                    listener.onADDismissed();
                                }
                            }

                            @Override
                            public void onADTick(long millisUntilFinished) {
                                if(null != listener) {
                                    listener.onADTick(millisUntilFinished);
                                }
                            }

                            @Override
                            public void onADExposure() {
                                if(null != listener) {
                                    listener.onADExposure();
                                }
                            }

                            @Override
                            public void onADClicked() {
                                if(null != listener) {
                                    listener.onADClicked();
                                }
                            }

                            @Override
                            public void onFailed(ADError error) {
                                // Example: provider A fails, fallback becomes true and show sends
                                // A again; if the reply's B fails too, the caller gets B's error.
                                // fallback is never reset.
                                if(fallback) {
                                    // 已经切换过广告源，直接回调失败
                                    if(null != listener) {
                                        listener.onFailed(error);
                                    }
                                }else{
                                    // 还没切换过广告源，请求下一家广告源重新展示
                                    Log.e("Pocket\u5e7f\u544a","\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\u5207\u6362\u53e6\u4e00\u5bb6\u5e7f\u544a\uff0c\u5931\u8d25\u539f\u56e0\uff1a"+error.toString());
                                    fallback = true;
                                    show(container);
                                }
                            }
                        });
                        // Display is requested only after the relay listener is attached, and it
                        // goes into the container passed to this call.
                        provider.show(container);
                    }else{
                        if(null != listener) {
                            listener.onFailed(ADError.NO_AD_PROVIDER);
                        }
                    }
                }else{
                    if(null != listener) {
                        listener.onFailed(ADError.AD_INFO_UNAVAILABLE);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if(null != listener) {
                    // Request errors skip the fallback and go to the caller as code 99999 with the
                    // exception's message.
                    listener.onFailed(new ADError(99999,e.getMessage()));
                }
            }
        });
    }
}
