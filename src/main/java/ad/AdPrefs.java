/*
 * Static access to one private SharedPreferences file named pocket_ad, opened on first use through
 * a lazily created single instance. Each put writes with apply, each one-argument get falls back
 * to 0, an empty string or false, and getObject rebuilds an object from a stored JSON string with
 * Gson.
 */
package ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Preference操作类
 */
public class AdPrefs {

    private static AdPrefs instance;
    private static final String KEY_ANDROID_ID = "android_id";

    private final SharedPreferences prefs;

    /**
     * ContextHolder.getContext() is read only here, on the first call of any method, so it must
     * already return a context by then.
     */
    private AdPrefs() {
        prefs = ContextHolder.getContext().getSharedPreferences("pocket_ad", Context.MODE_PRIVATE);
    }

    private static AdPrefs getInstance() {
        if (instance == null) {
            synchronized (AdPrefs.class) {
                if (instance == null) {
                    instance = new AdPrefs();
                }
            }
        }
        return instance;
    }

    public static void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value.
        getInstance().prefs.edit().putInt(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        getInstance().prefs.edit().putFloat(key, value).apply();
    }

    public static void putLong(String key, long value) {
        getInstance().prefs.edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        getInstance().prefs.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getInstance().prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * A null or empty value is skipped, leaving any stored value for the key in place.
     */
    public static void putStringIfNotEmpty(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            putString(key, value);
        }
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return getInstance().prefs.getInt(key, defaultValue);
    }

    public static float getFloat(String key) {
        return getFloat(key, 0);
    }

    public static float getFloat(String key, float defaultValue) {
        return getInstance().prefs.getFloat(key, defaultValue);
    }

    public static long getLong(String key) {
        return getLong(key, 0);
    }

    public static long getLong(String key, long defaultValue) {
        return getInstance().prefs.getLong(key, defaultValue);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return getInstance().prefs.getString(key, defaultValue);
    }

    /**
     * An absent key reads as an empty string and gives null; otherwise Gson parses the text, and
     * malformed JSON makes Gson throw rather than return null.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        Gson gson = new Gson();
        String json = getString(key);
        return !TextUtils.isEmpty(json) ? gson.fromJson(json, clazz) : null;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getInstance().prefs.getBoolean(key, defaultValue);
    }

    /**
     * The android id is kept under the fixed key android_id; getAndroidId returns an empty string
     * until it is saved.
     */
    public static void saveAndroidId(String androidId) {
        putString(KEY_ANDROID_ID, androidId);
    }

    public static String getAndroidId() {
        return getString(KEY_ANDROID_ID);
    }
}
