package net.welnolix.hotlove.store;

import org.json.JSONObject;

import java.util.Iterator;

import app.core.shared.user.session.AccountManager;
import lib.common.base.prefs.UserPrefs;

/**
 * The user's stored data under its "UserData_" keys, in UserPrefs' preferences; every value is
 * kept as a string, so UserPrefs and this class read each other's values.
 */
public class UserDataStore {

    public static String getString(String key) {
        return UserPrefs.getString(key);
    }

    public static String get(String key) {
        return getString(key);
    }

    public static void putString(String key, String value) {
        UserPrefs.putString(key, value);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void save(String key, String value) {
        putString(key, value);
    }

    /** A stored number; 0 when there is none. */
    public static int getInt(String key) {
        try {
            return Integer.parseInt(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public static String getUserId() {
        return UserPrefs.getUserId();
    }

    public static String getUid() {
        return getUserId();
    }

    public static String getToken() {
        return UserPrefs.getToken();
    }

    /** The IM account. */
    public static String getAccount() {
        return UserPrefs.getAccount();
    }

    public static String getPhone() {
        return getString("UserData_cellphone");
    }

    /**
     * Stores each field of a user answer under "UserData_" + its name; loggedIn also marks the
     * user logged in.
     */
    public static void saveUserData(JSONObject data, boolean loggedIn) {
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            putString("UserData_" + key, formatValue(data.optString(key)));
        }
        if (loggedIn) {
            AccountManager.getInstance().isLogin = true;
        }
    }

    /** A server value for display: null or "null" is "". */
    public static String formatValue(String value) {
        return value == null || "null".equals(value) ? "" : value;
    }

    public static void clear() {
        UserPrefs.clear();
    }
}
