package net.welnolix.hotlove.account;

import android.content.Context;

import app.core.shared.user.session.AccountManager;
import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.newUi.base.LoginStateHolder;

/**
 * Ends the session: the stored token and server address go, and the login state turns to logged
 * out. The other stored values (such as the agreement flag) stay.
 */
public class AccountLogout {
    public static void logout() {
        UserPrefs.prefs().edit().remove(UserPrefs.TOKEN).remove(UserPrefs.SAVED_URL).apply();
        AccountManager.getInstance().isLogin = false;
        LoginStateHolder.getInstance().setValue(null);
    }

    public static void logout(Context context) {
        logout();
    }
}
