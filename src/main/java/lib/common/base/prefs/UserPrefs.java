package lib.common.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import net.welnolix.hotlovesdk.utils.LjUtils;

/**
 * The user's stored data (token, account, profile values and flags), in one preferences file.
 */
public class UserPrefs {
    public static final String TOKEN = "UserData_token";
    public static final String SAVED_URL = "UserData_saved_url";
    /** The account of the IM service. */
    public static final String ACCOUNT = "UserData_nete_account";

    public static SharedPreferences prefs() {
        return LjUtils.getContext().getSharedPreferences("hotlove_user", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static String get(String key) {
        return getString(key);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** putString under the name some callers use. */
    public static void put(String key, String value) {
        putString(key, value);
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getToken() {
        return getString(TOKEN);
    }

    /** The logged-in user's IM account ("" for none). */
    public static String getAccount() {
        return getString(ACCOUNT);
    }

    /** The server address that was in use when the user logged in. */
    public static String getSavedUrl() {
        return getString(SAVED_URL);
    }

    /** The scheme, host and port of a URL ("" for none). */
    public static String parseUrl(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getEncodedAuthority();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }

    // Me: the names the profile screens read and write the same store with.
    public static String getData(String key) {
        return getString(key);
    }

    public static void saveData(String key, String value) {
        putString(key, value);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /** The logged-in user's id ("" for none). */
    public static String getUserId() {
        return getString("UserData_user_id");
    }

    /** A number stored with putInt; 0 when none. */
    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }
}
