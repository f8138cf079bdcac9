package net.welnolix.hotlove.login;

import android.content.Context;
import android.content.Intent;

import app.core.shared.user.session.AccountManager;
import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.ui.login.LoginActivity;

/**
 * Whether a user is logged in on this device (the app holds a token); what needs one asks here
 * first, and without one the login screen opens instead.
 */
public class LoginChecker {
    public static boolean isLoggedIn(Context context) {
        return !UserPrefs.getToken().isEmpty();
    }

    public static boolean checkLogin(Context context) {
        if (AccountManager.getInstance().getLoginState()) {
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }
}
