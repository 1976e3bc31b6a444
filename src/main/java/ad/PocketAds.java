package ad;

import android.app.Application;

import com.google.gson.Gson;
import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.ConfigResponseBean;

/**
 * The library's start: the app calls {@link #init} once from its Application.
 */
public class PocketAds {

    /**
     * Keeps the application, follows its activities, and fetches the ad config from the server
     * into the "ad_config" cache and AdConfigHelper.
     */
    public static void init(Application application) {
        ContextHolder.setContext(application);
        application.registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        ApiClient.getInstance().request("ad/config", null, new RequestCallback<ConfigResponseBean>() {
            @Override
            public void onSuccess(ConfigResponseBean config) {
                AdPrefs.putString("ad_config", new Gson().toJson(config));
                AdConfigHelper.config = config;
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }
}
