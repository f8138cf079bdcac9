/*
 * Walks a newly bound single through the four profile screens, one Robolectric activity per step,
 * each built from the intent the previous step started. Step 1 uploads a gallery avatar and keeps
 * nick, photo and sex locally. Step 2 keeps job and birth locally and passes education and income
 * on in its intent. Step 3 sends everything to the server and opens the face photo step, and step
 * 4 sends the school and opens TagActivity. Pickers are driven through Robolectric's dialog
 * shadows, and the assertions read both the local stores and the account fields the server
 * recorded.
 */
package net.welnolix.hotlove.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.main.TagActivity;
import net.welnolix.hotlovesdk.prefs.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import server.ServerTest;

/**
 * The profile steps a single fills in after choosing the role, through the screens, their
 * pickers and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectStepsTest extends ServerTest {
    private Accounts.Account account;

    @Before
    public void signedInSingle() {
        // nanoTime modulo 10000 gives a suffix in 0..9999, so separate tests seldom bind the same
        // phone.
        String phone = "1360000" + System.nanoTime() % 10000;
        post("/sms/sendCode", "cellphone=" + phone);
        // The code comes from the server's last sent code; role=2 marks the account as a single
        // for the later steps.
        post("/register/bindPhone", "cellphone=" + phone + "&verifyCode=" + server.lastCode(phone) + "&role=2");
        account = Accounts.byPhone(phone);
        // With the token stored, the screens' requests act for this account.
        UserPrefs.putString(UserPrefs.TOKEN, account.token);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Lets the clicks' debouncing end, whatever the test did. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fourStepsSaveWhatTheyAreGivenAndGoOn() throws Exception {
        // Step 1: the avatar from the gallery (uploaded), the nick, the sex.
        ActivityController<PerfectStep1Activity> step1 = Robolectric.buildActivity(PerfectStep1Activity.class).setup();
        PerfectStep1Activity one = step1.get();
        one.findViewById(R.id.im_head).performClick();
        one.photoPopup.getContentView().findViewById(R.id.tv_gallery).performClick();
        // The intent is taken from both queues, which leaves the plain started-activity queue
        // empty, so the later check finds step 2's intent and not this one.
        Intent gallery = shadowOf(one).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals(gallery, shadowOf(one).getNextStartedActivity());
        File photo = File.createTempFile("avatar", ".jpg");
        // Any bytes will do for the picked image; the file comes back as a file URI with
        // RESULT_OK, as a gallery would return it.
        Files.write(photo.toPath(), "an avatar's bytes".getBytes());
        shadowOf(one).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // relaModif becomes visible once the upload answers, after which photoUrl is expected to
        // be served with status 200.
        waitFor(() -> one.relaModif.getVisibility() == View.VISIBLE);
        assertEquals(200, ((HttpURLConnection) new URL(one.photoUrl).openConnection()).getResponseCode());
        ((EditText) one.findViewById(R.id.ed_nick)).setText(" 小雨 ");
        one.findViewById(R.id.radio_female).performClick();
        one.findViewById(R.id.btn_next).performClick();
        assertEquals("小雨", UserPrefs.getString("UserData_user_nick_new"));
        assertEquals(one.photoUrl, UserPrefs.getString("UserData_user_photo_new"));
        // The female button stores sex as "2".
        assertEquals("2", UserDataStore.getString("UserData_user_sex"));
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(PerfectStep2Activity.class.getName(), next.getComponent().getClassName());

        // Step 2: industry, education, birth date and income from their pickers.
        ActivityController<PerfectStep2Activity> step2 = Robolectric.buildActivity(PerfectStep2Activity.class, next).setup();
        PerfectStep2Activity two = step2.get();
        two.findViewById(R.id.tv_job).performClick();
        // The first pick chooses the industry and opens a second picker; the second pick chooses
        // the position, and the two labels are saved joined by a space.
        pickItem(0);
        pickItem(0);
        two.findViewById(R.id.tv_degree).performClick();
        pickItem(2);
        two.findViewById(R.id.tv_age).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        two.findViewById(R.id.tv_income).performClick();
        pickItem(1);
        // The birth date is whatever default the picker had, so it is read back rather than fixed.
        String birth = ((TextView) two.findViewById(R.id.tv_age)).getText().toString();
        assertFalse(birth.isEmpty());
        two.findViewById(R.id.btn_next).performClick();
        assertEquals("IT/互联网 软件工程师", UserDataStore.get("UserData_job"));
        assertEquals(birth, UserDataStore.get("UserData_birth"));
        next = shadowOf(two).getNextStartedActivity();
        assertEquals(PerfectStep3Activity.class.getName(), next.getComponent().getClassName());

        // Step 3: filled from step 2; the duty, and the income hidden; sent to the server.
        ActivityController<PerfectStep3Activity> step3 = Robolectric.buildActivity(PerfectStep3Activity.class, next).setup();
        PerfectStep3Activity three = step3.get();
        assertEquals("本科", three.tvEducation.getText().toString());
        assertEquals("5-10万", three.tvIncome.getText().toString());
        three.findViewById(R.id.tv_job).performClick();
        // Industry 1 then position 2 give "金融 会计", and this choice also shows the duty field.
        pickItem(1);
        pickItem(2);
        assertEquals(View.VISIBLE, three.tvDuty.getVisibility());
        three.tvDuty.setText("分析师");
        // Choosing to show income asks for confirmation; the positive button sets showIncome,
        // which the server records as "2".
        three.findViewById(R.id.radio_show_income).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        three.findViewById(R.id.btn_next).performClick();
        // peek leaves the intent queued for the next line; the wait covers the server round trip.
        waitFor(() -> shadowOf(three).peekNextStartedActivity() != null);
        assertEquals(GetFacePhotoActivity.class.getName(), shadowOf(three).getNextStartedActivity().getComponent().getClassName());
        assertEquals("金融 会计", account.fields.get("job"));
        assertEquals("分析师", account.fields.get("duty"));
        assertEquals("本科", account.fields.get("degree"));
        assertEquals("5-10万", account.fields.get("income"));
        assertEquals("2", account.fields.get("showIncome"));
        // with the nick, photo and sex of step 1 and the birth of step 2
        assertEquals("小雨", account.fields.get("user_nick"));
        assertEquals(one.photoUrl, account.fields.get("user_photo"));
        assertEquals("2", account.fields.get("sex"));
        assertEquals(birth, account.fields.get("birth"));
        // The account id is also kept under temp_userid for the steps that follow.
        assertEquals(account.id, PreferenceUtils.getString("temp_userid"));
        assertEquals("金融 会计", UserDataStore.get("UserData_job"));

        // Step 4: the school, then on to the tags; the page closes.
        ActivityController<PerfectStep4Activity> step4 = Robolectric.buildActivity(PerfectStep4Activity.class).setup();
        PerfectStep4Activity four = step4.get();
        assertEquals("金融 会计", four.tvJob.getText().toString());
        four.tvSchool.setText("北京大学");
        four.findViewById(R.id.btn_finsh).performClick();
        waitFor(four::isFinishing);
        assertEquals(TagActivity.class.getName(), shadowOf(four).getNextStartedActivity().getComponent().getClassName());
        assertEquals("北京大学", account.fields.get("school"));
        assertEquals("saved", account.fields.get("schoolStep"));
        assertEquals("北京大学", UserDataStore.get("UserData_school"));

        // Activities are torn down in the reverse order of their creation.
        step4.pause().stop().destroy();
        step3.pause().stop().destroy();
        step2.pause().stop().destroy();
        step1.pause().stop().destroy();
    }

    @Test
    public void stepOneWantsAnUploadedAvatarBeforeAnythingElse() {
        ActivityController<PerfectStep1Activity> step1 = Robolectric.buildActivity(PerfectStep1Activity.class).setup();
        PerfectStep1Activity one = step1.get();
        ((EditText) one.findViewById(R.id.ed_nick)).setText("小雨");
        one.findViewById(R.id.radio_boy).performClick();
        one.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择一张人脸的头像", ShadowToast.getTextOfLatestToast());
        // Without an uploaded avatar the toast appears and no next screen starts, even though nick
        // and sex are given.
        assertEquals(null, shadowOf(one).getNextStartedActivity());
        step1.pause().stop().destroy();
    }

    @Test
    public void stepFourSkippedStoresEmptyValuesAfterTheServerAgrees() {
        // A stale school is stored first, so the test proves that skipping overwrites it with an
        // empty string, and does so only once the server has recorded the skip.
        UserDataStore.put("UserData_school", "旧学校");
        ActivityController<PerfectStep4Activity> step4 = Robolectric.buildActivity(PerfectStep4Activity.class).setup();
        PerfectStep4Activity four = step4.get();
        four.findViewById(R.id.tv_skip).performClick();
        waitFor(four::isFinishing);
        assertEquals("skipped", account.fields.get("schoolStep"));
        assertEquals("", UserDataStore.get("UserData_school"));
        step4.pause().stop().destroy();
    }

    /** Picks the item of the open picker (the industry picker opens once its list is read). */
    private static void pickItem(int index) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(index);
        // If the click opened a second picker, that picker is now the latest and stays open for
        // the next pick; otherwise the finished picker is closed.
        if (ShadowAlertDialog.getLatestAlertDialog() == picker) {
            picker.dismiss();
        }
        // Runs the work the click posted before the caller carries on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void post(String path, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(form.getBytes("UTF-8"));
            http.getInputStream().close();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits (up to 5 s) for the server's answers and the pickers' lists to reach the screen. */
    private static void waitFor(BooleanSupplier condition) {
        // If time runs out, the assertion after the loop fails the test.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }
}
