package app.core.shared.user.session;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The login flag and the open activities of this process.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public boolean isLogin;

    public final List<Activity> activityList = new ArrayList<>();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public boolean getLoginState() {
        return isLogin;
    }
}
