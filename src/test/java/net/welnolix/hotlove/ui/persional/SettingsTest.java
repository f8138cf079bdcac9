/*
 * Tests the settings screens against the test server. Feedback refuses an empty submit. Typed
 * feedback is stored on the server and the screen finishes, while leaving with typed text first
 * asks in a dialog. Clearing the cache deletes the cache directory's file and shows "0 B".
 * Confirming logout finishes the screen and empties the stored token.
 */
package net.welnolix.hotlove.ui.persional;

import static net.welnolix.hotlove.ui.persional.HubTesting.logIn;
import static net.welnolix.hotlove.ui.persional.HubTesting.signUp;
import static net.welnolix.hotlove.testing.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.ui.persional.feedbook.FeedBookActivity;
import net.welnolix.hotlove.ui.persional.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import server.MeEndpoints;
import server.ServerTest;

/**
 * Settings: feedback, the cache and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTest {

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        Accounts.Account me = signUp(server, "+86-13700000001", "阿花");
        logIn(me);
        ActivityController<FeedBookActivity> feedback = Robolectric.buildActivity(FeedBookActivity.class).setup();
        TextView submit = feedback.get().findViewById(R.id.tv_right_text);

        submit.performClick();
        // With nothing typed, submitting only shows a toast.
        assertEquals("请输入内容再提交~", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.get().findViewById(R.id.ed_feedback)).setText("希望多一些活动");
        submit.performClick();
        until(() -> feedback.get().isFinishing());
        // The server keeps exactly one entry for this account, the typed text.
        assertEquals("[希望多一些活动]", MeEndpoints.feedback(me).toString());
        feedback.pause().stop().destroy();
    }

    @Test
    public void leavingTypedFeedbackAsksFirst() {
        // No account is logged in; the back dialog depends only on the typed text.
        ActivityController<FeedBookActivity> feedback = Robolectric.buildActivity(FeedBookActivity.class).setup();
        ((EditText) feedback.get().findViewById(R.id.ed_feedback)).setText("还没写完");
        feedback.get().onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(feedback.get().isFinishing());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feedback.get().isFinishing());
        feedback.pause().stop().destroy();
    }

    @Test
    public void theCacheIsClearedAndLoggingOutForgetsTheUser() throws Exception {
        logIn(signUp(server, "+86-13700000002", "阿草"));
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        File cached = new File(settings.get().getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // A 2048-byte file in the cache directory gives the clear action something to delete
            // and a size to reset.
            out.write(new byte[2048]);
        }
        settings.get().findViewById(R.id.rela_clean).performClick();
        // Moves the main looper's clock ahead one second, so tasks posted with a delay of up to a
        // second also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(cached.exists());
        assertEquals("0 B", ((TextView) settings.get().findViewById(R.id.tv_cache)).getText().toString());

        settings.get().findViewById(R.id.btn_outlogin).performClick();
        // The positive button confirms the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.get().isFinishing());
        // After the logout the stored token is the empty string.
        assertEquals("", UserPrefs.getToken());
        settings.pause().stop().destroy();
    }
}
