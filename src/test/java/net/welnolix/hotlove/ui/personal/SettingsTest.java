/*
 * Tests the settings screens against the test server. The location switch is checked both on the
 * server record and in the stored preferences after a click. Feedback is refused locally when
 * empty and reaches the server when it has text, as MeEndpoints shows. Logout needs a confirmation
 * in a popup, and then clears the stored token and closes the screen. Main-looper runs through
 * idle() let toasts and popups appear, and waitFor polls for answers from the server.
 */
package net.welnolix.hotlove.ui.personal;

import static net.welnolix.hotlove.ui.personal.MeTesting.idle;
import static net.welnolix.hotlove.ui.personal.MeTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import server.Accounts;
import server.MeEndpoints;
import server.ServerTest;

/**
 * Settings: the location switch kept by the server, feedback, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTest {

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    @Test
    public void locationSwitchIsKeptByTheServer() {
        Accounts.Account me = MeTesting.logIn(server, "+86-13900000001");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        CheckBox location = controller.get().findViewById(R.id.check_location);
        // A newly signed-up account starts with location sharing off.
        assertEquals(false, location.isChecked());

        location.performClick();
        // The click is sent to the server, which stores "1", and the same value is then kept
        // locally.
        waitFor(() -> "1".equals(me.fields.get("show_location")));
        assertEquals("1", UserPrefs.getString("UserData_show_location"));
        controller.pause().stop().destroy();
    }

    @Test
    public void feedbackReachesTheServerAndAnEmptyOneIsNotSent() {
        Accounts.Account me = MeTesting.logIn(server, "+86-13900000002");
        ActivityController<FeedBookActivity> controller = Robolectric.buildActivity(FeedBookActivity.class).setup();
        TextView send = controller.get().findViewById(R.id.tv_right_text);

        // An empty text is refused before any request, so idle() is enough to see the toast.
        send.performClick();
        idle();
        assertEquals("请输入内容再提交~", ShadowToast.getTextOfLatestToast());

        ((EditText) controller.get().findViewById(R.id.ed_feedback)).setText("照片加载慢");
        send.performClick();
        // The screen finishes only after the server has accepted the text.
        waitFor(() -> controller.get().isFinishing());
        // The first stored feedback for this account is the text just sent.
        assertEquals("照片加载慢", MeEndpoints.feedback(me).get(0));
        controller.pause().stop().destroy();
    }

    @Test
    public void logoutAsksFirstThenEndsTheSession() {
        MeTesting.logIn(server, "+86-13900000003");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals("退出登录", ((TextView) controller.get().findViewById(R.id.btn_outlogin)).getText().toString());

        // The button only opens a popup; btn_one in that popup confirms the logout.
        controller.get().findViewById(R.id.btn_outlogin).performClick();
        idle();
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_one).performClick();
        idle();
        // An empty token means the session is gone on this device.
        assertEquals("", UserPrefs.getToken());
        // The settings screen closes itself after logging out.
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
