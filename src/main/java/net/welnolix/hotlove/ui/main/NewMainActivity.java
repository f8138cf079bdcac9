package net.welnolix.hotlove.ui.main;

import android.os.Bundle;

import java.io.Serializable;

import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.android.ChatLauncher;
import net.welnolix.android.message.MessageFragmentListener;
import net.welnolix.android.message.MessageHost;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.base.BaseActivity;
import net.welnolix.hotlove.newUi.message.MessageActivity;
import net.welnolix.hotlove.ui.main.fragment.MainFragment;
import net.welnolix.hotlove.ui.main.v6.NewMainFragment;
import net.welnolix.hotlove.ui.personal.v2.PersonalFragment;

/**
 * The main screen that the app opens on: the feed, the match home and the "me" hub, one shown at
 * a time, with a button each below. A notification's message opens its chat, a task's "send a
 * message" (0) the message list.
 */
public class NewMainActivity extends BaseActivity implements MessageHost, MessageFragmentListener {

    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getlayoutResID() {
        return R.layout.activity_new_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The feed is the first page.
        fragments.add(new NewMainFragment());
        // The match home (its tiles start the matches), where the message list comes back to.
        fragments.add(new MainFragment());
        // The "me" hub, shown by showFragment(2).
        fragments.add(new PersonalFragment());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.btn_main_feed).setOnClickListener(v -> showFragment(0));
        findViewById(R.id.btn_main_match).setOnClickListener(v -> showFragment(1));
        findViewById(R.id.btn_main_me).setOnClickListener(v -> showFragment(2));
        showFragment(0);
        Serializable notify = savedInstanceState == null
                ? getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") : null;
        getIntent().removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (notify instanceof IMMessage) {
            ChatLauncher.startChat(this, ((IMMessage) notify).getFromAccount());
        } else if (notify != null) {
            MessageActivity.start(this);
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
        if (((NewMainFragment) fragments.get(0)).onBackPressed()) {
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
}
