package net.welnolix.hotlove.login;

import android.content.Context;
import android.content.Intent;

import app.core.shared.user.session.AccountManager;
import net.welnolix.hotlove.ui.login.LoginActivity;

/**
 * What needs a logged-in user asks here first: without one, the login screen opens instead.
 */
public class LoginChecker {

    public static boolean checkLogin(Context context) {
        if (AccountManager.getInstance().getLoginState()) {
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }
}
