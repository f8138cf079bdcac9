package server;

import app.core.shared.user.session.AccountManager;
import lib.common.base.prefs.UserPrefs;

/**
 * Users for the tests: signed up on the server and logged in there (a fresh token, which also
 * registers the user on the IM service); useApp leaves in the app what its log-in would.
 */
public final class TestAccounts {
    private TestAccounts() {
    }

    public static Accounts.Account signedUp(String phone, String nick) {
        Accounts.Account account = Accounts.create(phone);
        account.fields.put("user_nick", nick);
        Accounts.logIn(account);
        return account;
    }

    public static void useApp(Accounts.Account account) {
        UserPrefs.putString(UserPrefs.TOKEN, account.token);
        UserPrefs.putString(UserPrefs.ACCOUNT, account.accid);
        AccountManager.getInstance().isLogin = true;
    }

    /** The single joins the matchmaker's singles group. */
    public static void listSingle(Accounts.Account matcher, Accounts.Account single) {
        MessageEndpoints.addSingle(matcher.id, single.id);
    }
}
