/*
 * Robolectric tests, on the ServerTest server, of the sign-up that makes an account a matchmaker:
 * the registration form and the contacts step after it. user() signs up an account and switches
 * the app to it in role 1. fillIn completes the form, all but the photo, through its pick dialogs,
 * and click runs the main looper after each tap so dialogs and popups are shown. Each test then
 * checks the matchmaker record on the server through MeipoTestData.
 */
package net.welnolix.hotlove.meipo.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.meipo.MeipoApp;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.testing.Wait;
import net.welnolix.hotlovesdk.image.GetPhotoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import server.MeipoTestData;
import server.ServerTest;
import server.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class MeipoRegisterTest extends ServerTest {
    /**
     * Static counter for distinct phone numbers: the first account is +86-13990000000.
     */
    private static int users;

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    private static Accounts.Account user(String nick) {
        Accounts.Account account = TestAccounts.signedUp("+86-1399000" + String.format("%04d", users++), nick);
        // the role switch stored the matchmaker's role before it opened the sign-up
        MeipoApp.use(account, 1);
        return account;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills in the form but for the photo: name, trade, place, position. */
    private static void fillIn(MeipoRegisterActivity form) {
        form.edName.setText("周姐");
        click(form.relaJob);
        // Picks the first trade, which the first test expects to read IT/互联网.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(form.relaLocation);
        // the places are read off the main thread
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "城市选择".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        // Picks the first entry twice, for a first and then a second level of place; the first
        // test expects this to read 北京市 北京市.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        form.edInfo.setText("婚恋公司 红娘");
    }

    @Test
    public void aRegistrationMakesTheAccountAMatchmaker() throws Exception {
        Accounts.Account zhou = user("Zhou");
        ActivityController<MeipoRegisterActivity> controller = Robolectric.buildActivity(MeipoRegisterActivity.class).setup();
        MeipoRegisterActivity form = controller.get();
        // Tapping the head opens a popup. Its gallery entry starts GetPhotoActivity, which in turn
        // asks for an image for result.
        click(form.imHead);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_gallery).performClick();
        GetPhotoActivity picker = Robolectric.buildActivity(GetPhotoActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("matchmaker", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Answers that request with a small temporary .jpg file; headUrl is set once the photo has
        // been handled.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Wait.until(() -> form.headUrl != null);
        fillIn(form);
        assertEquals("IT/互联网", form.tvJob.getText().toString());
        assertEquals("北京市 北京市", form.tvLocation.getText().toString());

        click(form.btnNext);
        // signed in to IM, on to the contacts step
        Wait.until(form::isFinishing);
        assertEquals("周姐", MeipoTestData.matcher(zhou).get("name"));
        assertEquals("IT/互联网", MeipoTestData.matcher(zhou).get("job"));
        assertTrue(MeipoTestData.matcher(zhou).get("photo").endsWith(".jpg"));
        assertEquals(1, UserDataStore.getInt("UserData_user_role"));
        controller.pause().stop().destroy();
    }

    @Test
    public void withNoPhotoNothingIsSent() {
        Accounts.Account zhou = user("Zhou");
        ActivityController<MeipoRegisterActivity> controller = Robolectric.buildActivity(MeipoRegisterActivity.class).setup();
        fillIn(controller.get());
        click(controller.get().btnNext);
        // Without a photo the form shows a toast, and the server gets no matchmaker record.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        assertEquals(null, MeipoTestData.matcher(zhou));
        controller.pause().stop().destroy();
    }

    @Test
    public void aMatchmakerCannotRegisterTwice() {
        Accounts.Account zhou = user("Zhou");
        MeipoTestData.matcher(zhou, "周媒婆");
        ActivityController<MeipoRegisterActivity> controller = Robolectric.buildActivity(MeipoRegisterActivity.class).setup();
        MeipoRegisterActivity form = controller.get();
        // Setting headUrl lets the form past the photo check, so the request reaches the server.
        // The server refuses Zhou as already a matchmaker and keeps the old name.
        form.headUrl = "image/old.jpg";
        fillIn(form);
        click(form.btnNext);
        Wait.requestsDone();
        assertEquals("你已经是媒婆了", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals("周媒婆", MeipoTestData.matcher(zhou).get("name"));
        controller.pause().stop().destroy();
    }

    @Test
    public void skippingTheContactsEndsTheSignUp() {
        Accounts.Account zhou = user("Zhou");
        MeipoTestData.matcher(zhou, "周媒婆");
        ActivityController<MeipoAyncContactsActivity> controller = Robolectric.buildActivity(MeipoAyncContactsActivity.class).setup();
        // Skipping finishes the step and marks the account's contacts as synced with "1".
        click(controller.get().tvSkip);
        Wait.until(controller.get()::isFinishing);
        assertEquals("1", zhou.fields.get("contacts_synced"));
        controller.pause().stop().destroy();
    }
}
