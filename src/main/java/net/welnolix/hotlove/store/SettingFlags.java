package net.welnolix.hotlove.store;

import net.welnolix.hotlovesdk.prefs.PreferenceUtils;

/**
 * The on/off flags of the app (new-message red dots and the like), kept in the app's
 * preferences.
 */
public class SettingFlags {

    public static boolean getFlag(String key) {
        return PreferenceUtils.getBoolean(key);
    }

    public static void setFlag(String key, boolean value) {
        PreferenceUtils.putBoolean(key, value);
    }
}
