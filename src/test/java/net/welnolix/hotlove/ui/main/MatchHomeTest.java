/*
 * Exercises the match page of NewMainActivity. home() builds the activity, switches it to page 1
 * and idles the main looper so the page's tiles exist. Each test taps one tile and waits for what
 * the server's answer leads to: a popup, a started chat or a toast. Users are signed up through
 * Matching, and a second user can start matching through the server directly before the app's user
 * taps.
 */
package net.welnolix.hotlove.ui.main;

import static net.welnolix.hotlove.ui.main.Matching.call;
import static net.welnolix.hotlove.ui.main.Matching.click;
import static net.welnolix.hotlove.ui.main.Matching.user;
import static net.welnolix.hotlove.ui.main.Matching.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import java.util.Map;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import server.ServerTest;

/** The match home: its tiles ask the server for the step before a match and follow the answer. */
@RunWith(RobolectricTestRunner.class)
public class MatchHomeTest extends ServerTest {

    /** The main screen showing the match home, the page after the feed. */
    private static ActivityController<NewMainActivity> home() {
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class).setup();
        // showFragment(1) selects the match page, and the idle runs the fragment change so
        // findViewById can reach its tiles.
        main.get().showFragment(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void aNaturalMatchWithoutTheDataAsksForItAndForgetsStaleValues() {
        Matching.useApp(user("13900000001", "阿明", "1"));
        // A stature value is stored beforehand so the test can check that the tile clears it when
        // the data is reported missing.
        UserPrefs.putString("UserData_stature", "170");
        ActivityController<NewMainActivity> home = home();

        click(home.get().findViewById(R.id.rela_one));
        // The popup is read from the application shadow because it is a PopupWindow, not a Dialog.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("性格评测需要先完善资料哦~",
                ((TextView) dialog.getContentView().findViewById(R.id.tv_content)).getText().toString());
        // The planted stature pref must now be empty, not merely left as it was.
        assertEquals("", UserPrefs.getString("UserData_stature"));
        home.pause().stop().destroy();
    }

    @Test
    public void aFaceMatchOfAMatchedUserOpensTheChatWithTheMatch() {
        Accounts.Account me = user("13900000002", "阿明", "1");
        Accounts.Account her = user("13900000003", "小红", "2");
        // Only the app user gets a photo. Both users start matching through the server, her first,
        // so a partner exists when the app user's tile is tapped.
        me.fields.put("user_photo", "http://photo/me.jpg");
        call(server, her, "/match/startMatch", Map.of());
        call(server, me, "/match/startMatch", Map.of());
        Matching.useApp(me);
        ActivityController<NewMainActivity> home = home();

        click(home.get().findViewById(R.id.rela_two));
        // peekNextStartedActivity leaves the intent queued while polling, and
        // getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(her.accid, chat.getStringExtra("account"));
        home.pause().stop().destroy();
    }

    @Test
    public void aRefusedRequestShowsTheServersMessage() {
        // No app user is set up and the token is empty, so the tile's request is refused and the
        // waited-for toast must carry the server's message.
        UserPrefs.putString(UserPrefs.TOKEN, "");
        ActivityController<NewMainActivity> home = home();

        click(home.get().findViewById(R.id.rela_for));
        waitFor(() -> "请先登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        home.pause().stop().destroy();
    }
}
