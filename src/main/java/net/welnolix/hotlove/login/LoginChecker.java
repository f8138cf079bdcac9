package net.welnolix.hotlove.login;

import android.content.Context;

import lib.common.base.prefs.UserPrefs;

/**
 * Whether a user is logged in on this device (the app holds a token).
 */
public class LoginChecker {
    public static boolean isLoggedIn(Context context) {
        return !UserPrefs.getToken().isEmpty();
    }
}
