/*
 * Checks that initialising the library with CONFIG fills AdConfigHelper's lookups and caches the
 * config in AdPrefs under "ad_config". It also checks that each lookup gives null or 0 once the
 * helper's config is cleared. The other core tests start the library with CONFIG too.
 */
package com.zh.pocket.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ad.AdConfigHelper;
import ad.AdPrefs;

import com.zh.pocket.AdTestEnv;
import com.zh.pocket.api.bean.ConfigResponseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Two sources with app ids, one placement "slot" with a slot id for each source, and a 30 s
     * launch interval. No source 3 is listed.
     */
    static final String CONFIG = "{\"adSource\":[{\"source\":1,\"appId\":\"app-1\"},{\"source\":2,\"appId\":\"app-2\"}],"
            + "\"ad\":[{\"id\":\"slot\",\"source\":1,\"sourceId\":\"gdt-slot\"},{\"id\":\"slot\",\"source\":2,\"sourceId\":\"tt-slot\"}],"
            + "\"launchIntervalTime\":30}";

    @Test
    public void initFetchesConfigIntoHelperAndCache() throws Exception {
        AdTestEnv.init(CONFIG);
        assertEquals("app-1", AdConfigHelper.getAppIdSource1());
        assertEquals("app-2", AdConfigHelper.getAppIdSource2());
        // Source 3 is not in the config, so its lookup gives null.
        assertNull(AdConfigHelper.getAppIdSource3());
        assertEquals("tt-slot", AdConfigHelper.getSourceId("slot", 2));
        // An unknown placement gives null, not an empty string.
        assertNull(AdConfigHelper.getSourceId("other", 1));
        assertEquals(30, AdConfigHelper.getLaunchIntervalTime());
        ConfigResponseBean cached = AdPrefs.getObject("ad_config", ConfigResponseBean.class);
        assertEquals("gdt-slot", cached.getAd().get(0).getSourceId());

        // With the static config cleared, every lookup falls back to null or 0 rather than
        // throwing.
        AdConfigHelper.config = null;
        assertNull(AdConfigHelper.getAppIdSource1());
        assertNull(AdConfigHelper.getSourceId("slot", 1));
        assertEquals(0, AdConfigHelper.getLaunchIntervalTime());
    }
}
