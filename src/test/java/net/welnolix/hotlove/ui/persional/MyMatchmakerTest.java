package net.welnolix.hotlove.ui.persional;

import static net.welnolix.hotlove.testing.Wait.until;
import static net.welnolix.hotlove.ui.persional.HubTesting.logIn;
import static net.welnolix.hotlove.ui.persional.HubTesting.signUp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.persional.mymeipo.MyMeipoActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;
import server.HotLoveServer;

/**
 * My matchmaker: the one who looks after me, or, with none yet, importing the phone's contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMatchmakerTest {
    private static HotLoveServer server;

    /** The phone's contacts. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"王阿姨", "13811112222"});
            cursor.addRow(new Object[]{"李叔", "13933334444"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @BeforeClass
    public static void startServer() {
        server = HotLoveServer.start(0);
        System.setProperty("hotlove.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    @Test
    public void withNoMatchmakerTheContactsAreImported() {
        Accounts.Account me = signUp(server, "+86-13000000001", "小蓝");
        logIn(me);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ActivityController<MyMeipoActivity> mine = Robolectric.buildActivity(MyMeipoActivity.class).setup();
        View importButton = mine.get().findViewById(R.id.btn_cellphone);
        assertEquals(View.VISIBLE, mine.get().findViewById(R.id.lin_null_meipo_buttom).getVisibility());

        importButton.performClick();
        until(() -> importButton.getVisibility() == View.GONE);
        assertEquals("1", me.fields.get("book"));
        assertEquals(1, UserDataStore.getInt("UserData_user_book"));
        mine.pause().stop().destroy();
    }

    @Test
    public void myMatchmakerIsShown() {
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
