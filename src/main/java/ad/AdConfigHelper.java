/*
 * Static lookups over the ad configuration read from AdPrefs under "ad_config" when the class
 * initializes. App ids are found by ad source, slot ids by placement id plus source, and the
 * launch interval is read straight from the config. Each lookup returns null, or 0, when the
 * config or the list it needs is absent, and the first matching entry wins.
 */
package ad;

import android.text.TextUtils;

import com.zh.pocket.api.bean.ConfigResponseBean;

public class AdConfigHelper {
    /**
     * The ad server; the system property "pocket.ads.base_url" points it elsewhere.
     */
    public static String BASE_URL = System.getProperty("pocket.ads.base_url", "https://api.example/");
    /**
     * Read once at class load; because the field is public and static, assigning it later changes
     * what every lookup sees.
     */
    public static ConfigResponseBean config = AdPrefs.getObject("ad_config", ConfigResponseBean.class);
    public static String cachedValue;


    public static String getAppIdSource1() {
        return getAppId(1);
    }

    public static String getAppIdSource2() {
        return getAppId(2);
    }

    public static String getAppIdSource3() {
        return getAppId(3);
    }

    public static String getAppId(int adSource) {
        if (config == null || config.getAdSource() == null) return null;

        for (ConfigResponseBean.AdSourceDTO dto : config.getAdSource()) {
            if (dto.getSource() == adSource) {
                return dto.getAppId();
            }
        }
        return null;
    }

    public static String getSourceId(String id, int source) {
        if (config == null || config.getAd() == null) return null;

        for (ConfigResponseBean.AdDTO dto : config.getAd()) {
            if (TextUtils.equals(dto.getId(), id) && dto.getSource() == source) {
                return dto.getSourceId();
            }
        }
        return null;
    }


    public static long getLaunchIntervalTime() {
        return config != null ? config.getLaunchIntervalTime() : 0;
    }
}
