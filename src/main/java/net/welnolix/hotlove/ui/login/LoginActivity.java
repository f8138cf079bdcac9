/*
 * Puts a NavHostFragment in login_nav_host and builds its navigation graph in code, with one
 * fragment destination per step and login_fm as the start. A host is created only when the
 * fragment manager has none. The graph is set on the host's controller on every onCreate.
 */
package net.welnolix.hotlove.ui.login;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.login.fragment.BirthdayFragment;
import net.welnolix.hotlove.newUi.login.fragment.CartoonPhotoFragment;
import net.welnolix.hotlove.newUi.login.fragment.LoginFragment;
import net.welnolix.hotlove.newUi.login.fragment.PhotoFragment;
import net.welnolix.hotlove.newUi.login.fragment.SexFragment;
import net.welnolix.hotlove.newUi.login.fragment.VerCodeFragment;
import net.welnolix.hotlovesdk.base.BaseActivity;

/**
 * Log-in and sign-up: hosts the steps (phone, SMS code, then for a new user sex, birthday,
 * photos and cartoon photo) in a Navigation host, its graph made here.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // After re-creation the fragment manager restores the earlier host. Looking it up first
        // avoids adding a second one.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.login_nav_host);
        if (host == null) {
            host = new NavHostFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.login_nav_host, host)
                    .setPrimaryNavigationFragment(host)
                    .commitNow();
        }
        NavController navController = host.getNavController();
        navController.setGraph(graph(navController.getNavigatorProvider()));
    }

    /** The steps, login_fm first; each goes on to another by its id. */
    private static NavGraph graph(NavigatorProvider provider) {
        // The graph and its steps are made by navigators taken from this controller's provider, so
        // they belong to this host.
        NavGraph graph = provider.getNavigator(NavGraphNavigator.class).createDestination();
        FragmentNavigator fragments = provider.getNavigator(FragmentNavigator.class);
        addStep(graph, fragments, R.id.login_fm, LoginFragment.class);
        addStep(graph, fragments, R.id.vercode_fm, VerCodeFragment.class);
        addStep(graph, fragments, R.id.sex_fm, SexFragment.class);
        addStep(graph, fragments, R.id.birthday_fm, BirthdayFragment.class);
        addStep(graph, fragments, R.id.photo_fm, PhotoFragment.class);
        addStep(graph, fragments, R.id.cartoom_photo_fm, CartoonPhotoFragment.class);
        // Must name one of the ids added above.
        graph.setStartDestination(R.id.login_fm);
        return graph;
    }

    /**
     * Registers the fragment's fully qualified class name under the id; FragmentNavigator creates
     * that fragment when navigating to the id.
     */
    private static void addStep(NavGraph graph, FragmentNavigator fragments, int id, Class<?> fragment) {
        FragmentNavigator.Destination step = fragments.createDestination();
        step.setId(id);
        step.setClassName(fragment.getName());
        graph.addDestination(step);
    }

    @Override
    public String getUmengPageName() {
        return "登录";
    }
}
