package ad;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.ConfigResponseBean;

/**
 * The library's start: the app calls {@link #init} once from its Application.
 */
public class PocketAds {

    /**
     * Keeps the application, follows its activities, and fetches the ad config from the server
     * into the "ad_config" cache and AdConfigHelper; then hands each ad SDK its app id.
     */
    public static void init(Application application) {
        // Set first, so anything that init starts can read the application.
        ContextHolder.setContext(application);
        // A second init (to fetch the config again) leaves the callbacks registered once.
        application.unregisterActivityLifecycleCallbacks(ActivityStack.getInstance());
        application.registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        ApiClient.getInstance().request("ad/config", null, new RequestCallback<ConfigResponseBean>() {
            @Override
            public void onSuccess(ConfigResponseBean config) {
                // The config is cached as JSON before the SDKs start.
                AdPrefs.putString("ad_config", new Gson().toJson(config));
                // Set before the SDK inits, whose app ids are read from this config.
                AdConfigHelper.config = config;
                GDTAdSdk.init(application, AdConfigHelper.getAppIdSource1());
                // Source 1 goes to GDT and source 2 to TT, each with its app id from the config.
                TTAdSdk.init(application, AdConfigHelper.getAppIdSource2());
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }
}
