/*
 * Tests editing the profile against the test server. storedProfile writes a full set of values
 * into UserPrefs before the screen is built, because the form fills itself from them when it is
 * created. Saving sends the form to the server, and the tests compare the server's account fields
 * and the stored preferences afterwards. The tests cover a changed nickname saved with the other
 * fields, a weight of 0 that blocks the save, the separate nickname page, and an avatar picked
 * through the gallery option of a popup and uploaded.
 */
package net.welnolix.hotlove.ui.personal;

import static net.welnolix.hotlove.ui.personal.MeTesting.idle;
import static net.welnolix.hotlove.ui.personal.MeTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import server.Accounts;
import server.ServerTest;

/**
 * Editing my profile: the form, the nickname page, and a new avatar uploaded and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ServerTest {

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    /**
     * Must run before the activity is built; the form shows these values right after setup(), as
     * the first test's assertions show.
     */
    private static void storedProfile() {
        UserPrefs.putString("UserData_user_nick_new", "小明");
        UserPrefs.putString("UserData_birth", "1990年01月02日");
        UserPrefs.putString("UserData_stature", "170");
        UserPrefs.putString("UserData_weight", "60");
        UserPrefs.putString("UserData_job", "工程师");
        UserPrefs.putString("UserData_degree", "本科");
        UserPrefs.putString("UserData_income", "10-20万");
    }

    @Test
    public void anEditedFieldIsSavedOnTheServer() {
        Accounts.Account me = MeTesting.logIn(server, "+86-13600000001");
        storedProfile();
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class).setup();
        PersonalActivity activity = controller.get();
        // The stored birth date, with its Chinese year, month and day markers, is shown as
        // 1990-01-02, and the height gets a CM suffix.
        assertEquals("1990-01-02", ((TextView) activity.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("170CM", ((TextView) activity.findViewById(R.id.tv_stature)).getText().toString());

        ((EditText) activity.findViewById(R.id.ed_nick)).setText("大明");
        // The title bar's right-hand text is the save action.
        activity.findViewById(R.id.tv_right_text).performClick();
        waitFor(activity::isFinishing);
        // The server gets the plain forms: the dashed date and the height without its suffix.
        assertEquals("大明", me.fields.get("user_nick"));
        assertEquals("1990-01-02", me.fields.get("birth"));
        assertEquals("170", me.fields.get("stature"));
        // The stored nickname is updated too, so other screens see the new name.
        assertEquals("大明", UserPrefs.getString("UserData_user_nick_new"));
        controller.pause().stop().destroy();
    }

    @Test
    public void anEmptyFieldStopsTheSave() {
        Accounts.Account me = MeTesting.logIn(server, "+86-13600000002");
        storedProfile();
        // A weight of "0" counts as not chosen.
        UserPrefs.putString("UserData_weight", "0");
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class).setup();
        controller.get().findViewById(R.id.tv_right_text).performClick();
        // The check happens before any request, so running the looper is enough to show the toast.
        idle();
        assertEquals("请选择体重", ShadowToast.getTextOfLatestToast());
        // The server record has no nickname, which proves the save was stopped before anything was
        // sent.
        assertEquals(null, me.fields.get("user_nick"));
        controller.pause().stop().destroy();
    }

    @Test
    public void theNicknamePageSavesTheName() {
        // No stored profile is needed, since this page saves only the nickname.
        Accounts.Account me = MeTesting.logIn(server, "+86-13600000003");
        ActivityController<EditNickActivity> controller = Robolectric.buildActivity(EditNickActivity.class).setup();
        ((EditText) controller.get().findViewById(R.id.ed_feedback)).setText("阿明");
        controller.get().findViewById(R.id.tv_right_text).performClick();
        waitFor(() -> controller.get().isFinishing());
        // The server and the stored preferences both receive the new name.
        assertEquals("阿明", me.fields.get("user_nick"));
        assertEquals("阿明", UserPrefs.getString("UserData_user_nick_new"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aPortraitPickedFromTheGalleryIsUploadedAndSaved() throws Exception {
        Accounts.Account me = MeTesting.logIn(server, "+86-13600000004");
        storedProfile();
        // The permission is granted first, so the tap leads to the popup without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class).setup();
        PersonalActivity activity = controller.get();

        activity.findViewById(R.id.im_head).performClick();
        // Running the looper lets the popup appear before its gallery option is clicked.
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_gallery).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

        File file = File.createTempFile("portrait", ".jpg");
        // Three bytes give the picked file some content to upload.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The first wait makes sure the field is set, so equals in the second wait does not run on
        // null.
        waitFor(() -> me.fields.get("user_photo") != null);
        waitFor(() -> me.fields.get("user_photo").equals(UserPrefs.getString("UserData_user_photo_new")));
        // The stored URL keeps the .jpg extension of the picked file.
        assertTrue(me.fields.get("user_photo").endsWith(".jpg"));
        controller.pause().stop().destroy();
    }
}
