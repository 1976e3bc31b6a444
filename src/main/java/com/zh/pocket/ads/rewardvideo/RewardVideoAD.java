/*
 * Loads and shows a rewarded video through a provider that a server chooses. loadAD posts the
 * adsense id and current source to ad/info; the reply's source goes to the RewardVideoAdManager
 * factory, whose RewardVideoAd gets a listener that relays its callbacks to the caller's listener
 * before its load is started. When the first provider fails, fallback is set and loadAD runs again
 * with the failed source; a video loaded that way is shown without a showAD call from the caller,
 * and a second failure is passed on. destroy makes later replies a no-op.
 */
package com.zh.pocket.ads.rewardvideo;

import ad.AbstractRewardVideoAd;
import ad.RewardVideoAdManager;
import ad.RewardVideoAd;
import ad.ApiClient;

import android.app.Activity;
import android.util.Log;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;
import com.zh.pocket.error.ADError;

/**
 * 先请求远端接口得到要用的广告源，然后实例化对应的广告
 */
public class RewardVideoAD extends AbstractRewardVideoAd {
    //第三方广告源
    private RewardVideoAd delegate;
    //广告源渠道厂商
    private int source = -1;
    //是否已因加载失败切换到另一家广告源，用来判断onADLoaded回调时是否直接展示这个广告
    private boolean fallback = false;
    //广告对象是否销毁了
    private boolean destroyed = false;

    public RewardVideoAD(Activity activity, String adsenseId) {
        super(activity, adsenseId);
    }

    @Override
    public void destroy() {
        // destroyed is raised first, so an ad/info reply arriving afterwards returns before a new
        // delegate can be made.
        destroyed = true;
        if(null != delegate) {
            delegate.destroy();
        }
    }

    @Override
    public void loadAD() {
        // source starts at -1; after a reply it holds the provider just used, so a retry after a
        // failure names that provider.
        AdInfoRequestBean bean = new AdInfoRequestBean();
        bean.setAdsense_id(this.codeId);
        bean.setSource(source);//把当前加载的广告源填入，用来请求下一家广告源
        ApiClient.getInstance().request("ad/info", bean, new RequestCallback<AdInfoResponseBean>() {
            @Override
            public void onSuccess(AdInfoResponseBean result) {
                if(destroyed){
                    return;
                }
                // A missing reply body or a released activity ends the attempt with
                // AD_INFO_UNAVAILABLE.
                if(null != result && activityRef.get() != null) {
                    source = result.getSource();
                    if(null != delegate) {
                        delegate.destroy();
                    }
                    // A null from the factory means no provider for this source and is reported as
                    // NO_AD_PROVIDER.
                    delegate = RewardVideoAdManager.getInstance().getFactory().createRewardVideoAd(codeId,source,activityRef.get());

                    if(null != delegate) {
                        // Each callback checks listener for null, so events are dropped when the
                        // caller set none.
                        delegate.setRewardVideoADListener(new RewardVideoADListener() {
                            @Override
                            public void onVideoCached() {
                                if(null != listener) {
                                    listener.onVideoCached();
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                if(null != listener) {
                                    listener.onSkippedVideo();
                                }
                            }

                            @Override
                            public void onADLoaded() {
                                // The caller is told before showAD() runs, and showAD() runs here
                                // only for the fallback video.
                                if(null != listener) {
                                    listener.onADLoaded();
                                }
                                if(fallback) {
                                    showAD();
                                }
                            }

                            @Override
                            public void onADExposure() {
                                if(null != listener) {
                                    listener.onADExposure();
                                }
                            }

                            @Override
                            public void onReward() {
                                if(null != listener) {
                                    listener.onReward();
                                }
                            }

                            @Override
                            public void onADClicked() {
                                if(null != listener) {
                                    listener.onADClicked();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                if(null != listener) {
                                    listener.onVideoComplete();
                                }
                            }

                            @Override
                            public void onADShow() {
                                if(null != listener) {
                                    listener.onADShow();
                                }
                            }

                            @Override
                            public void onFailed(ADError error) {
                                // Example: first source A fails, fallback turns true and loadAD
                                // sends A; if the reply's source B also fails, that error is
                                // passed on. fallback is never reset, so one switch per object.
                                if(fallback) {
                                    // 已经切换过广告源，直接回调失败
                                    if(null != listener) {
                                        listener.onFailed(error);
                                    }
                                }else{
                                    // 还没切换过广告源，请求下一家广告源重新加载
                                    Log.e("Pocket\u5e7f\u544a","\u5e7f\u544a\u52a0\u8f7d\u5931\u8d25\u5207\u6362\u53e6\u4e00\u5bb6\u5e7f\u544a\uff0c\u5931\u8d25\u539f\u56e0\uff1a"+error.toString());
                                    fallback = true;
                                    // The failed source is sent back to ad/info, so the server can
                                    // choose another. The previous delegate is destroyed when it
                                    // is replaced.
                                    loadAD();
                                }
                            }

                            @Override
                            public void onSuccess() {
                                if(null != listener) {
                                    listener.onSuccess();
                                }
                            }

                            @Override
                            public void onADClosed() {
                                if(null != listener) {
                                    listener.onADClosed();
                                }
                            }
                        });
                        // Loading starts only once the relay listener is in place, so every event
                        // of this load passes through it.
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
                    // Transport errors bypass the fallback and are reported with code 99999 and
                    // the exception's message.
                    listener.onFailed(new ADError(99999,e.getMessage()));
                }
            }
        });
    }

    @Override
    public void showAD() {
        // No-op until a delegate exists, such as before the first reply or after the factory
        // returned null.
        if(null != delegate) {
            delegate.showAD();
        }
    }
}
