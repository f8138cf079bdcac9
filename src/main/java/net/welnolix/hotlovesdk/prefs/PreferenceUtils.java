/*
 * Reads and writes string and boolean settings in the private "hotlove_settings" preferences file
 * of the app context; a missing key reads as an empty string or false.
 */
package net.welnolix.hotlovesdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import net.welnolix.hotlovesdk.utils.LjUtils;

/**
 * The app's own settings (not the user's data): the new-version flag and the like.
 */
public class PreferenceUtils {
    private static SharedPreferences prefs() {
        return LjUtils.getContext().getSharedPreferences("hotlove_settings", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void put(String key, String value) {
        // apply saves in the background, but a read right after already sees the new value in
        // memory.
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
