package net.welnolix.hotlove.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.android.ApiUrls;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.meipo.index.MeipoIndexFragment;
import net.welnolix.hotlove.meipo.personal.MeipoPersonalFragment;
import net.welnolix.hotlove.store.SettingFlags;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.index.IndexFragment;
import net.welnolix.hotlove.ui.persional.PersonalFragment;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.callback.ActivityCallback;
import net.welnolix.hotlovesdk.service.HlVersionDialogActivity;
import net.welnolix.hotlovesdk.service.UpVersionService;
import sdk.core.base.config.ApiConfig;

/**
 * The main screen that a sign-up and the role switch end on: a single's cards and "me" hub, or a
 * matchmaker's (stored role 1) singles group and "me", one shown at a time, with a button each
 * below. The "me" button carries a dot while one of its page's new-message flags is set.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity implements ActivityCallback {
    private static final String[] SINGLE_FLAGS = {"nd_transferMatcherNotice", "nd_sigenlike", "nd_LikeFans"};
    private static final String[] MATCHMAKER_FLAGS = {"nd_giveChat", "nd_matchSuccess", "nd_matcherFans",
            "nd_transferSingleNotice"};

    public List<Fragment> fragments = new ArrayList<>();
    private String[] flags = SINGLE_FLAGS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (UserDataStore.getInt("UserData_user_role") == 1) {
            fragments.add(new MeipoIndexFragment());
            fragments.add(new MeipoPersonalFragment());
            flags = MATCHMAKER_FLAGS;
        } else {
            fragments.add(new IndexFragment());
            fragments.add(new PersonalFragment());
        }
        findViewById(R.id.btn_main_home).setOnClickListener(v -> showFragment(0));
        findViewById(R.id.btn_main_me).setOnClickListener(v -> showFragment(1));
        showFragment(0);
        // The server's released version; UpVersionService offers the update and sets "version_new".
        AllenChecker.startVersionCheck(this, new VersionParams.Builder()
                .setRequestUrl(ApiConfig.baseUrl + ApiUrls.CHECK_VERSION)
                .setService(UpVersionService.class)
                .setCustomDownloadActivityClass(HlVersionDialogActivity.class)
                .build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshRedDot();
    }

    /** Shows the fragment at this index of the list. */
    public void showFragment(int index) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragments.get(index))
                .commit();
    }

    @Override
    public String getUmengPageName() {
        return "首页";
    }

    /** The cards reload (the server deals no card passed on again). */
    @Override
    public void refreshContent() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("bt_updata_index"));
    }

    @Override
    public void refreshRedDot() {
        boolean any = false;
        for (String flag : flags) {
            any |= SettingFlags.getFlag(flag);
        }
        findViewById(R.id.im_main_me_dot).setVisibility(any ? View.VISIBLE : View.INVISIBLE);
    }
}
