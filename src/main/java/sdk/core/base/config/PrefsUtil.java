package sdk.core.base.config;

import lib.common.base.prefs.UserPrefs;

/**
 * Numbers and strings kept in the same store as UserPrefs.
 */
public class PrefsUtil {
    public static int get(String key) {
        return UserPrefs.prefs().getInt(key, 0);
    }

    public static void put(String key, int value) {
        UserPrefs.prefs().edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        return UserPrefs.getString(key);
    }

    /** A null value removes the key. */
    public static void putString(String key, String value) {
        UserPrefs.putString(key, value);
    }

    public static void put(String key, String value) {
        UserPrefs.putString(key, value);
    }
}
