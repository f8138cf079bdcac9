package net.welnolix.hotlove.store;

import lib.common.base.prefs.UserPrefs;

/**
 * On/off flags of the app (the red dots of new notices), in the same store as UserPrefs.
 */
public class SettingFlags {

    public static boolean getFlag(String key) {
        return UserPrefs.getBoolean(key);
    }

    public static void setFlag(String key, boolean value) {
        UserPrefs.putBoolean(key, value);
    }
}
