package net.welnolix.hotlove.account;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.shared.user.session.AccountManager;
import lib.common.base.prefs.UserPrefs;
import net.welnolix.android.support.AnalyticsTool;
import net.welnolix.hotlove.newUi.base.LoginStateHolder;
import net.welnolix.hotlove.newUi.login.fragment.bean.LoginBean;
import net.welnolix.hotlove.newUi.login.fragment.event.ForceLogoutEvent;
import sdk.core.base.config.ApiConfig;

/**
 * Starts and ends the session. A login stores the token, the server address in use, the
 * account and the user's data the answer carries, and logs the IM client in as the account; a
 * logout removes them and turns the login state to logged out. The other stored values (such as
 * the agreement flag) stay.
 */
public class AccountLogout {
    /** The values a login stores, each removed by a logout. */
    private static final String[] ACCOUNT_KEYS = {UserPrefs.TOKEN, UserPrefs.SAVED_URL, UserPrefs.ACCOUNT,
            "UserData_user_id", "UserData_cellphone", "UserData_user_sex", "UserData_birth"};

    public static void login(LoginBean bean) {
        UserPrefs.prefs().edit()
                .putString(UserPrefs.TOKEN, bean.getToken())
                .putString(UserPrefs.SAVED_URL, ApiConfig.baseUrl)
                .putString(UserPrefs.ACCOUNT, bean.getAccid())
                .putString("UserData_user_id", bean.getUserId())
                .putString("UserData_cellphone", bean.getCellphone())
                .putString("UserData_user_sex", bean.getSex())
                .putString("UserData_birth", bean.getBirth())
                .apply();
        AccountManager.getInstance().isLogin = true;
        LoginStateHolder.getInstance().setValue(bean);
        AnalyticsTool.refreshState();
    }

    public static void logout() {
        SharedPreferences.Editor editor = UserPrefs.prefs().edit();
        for (String key : ACCOUNT_KEYS) {
            editor.remove(key);
        }
        editor.apply();
        AccountManager.getInstance().isLogin = false;
        LoginStateHolder.getInstance().setValue(null);
    }

    /** A logout that the open screens hear of (their onForceLogout). */
    public static void logout(Context context) {
        logout();
        LoginStateHolder.forceLogout().setValue(new ForceLogoutEvent());
    }

    /** The user's points as last read from the server ("UserData_user_score"). */
    public static String getIntegral() {
        return UserPrefs.getString("UserData_user_score");
    }
}
