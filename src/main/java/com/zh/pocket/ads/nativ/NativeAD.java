/*
 * Loads a native ad through a third-party banner provider that a server picks. loadAD sends the
 * adsense id and the current source to ad/info, builds a BannerView for the returned source
 * through the NativeAdManager factory, attaches a listener that relays events to the caller's
 * listener, and starts the delegate's load. The first delegate failure triggers one more loadAD
 * with fallback set, and an ad loaded that way is shown at once; a second failure goes to the
 * caller. destroy stops later replies from creating a delegate.
 */
package com.zh.pocket.ads.nativ;

import ad.BaseNativeAd;
import ad.NativeAdManager;
import ad.BannerView;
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
public class NativeAD extends BaseNativeAd{
    //第三方广告源
    private BannerView delegate;
    //广告源渠道厂商
    private int source = -1;
    //是否已因加载失败切换到另一家广告源，用来判断onADLoaded回调时是否直接展示这个广告
    private boolean fallback = false;
    //广告对象是否销毁了
    private boolean destroyed = false;

    public NativeAD(Activity activity, String adsenseId, ViewGroup container) {
        super(activity, adsenseId, container);
    }

    @Override
    public void destroy() {
        // destroyed is set before the delegate is released, so an ad/info reply still in flight
        // returns early instead of building a new delegate.
        destroyed = true;
        if(null != delegate) {
            delegate.destroy();
        }
    }

    @Override
    public void loadAD() {
        // A fresh request is built per call: on the first call source is still -1, while a
        // fallback call carries the source from the previous reply, whose ad just failed.
        AdInfoRequestBean bean = new AdInfoRequestBean();
        bean.setAdsense_id(this.codeId);
        bean.setSource(source);//把当前加载的广告源填入，用来请求下一家广告源
        ApiClient.getInstance().request("ad/info", bean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean result) {
                if(destroyed){
                    return;
                }
                // Without a reply body or a live activity nothing is created and the caller gets
                // AD_INFO_UNAVAILABLE; the factory below needs the activity.
                if(null != result && activityRef.get() != null) {
                    source = result.getSource();
                    if(null != delegate) {
                        delegate.destroy();
                    }
                    // The factory picks the provider for this source; a null result is reported as
                    // NO_AD_PROVIDER and no retry is made.
                    delegate = NativeAdManager.getInstance().getFactory().createBannerAd(codeId,source,activityRef.get(),container);

                    if(null != delegate) {
                        delegate.setNativeADListener(new NativeADListener() {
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
                            public void onADClosed() {
                                if(null != listener) {
                                    listener.onADClosed();
                                }
                            }

                            @Override
                            public void onFailed(ADError error) {
                                // Example: source A fails, fallback becomes true and loadAD sends
                                // A; the reply names B, and if B fails too its error reaches the
                                // caller. fallback is never cleared, so one switch per object.
                                if(fallback) {
                                    // 已经切换过广告源，直接回调失败
                                    if(null != listener) {
                                        listener.onFailed(error);
                                    }
                                }else{
                                    // 还没切换过广告源，请求下一家广告源重新加载
                                    Log.e("Pocket\u5e7f\u544a","\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\u5207\u6362\u53e6\u4e00\u5bb6\u5e7f\u544a\uff0c\u5931\u8d25\u539f\u56e0\uff1a"+error.toString());
                                    fallback = true;
                                    // The request carries the failed source, so the server can
                                    // pick a different one. The old delegate is destroyed when it
                                    // is replaced.
                                    loadAD();
                                }
                            }

                            @Override
                            public void onADLoaded() {
                                // The caller hears onADLoaded first; show() then runs only on the
                                // fallback path, while a first-attempt ad waits for the caller to
                                // call show().
                                if(null != listener) {
                                    listener.onADLoaded();
                                }
                                if(fallback) {
                                    show();
                                }
                            }
                        });
                        delegate.loadAD();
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
                    // Request errors skip the fallback path and reach the caller directly as code
                    // 99999 carrying the exception's message.
                    listener.onFailed(new ADError(99999,e.getMessage()));
                }
            }
        });
    }

    @Override
    public void show() {
        // Before the first reply, or when the factory returned null, there is no delegate and this
        // does nothing.
        if(null != delegate) {
            delegate.show();
        }
    }
}
