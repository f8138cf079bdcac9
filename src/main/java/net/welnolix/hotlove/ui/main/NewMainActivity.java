package net.welnolix.hotlove.ui.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.android.message.MessageFragmentListener;
import net.welnolix.android.message.MessageHost;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.meipo.index.MeipoIndexFragment;
import net.welnolix.hotlove.meipo.personal.MeipoPersonalFragment;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.newUi.base.BaseActivity;
import net.welnolix.hotlove.ui.main.fragment.MainFragment;
import net.welnolix.hotlove.ui.main.v6.NewMainFragment;
import net.welnolix.hotlove.ui.personal.v2.PersonalFragment;
import net.welnolix.hotlovesdk.callback.ActivityCallback;

/**
 * The main screen: holds the app's main fragments and shows one at a time. The route
 * "/main/MainActivity" that the role switch and the sign-up's tags step go to is this screen.
 */
@Route(path = "/main/MainActivity")
public class NewMainActivity extends BaseActivity implements MessageHost, MessageFragmentListener, ActivityCallback {

    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getlayoutResID() {
        return R.layout.activity_new_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A matchmaker's main (where the role switch and the matchmaker's sign-up end): the
        // singles group first, then the matchmaker's "me".
        if (UserDataStore.getInt("UserData_user_role") == 1) {
            fragments.add(new MeipoIndexFragment());
            fragments.add(new MeipoPersonalFragment());
            return;
        }
        // The feed is the first page.
        fragments.add(new NewMainFragment());
        // The match home (its tiles start the matches), where the message list comes back to.
        fragments.add(new MainFragment());
        // The "me" hub (issue 6), shown by showFragment(2).
        fragments.add(new PersonalFragment());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (!fragments.isEmpty()) {
            showFragment(0);
        }
    }

    /** Shows the fragment at this index of the list. */
    public void showFragment(int index) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragments.get(index))
                .commit();
    }

    /** The feed first leaves a video's full screen. */
    @Override
    public void onBackPressed() {
        if (!fragments.isEmpty() && fragments.get(0) instanceof NewMainFragment
                && ((NewMainFragment) fragments.get(0)).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onBackClick(int index) {
        showFragment(index);
    }

    @Override
    public String getUmengPageName() {
        return "首页";
    }

    /** The matchmaker's "me" asks it after a change; the other pages reload themselves when shown. */
    @Override
    public void refreshContent() {
    }

    /** The matchmaker's "me" asks it when a new-message flag was cleared; this screen shows no dots of its own. */
    @Override
    public void refreshRedDot() {
    }
}
