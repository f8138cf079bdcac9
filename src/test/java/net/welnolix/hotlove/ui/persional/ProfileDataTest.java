/*
 * Tests the profile data screen against the test server. The loaded nick leaves save disabled, and
 * an edit enables it. Saving finishes the screen and updates the server field, the local store and
 * the IM name. A profile card and a reopened editor both show the new nick. An edit typed back to
 * the loaded value counts as no change, while leaving with a real change first asks in a dialog.
 */
package net.welnolix.hotlove.ui.persional;

import static net.welnolix.hotlove.ui.persional.HubTesting.logIn;
import static net.welnolix.hotlove.ui.persional.HubTesting.signUp;
import static net.welnolix.hotlove.testing.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import com.netease.nimlib.sdk.NimCloud;

import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.index.HomeActivity;
import net.welnolix.hotlove.ui.persional.perfect.PerfectDataActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import server.Accounts;
import server.ServerTest;

/**
 * The profile data screen: a changed field is saved on the server and shown the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDataTest extends ServerTest {

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    @Test
    public void aChangedFieldIsSavedAndShown() {
        Accounts.Account me = signUp(server, "+86-13100000001", "小美");
        logIn(me);
        ActivityController<PerfectDataActivity> edit = Robolectric.buildActivity(PerfectDataActivity.class).setup();
        EditText nick = edit.get().findViewById(R.id.ed_nick);
        TextView save = edit.get().findViewById(R.id.tv_right_text);
        // The nick is loaded from the server, so the wait comes before the save button is checked.
        until(() -> "小美".equals(nick.getText().toString()));
        assertFalse(save.isEnabled());

        nick.setText("小美美");
        assertTrue(save.isEnabled());
        save.performClick();
        // The server and store values are read only after the save has finished the screen.
        until(edit.get()::isFinishing);
        assertEquals("小美美", me.fields.get("user_nick"));
        assertEquals("小美美", UserDataStore.getString("UserData_user_nick_new"));
        edit.pause().stop().destroy();
        // the IM name and the profile card follow the change
        assertEquals("小美美", NimCloud.user(me.accid).getName());
        // Opens HomeActivity with pageType 2 and my own id as oppositeId, to show my profile card.
        ActivityController<HomeActivity> card = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("pageType", 2).putExtra("oppositeId", me.id)).setup();
        TextView cardNick = card.get().findViewById(R.id.tv_nick);
        until(() -> "小美美".equals(cardNick.getText().toString()));
        card.pause().stop().destroy();

        // A fresh editor must load the new nick from the server again.
        edit = Robolectric.buildActivity(PerfectDataActivity.class).setup();
        EditText shown = edit.get().findViewById(R.id.ed_nick);
        until(() -> "小美美".equals(shown.getText().toString()));
        edit.pause().stop().destroy();
    }

    @Test
    public void anEditUndoneIsNoChangeAndLeavingWithOneAsksFirst() {
        logIn(signUp(server, "+86-13100000002", "阿珍"));
        ActivityController<PerfectDataActivity> edit = Robolectric.buildActivity(PerfectDataActivity.class).setup();
        EditText nick = edit.get().findViewById(R.id.ed_nick);
        TextView save = edit.get().findViewById(R.id.tv_right_text);
        until(() -> "阿珍".equals(nick.getText().toString()));
        nick.setText("阿珍珍");
        // The text is typed back to the loaded value, and save goes back to disabled. So save
        // depends on comparing with the loaded nick, not on any edit having been made.
        nick.setText("阿珍");
        assertFalse(save.isEnabled());

        nick.setText("珍珍");
        // With a real change, back does not finish the screen but opens a dialog.
        edit.get().onBackPressed();
        assertFalse(edit.get().isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the work started by the dialog button run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.get().isFinishing());
        edit.pause().stop().destroy();
    }
}
