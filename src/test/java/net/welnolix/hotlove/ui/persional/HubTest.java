/*
 * Tests the signed-in user's "me" hub on the main screen against the test server. Each test signs
 * accounts up through HubTesting, logs the app in as one of them, opens MainScreen and reaches the
 * hub through me(), which taps the main screen's "me" button. One test puts likes and a matchmaker
 * on the server and then reads the hub's texts. One drives the new-fans dot with a flag and a
 * local broadcast and clears it by opening the fans row. One checks which picker each item of the
 * head's photo popup starts. The app is logged out after every test.
 */
package net.welnolix.hotlove.ui.persional;

import static net.welnolix.hotlove.testing.Wait.until;
import static net.welnolix.hotlove.ui.persional.HubTesting.logIn;
import static net.welnolix.hotlove.ui.persional.HubTesting.post;
import static net.welnolix.hotlove.ui.persional.HubTesting.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.welnolix.android.ApiUrls;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.store.SettingFlags;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.testing.MainScreen;
import net.welnolix.hotlove.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;
import server.ServerTest;

/**
 * The single's "me" hub: the profile, its counts, the matchmaker and the state bar come from the
 * server; a new-fans red dot shows on the broadcast and goes when the fans are opened, and with
 * it the main screen's dot on its "me" button.
 */
@RunWith(RobolectricTestRunner.class)
public class HubTest extends ServerTest {

    @After
    public void logOut() {
        // Runs after every test, so the next test's logIn does not start on top of this test's
        // account.
        AccountLogout.logout();
    }

    @Test
    public void theHubShowsTheProfileCountsAndMatchmaker() {
        Accounts.Account me = signUp(server, "+86-12800000001", "小美");
        Accounts.Account fan = signUp(server, "+86-12800000002", "阿杰");
        Accounts.Account liked = signUp(server, "+86-12800000003", "阿伟");
        Accounts.Account matcher = signUp(server, "+86-12800000004", "李媒婆");
        // The matchmaker is set straight on the server record, so the hub can only show this nick
        // if it reads it from the server.
        me.fields.put("matcher_id", matcher.id);
        // A fan likes me, which gives the fan count of 1.
        post(server, ApiUrls.SEND_LIKE, "oppositeId=" + me.id, fan.token);
        post(server, ApiUrls.SEND_LIKE, "oppositeId=" + liked.id, me.token);
        logIn(me);

        ActivityController<MainActivity> host = MainScreen.open();
        PersonalFragment hub = me(host);
        // The view checks below run only after the matchmaker nick has arrived.
        until(() -> "李媒婆".equals(text(hub, R.id.tv_meipo_nick)));
        assertEquals("小美", text(hub, R.id.tv_nick));
        assertEquals("1", text(hub, R.id.tv_likeme_persional));
        assertEquals("1", text(hub, R.id.tv_like_persional));
        assertEquals("0", text(hub, R.id.tv_all_like_sum));
        // No photo yet: the state bar asks for one.
        assertEquals("去上传", text(hub, R.id.tv_fundMeip));
        assertEquals(View.VISIBLE, hub.getView().findViewById(R.id.lin_state_bar).getVisibility());
        // The hub's load also writes this store value; the test checks the server's value arrives
        // there.
        assertEquals(2, UserDataStore.getInt("UserData_user_book"));
        // Each test takes its host through pause, stop and destroy before the logout runs.
        host.pause().stop().destroy();
    }

    @Test
    public void aNewFanDotShowsOnTheBroadcastAndGoesWhenTheFansAreOpened() {
        logIn(signUp(server, "+86-12800000005", "小雪"));
        ActivityController<MainActivity> host = MainScreen.open();
        View meDot = host.get().findViewById(R.id.im_main_me_dot);
        PersonalFragment hub = me(host);
        View dot = hub.getView().findViewById(R.id.im_new_message);
        assertEquals(View.INVISIBLE, dot.getVisibility());

        SettingFlags.setFlag("nd_sigenlike", true);
        // The broadcast is sent synchronously, so the red dot can be checked on the next line
        // without waiting.
        LocalBroadcastManager.getInstance(host.get()).sendBroadcastSync(new Intent("bt_nd_singleMessage"));
        assertEquals(View.VISIBLE, dot.getVisibility());
        // The main screen's dot is checked only after a pause and resume, not right after the
        // broadcast.
        host.pause().resume();
        assertEquals(View.VISIBLE, meDot.getVisibility());

        // Opening the fans row clears the hub's dot, the main screen's dot and the flag together.
        hub.getView().findViewById(R.id.lin_likeme_persional).performClick();
        assertEquals(View.INVISIBLE, dot.getVisibility());
        assertEquals(View.INVISIBLE, meDot.getVisibility());
        assertEquals(false, SettingFlags.getFlag("nd_sigenlike"));
        until(() -> "小雪".equals(text(hub, R.id.tv_nick)));
        host.pause().stop().destroy();
    }

    @Test
    public void theHeadsCameraItemOpensTheCameraAndItsGalleryItemTheGallery() {
        logIn(signUp(server, "+86-12800000006", "小云"));
        ActivityController<MainActivity> host = MainScreen.open();
        PersonalFragment hub = me(host);
        // The gallery item's intent has no "camera" extra set to true, so reading it with a
        // default of false gives false.
        assertTrue(pick(hub, R.id.tv_camera).getBooleanExtra("camera", false));
        assertFalse(pick(hub, R.id.tv_gallery).getBooleanExtra("camera", false));
        host.pause().stop().destroy();
    }

    /** Taps the head, then the photo popup's item; the intent the picker is started with. */
    private static Intent pick(PersonalFragment hub, int item) {
        // The main looper is idled after each tap, so the popup is showing and the started
        // activity is recorded before they are read.
        hub.getView().findViewById(R.id.rela_head).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's getNextStartedActivity takes the intent out of its queue, so each call of
        // pick sees only its own start; with no start it returns null.
        return shadowOf(hub.getActivity()).getNextStartedActivity();
    }

    /** The main screen's "me" button shows the hub. */
    private static PersonalFragment me(ActivityController<MainActivity> host) {
        host.get().findViewById(R.id.btn_main_me).performClick();
        // The hub is the fragment at index 1. The wait covers its view being created after the
        // click.
        until(() -> host.get().fragments.get(1).getView() != null);
        return (PersonalFragment) host.get().fragments.get(1);
    }

    private static String text(PersonalFragment hub, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) hub.getView().findViewById(id)).getText().toString();
    }
}
