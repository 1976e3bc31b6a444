/*
 * Checks AdPrefs after the library has been set up. Every typed put/get pair returns the stored
 * value, missing keys return each type's default, putStringIfNotEmpty skips empty and null
 * strings, and getObject parses a stored JSON string into a bean.
 */
package com.zh.pocket.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ad.AdPrefs;

import com.zh.pocket.AdTestEnv;
import com.zh.pocket.api.bean.ConfigResponseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPrefsTest {

    @Test
    public void typedValuesRoundTripAndMissingKeysReadDefaults() throws Exception {
        AdTestEnv.init(StartTest.CONFIG);
        AdPrefs.putInt("int", 7);
        AdPrefs.putFloat("float", 1.5f);
        // 1L << 40 is 1099511627776, which is past int range, so the round trip shows the long is
        // kept whole.
        AdPrefs.putLong("long", 1L << 40);
        AdPrefs.putBoolean("bool", true);
        AdPrefs.putString("string", "value");
        assertEquals(7, AdPrefs.getInt("int"));
        assertEquals(1.5f, AdPrefs.getFloat("float"), 0f);
        assertEquals(1L << 40, AdPrefs.getLong("long"));
        assertTrue(AdPrefs.getBoolean("bool"));
        assertEquals("value", AdPrefs.getString("string"));

        // Missing keys give 0, 0f, 0L, false and the empty string rather than null. Only getObject
        // returns null. The two-argument getInt returns the default it is given.
        assertEquals(0, AdPrefs.getInt("missing"));
        assertEquals(3, AdPrefs.getInt("missing", 3));
        assertEquals(0f, AdPrefs.getFloat("missing"), 0f);
        assertEquals(0L, AdPrefs.getLong("missing"));
        assertFalse(AdPrefs.getBoolean("missing"));
        assertEquals("", AdPrefs.getString("missing"));
        assertNull(AdPrefs.getObject("missing", ConfigResponseBean.class));

        // Neither "" nor null replaces the stored "value"; the non-empty "new" does.
        AdPrefs.putStringIfNotEmpty("string", "");
        AdPrefs.putStringIfNotEmpty("string", null);
        assertEquals("value", AdPrefs.getString("string"));
        AdPrefs.putStringIfNotEmpty("string", "new");
        assertEquals("new", AdPrefs.getString("string"));

        // getObject maps the JSON fields onto the bean, so launchIntervalTime reads back as 12.
        AdPrefs.putString("json", "{\"launchIntervalTime\":12}");
        assertEquals(12, AdPrefs.getObject("json", ConfigResponseBean.class).getLaunchIntervalTime());
    }
}
