/*
 * Tests the screen for the user's own matchmaker. With no matchmaker, the screen shows its empty
 * bottom bar, and importing the phone's contacts records the book value on the server and locally.
 * With a matchmaker passed in the intent, the top card shows that matchmaker's nick and job.
 */
package net.welnolix.hotlove.ui.persional;

import static net.welnolix.hotlove.testing.Wait.until;
import static net.welnolix.hotlove.ui.persional.HubTesting.logIn;
import static net.welnolix.hotlove.ui.persional.HubTesting.signUp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.testing.PhoneContacts;
import net.welnolix.hotlove.ui.persional.mymeipo.MyMeipoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;
import server.ServerTest;

/**
 * My matchmaker: the one who looks after me, or, with none yet, importing the phone's contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMatchmakerTest extends ServerTest {

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    @Test
    public void withNoMatchmakerTheContactsAreImported() {
        Accounts.Account me = signUp(server, "+86-13000000001", "小蓝");
        logIn(me);
        // Two contacts are installed and the contacts permission is granted, so the import can
        // read them without asking for the permission.
        PhoneContacts.install("王阿姨", "13811112222", "李叔", "13933334444");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ActivityController<MyMeipoActivity> mine = Robolectric.buildActivity(MyMeipoActivity.class).setup();
        View importButton = mine.get().findViewById(R.id.btn_cellphone);
        assertEquals(View.VISIBLE, mine.get().findViewById(R.id.lin_null_meipo_buttom).getVisibility());

        importButton.performClick();
        // The import button is gone once the import is done, and the book value is checked after
        // that on both sides.
        until(() -> importButton.getVisibility() == View.GONE);
        assertEquals("1", me.fields.get("book"));
        assertEquals(1, UserDataStore.getInt("UserData_user_book"));
        mine.pause().stop().destroy();
    }

    @Test
    public void myMatchmakerIsShown() {
        // No account is signed up or logged in here; the matchmaker reaches the screen only
        // through the intent extra.
        Matcher matcher = new Matcher();
        matcher.user_id = "10099";
        matcher.user_nick = "张媒婆";
        matcher.vocation = "红娘";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyMeipoActivity.class).putExtra("mMatcherEntity", matcher);
        ActivityController<MyMeipoActivity> mine = Robolectric.buildActivity(MyMeipoActivity.class, open).setup();
        assertEquals(View.VISIBLE, mine.get().findViewById(R.id.lin_meipo_top).getVisibility());
        assertEquals("张媒婆", ((TextView) mine.get().findViewById(R.id.im_meipo_nick)).getText().toString());
        assertEquals("红娘", ((TextView) mine.get().findViewById(R.id.im_meipo_job)).getText().toString());
        mine.pause().stop().destroy();
    }
}
