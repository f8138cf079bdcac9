package net.welnolix.hotlove.ui.persional;

import static net.welnolix.hotlove.testing.Wait.until;
import static net.welnolix.hotlove.ui.persional.HubTesting.logIn;
import static net.welnolix.hotlove.ui.persional.HubTesting.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import net.welnolix.android.im.BlacklistManager;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.ui.persional.setting.BlackListActivity;
import net.welnolix.hotlove.ui.persional.setting.BlackListAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import server.ServerTest;

/**
 * The blacklist: the blocked accounts with their nicks; one removed leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest extends ServerTest {

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    @Test
    public void aBlacklistedUserLeavesTheListWhenRemoved() {
        Accounts.Account other = signUp(server, "+86-12900000001", "阿黑");
        Accounts.Account me = signUp(server, "+86-12900000002", "阿白");
        logIn(me);
        NIMClient.getService(AuthService.class).login(new LoginInfo(me.accid, me.token));
        BlacklistManager.addToBlacklist(RuntimeEnvironment.getApplication(), other.accid, null);

        ActivityController<BlackListActivity> blacklist = Robolectric.buildActivity(BlackListActivity.class).setup();
        RecyclerView list = blacklist.get().findViewById(R.id.recy_list);
        until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_nick) != null);
        assertEquals(NimCloud.user(other.accid).getName(),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());

        list.getChildAt(0).findViewById(R.id.btn_move_black).performClick();
        until(() -> "已移除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(BlacklistManager.isBlacklisted(other.accid));
        assertTrue(((BlackListAdapter) list.getAdapter()).getData().isEmpty());
        blacklist.pause().stop().destroy();
    }
}
