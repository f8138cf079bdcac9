package net.welnolix.hotlove.meipo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.callback.ActivityCallback;

import server.Accounts;
import server.TestAccounts;

/**
 * The app as a user left it after logging in with a role, and a host for the matchmaker's tabs
 * (an ActivityCallback, which they cast their activity to).
 */
public class MeipoApp extends FragmentActivity implements ActivityCallback {
    public int redDotsRefreshed;

    /** The app logged in as the user, in a role (1 matchmaker, 2 single). */
    public static void use(Accounts.Account account, int role) {
        TestAccounts.useApp(account);
        UserDataStore.putString("UserData_user_id", account.id);
        UserDataStore.putInt("UserData_user_role", role);
    }

    /** Shows the fragment in this host. */
    public <F extends Fragment> F show(F fragment) {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void refreshContent() {
    }

    @Override
    public void refreshRedDot() {
        redDotsRefreshed++;
    }
}
