/*
 * Opens SwitchRoleActivity with a stored role, waits until it finishes, then checks the role in
 * UserPrefs and on the server account, the IM account and the toasts. The role pref holds 1 or 2,
 * and the tests that check it expect it flipped. Server fields such as tags_done and
 * contacts_synced, and the matcher data, set up which way the switch goes. One test then opens
 * MainActivity to check the head on page 1, and one uses an expired token to get a refusal.
 */
package net.welnolix.hotlove.ui.main;

import static net.welnolix.hotlove.ui.main.Matching.user;
import static net.welnolix.hotlove.ui.main.Matching.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nim.uikit.api.NimUIKit;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.testing.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import server.MeipoTestData;
import server.ServerTest;

/** The switch between single and matchmaker: the server's step for the new role, IM out and in. */
@RunWith(RobolectricTestRunner.class)
public class SwitchRoleTest extends ServerTest {

    @Test
    public void aMatchmakerWithTheSinglesDataDoneBecomesASingleLoggedIntoTheIm() {
        Accounts.Account me = user("13900000041", "阿明", "1");
        // tags_done set to 1 on the server account is how this test gives the user finished
        // single's data.
        me.fields.put("tags_done", "1");
        Matching.useApp(me);
        // The stored role is 1 before the switch; afterwards both the pref and the server account
        // must hold 2.
        UserPrefs.putString("UserData_user_role", "1");

        ActivityController<SwitchRoleActivity> screen = Robolectric.buildActivity(SwitchRoleActivity.class).setup();
        waitFor(() -> screen.get().isFinishing());
        assertEquals("2", UserPrefs.getString("UserData_user_role"));
        assertEquals("2", me.fields.get("user_role"));
        // After the switch, the IM account and the stored token must be the user's own.
        assertEquals(me.accid, NimUIKit.getAccount());
        assertEquals(me.token, UserPrefs.getToken());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();
    }

    @Test
    public void aMatchmakersHeadOpensTheirOwnPageAfterTheSwitch() {
        Accounts.Account me = user("13900000043", "阿明", "1");
        // The account is given matchmaker data and contacts_synced is set, then opened with role
        // 2.
        MeipoTestData.matcher(me, "阿明媒婆");
        me.fields.put("contacts_synced", "1");
        Matching.useApp(me);
        UserPrefs.putString("UserData_user_role", "2");

        ActivityController<SwitchRoleActivity> screen = Robolectric.buildActivity(SwitchRoleActivity.class).setup();
        waitFor(() -> screen.get().isFinishing());
        ActivityController<MainActivity> host = MainScreen.open();
        // Page 1 of MainActivity holds the head view, and the idle runs the fragment change before
        // the click.
        host.get().showFragment(1);
        shadowOf(Looper.getMainLooper()).idle();
        Matching.click(host.get().findViewById(R.id.lin_head_top));
        // The profile that opens must be the user's own: its oppositeId extra is the account's id.
        assertEquals(me.id, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("oppositeId"));
        host.pause().stop().destroy();
        screen.pause().stop().destroy();
    }

    @Test
    public void aSingleNotYetAMatchmakerIsSentToTheMatchmakersSignUpLoggedOutOfTheIm() {
        Accounts.Account me = user("13900000042", "阿明", "1");
        Matching.useApp(me);
        // Role 2 is stored and the account has no matchmaker data, so the switch must set role 1
        // and leave the IM client logged out.
        UserPrefs.putString("UserData_user_role", "2");

        ActivityController<SwitchRoleActivity> screen = Robolectric.buildActivity(SwitchRoleActivity.class).setup();
        waitFor(() -> screen.get().isFinishing());
        assertEquals("1", UserPrefs.getString("UserData_user_role"));
        assertNull(NimUIKit.getAccount());
        screen.pause().stop().destroy();
    }

    @Test
    public void aRefusedSwitchShowsTheServersMessageAndLeaves() {
        // No app user is set up and the token is expired, so the switch is refused; the screen
        // must show the server's message and still finish.
        UserPrefs.putString(UserPrefs.TOKEN, "expired");
        ActivityController<SwitchRoleActivity> screen = Robolectric.buildActivity(SwitchRoleActivity.class).setup();
        waitFor(() -> screen.get().isFinishing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();
    }
}
