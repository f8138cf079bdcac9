package net.welnolix.hotlove.meipo;

import net.welnolix.hotlove.store.UserDataStore;

import server.Accounts;
import server.TestAccounts;

/**
 * The app as a user left it after logging in with a role.
 */
public final class MeipoApp {
    private MeipoApp() {
    }

    /** The app logged in as the user, in a role (1 matchmaker, 2 single). */
    public static void use(Accounts.Account account, int role) {
        TestAccounts.useApp(account);
        UserDataStore.putString("UserData_user_id", account.id);
        UserDataStore.putInt("UserData_user_role", role);
    }
}
