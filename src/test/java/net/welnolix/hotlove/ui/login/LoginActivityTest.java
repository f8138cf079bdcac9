/*
 * Runs the multi-step LoginActivity under Robolectric against the server at server.baseUrl(). It
 * covers log-in with a registered number, the whole sign-up path, choosing a dialing code, a
 * refused code, an empty number, and the resend countdown. The activity's steps are destinations
 * in the navigation graph hosted by login_nav_host; currentStep reads the current destination id,
 * so tests can assert which step is showing. Numbers are typed as bare digits and shown with
 * "+86-" in front, and that prefixed form is the key passed to server.lastCode, server.codesSent
 * and Accounts.byPhone. Wait.until covers work that needs a server reply; idle() only moves the
 * looper.
 */
package net.welnolix.hotlove.ui.login;

import static org.junit.Assert.assertEquals;
import net.welnolix.hotlove.testing.Wait;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import app.core.shared.user.session.AccountManager;
import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.base.LoginStateHolder;
import net.welnolix.hotlove.newUi.login.NoticeActivity;
import net.welnolix.hotlove.newUi.login.nationCode.NationCodeActivity;
import net.welnolix.hotlove.ui.main.NewMainActivity;
import net.welnolix.hotlovesdk.image.GetPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import server.ServerTest;

/**
 * Log-in and sign-up through the real screens, the app's API classes and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    @Test
    public void registeredUserLogsInWithTheCodeTheServerSent() {
        // The account is made over plain HTTP before the activity exists, so the app finds the
        // number already registered and finishes after the code instead of showing the sign-up
        // steps.
        signUpOnServer("+86-13800000001");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();

        enterPhoneAndCode(activity, "13800000001");

        // Finishing marks a successful log-in; the assertions that follow compare the stored
        // token, accid and user id with the server's account for this number.
        Wait.until(activity::isFinishing);
        Accounts.Account account = Accounts.byPhone("+86-13800000001");
        assertEquals(account.token, UserPrefs.getToken());
        assertEquals(account.accid, UserPrefs.getAccount());
        assertEquals(account.id, LoginStateHolder.getInstance().getValue().getUserId());
        assertTrue(AccountManager.getInstance().isLogin);
        controller.pause().stop().destroy();
    }

    @Test
    public void newUserSignsUpThroughEveryStep() throws Exception {
        // The permission is granted before the activity starts, as this path goes on to the photo
        // step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        enterPhoneAndCode(activity, "13800000002");

        // Not registered: the sign-up steps follow.
        Wait.until(() -> currentStep(activity) == R.id.sex_fm);
        // These choices are what the server later stores as sex "2" and showUserGender "true".
        activity.findViewById(R.id.radio_female).performClick();
        activity.findViewById(R.id.radio_show).performClick();
        activity.findViewById(R.id.btn_next).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.v_code)).setText("19990521");
        activity.findViewById(R.id.btn_next).performClick();
        idle();
        // Each next click was followed by idle() so that navigation could complete, and two steps
        // on from the sex step the graph must be at photo_fm.
        assertEquals(R.id.photo_fm, currentStep(activity));

        // A photo: the picker answers with a file, which is uploaded.
        byte[] photo = "a photo's bytes".getBytes();
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), photo);
        RecyclerView cells = activity.findViewById(R.id.rv_list);
        // The first cell opens GetPhotoActivity; its intent is given to a new controller, which in
        // turn asks for ACTION_GET_CONTENT.
        cells.getChildAt(0).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        GetPhotoActivity picker = Robolectric.buildActivity(GetPhotoActivity.class, pick).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The picker's gallery request is answered with the temp file's URI, and the test then
        // waits for the next button to become enabled before going on.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Wait.until(() -> activity.findViewById(R.id.btn_next).isEnabled());
        activity.findViewById(R.id.btn_next).performClick();
        idle();

        // The cartoon photo ends the sign-up.
        ((RecyclerView) activity.findViewById(R.id.rv_list)).getChildAt(1).performClick();
        Wait.until(activity::isFinishing);
        // The most recent first: the notice over the main screen.
        assertEquals(NoticeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(NewMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Accounts.Account account = Accounts.byPhone("+86-13800000002");
        assertEquals(account.token, UserPrefs.getToken());
        assertEquals("2", account.fields.get("sex"));
        assertEquals("true", account.fields.get("showUserGender"));
        assertEquals("1999/05/21", account.fields.get("birth"));
        assertEquals("1", account.fields.get("cartoonPhoto"));
        assertEquals("2", UserPrefs.getString("UserData_user_sex"));
        assertEquals("1999/05/21", UserPrefs.getString("UserData_birth"));
        String images = LoginStateHolder.getInstance().getValue().getImages();
        // images holds a one-element JSON array. substring(2, length - 2) strips the leading ["
        // and trailing "]; for "[\"u\"]", of length 5, that gives substring(2, 3), which is "u".
        // The server field must then be the same array.
        String url = images.substring(2, images.length() - 2);
        assertEquals("[\"" + url + "\"]", account.fields.get("images"));
        // Fetching the URL checks that the server serves back exactly the bytes that were
        // uploaded.
        try (InputStream served = new URL(url).openStream()) {
            assertEquals(new String(photo), new String(readAll(served)));
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void chosenDialingCodeReachesThePhoneField() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        // The click starts NationCodeActivity for a result; the same intent is used to build the
        // list and later to deliver the result.
        activity.findViewById(R.id.sp_phone_code).performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;

        ActivityController<NationCodeActivity> list = Robolectric.buildActivity(NationCodeActivity.class, open).setup();
        RecyclerView rows = list.get().findViewById(R.id.rv_list);
        // Rows arrive after the list is set up, and at least two are needed because the second row
        // is the one picked.
        Wait.until(() -> rows.getAdapter() != null && rows.getChildCount() > 1);
        assertEquals("中国香港", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_tile)).getText().toString());
        rows.getChildAt(1).performClick();
        assertTrue(list.get().isFinishing());

        // The list's result code and data are handed to LoginActivity with receiveResult, because
        // each activity here is built by its own controller.
        shadowOf(activity).receiveResult(open, shadowOf(list.get()).getResultCode(), shadowOf(list.get()).getResultIntent());
        assertEquals("+852", ((TextView) activity.findViewById(R.id.sp_phone_code)).getText().toString());
        list.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("13800000003");
        activity.findViewById(R.id.btn_next).performClick();
        // Waiting for the real code makes sure the wrong one chosen next differs from it.
        Wait.until(() -> server.lastCode("+86-13800000003") != null);
        String wrong = server.lastCode("+86-13800000003").equals("1111") ? "2222" : "1111";
        ((EditText) activity.findViewById(R.id.am_et)).setText(wrong);
        activity.findViewById(R.id.btn_next).performClick();

        // The test waits for the toast rather than for a step change, because after a refused code
        // the step must stay at vercode_fm.
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.vercode_fm, currentStep(activity));
        assertFalse(activity.isFinishing());
        assertEquals("", UserPrefs.getToken());
        controller.pause().stop().destroy();
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        // The phone field is left empty before clicking next.
        activity.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.login_fm, currentStep(activity));
        // No code was recorded for the bare "+86-" key, so the empty number never caused a send
        // request.
        assertEquals(0, server.codesSent("+86-"));
        controller.pause().stop().destroy();
    }

    @Test
    public void resendWaitsForItsCountdown() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("13800000004");
        activity.findViewById(R.id.btn_next).performClick();
        // One recorded send shows the first click reached the server before the resend view is
        // checked.
        Wait.until(() -> server.codesSent("+86-13800000004") == 1);
        TextView resend = activity.findViewById(R.id.tv_re_send);
        assertFalse(resend.isEnabled());

        // Moving the looper clock 61 s runs the countdown's posted ticks without waiting in real
        // time, so the countdown must end within 61 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        resend.performClick();
        // A second recorded send, followed by the view being disabled again, shows that the resend
        // went out and the countdown restarted.
        Wait.until(() -> server.codesSent("+86-13800000004") == 2);
        assertFalse(resend.isEnabled());
        controller.pause().stop().destroy();
    }

    /** Phone on the first step, then the code the server sent on the second. */
    private static void enterPhoneAndCode(LoginActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.ed_phone)).setText(phone);
        activity.findViewById(R.id.btn_next).performClick();
        // The looper is idled so that the click's navigation to the code step completes before
        // tv_phone is read.
        idle();
        // The number must appear on the code step with the "+86-" prefix.
        assertEquals("+86-" + phone, ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        Wait.until(() -> server.lastCode("+86-" + phone) != null);
        ((EditText) activity.findViewById(R.id.am_et)).setText(server.lastCode("+86-" + phone));
        activity.findViewById(R.id.btn_next).performClick();
    }

    /** Makes an account through the server's own requests (as another device would). */
    private static void signUpOnServer(String phone) {
        // The number is URL-encoded because its "+" would otherwise be read as a space in a form
        // body.
        post("/sms/sendCode", "cellphone=" + Uri.encode(phone));
        post("/login/register", "cellphone=" + Uri.encode(phone) + "&verifyCode=" + server.lastCode(phone)
                + "&sex=1&birth=1990/01/01");
        assertNotNull(Accounts.byPhone(phone));
    }

    private static void post(String path, String form) {
        try {
            // setDoOutput(true) turns the request into a POST carrying the form body.
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(form.getBytes("UTF-8"));
            // Reading the response waits for the server to finish. An error status makes
            // getInputStream throw, and that exception becomes an AssertionError.
            readAll(http.getInputStream());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int currentStep(LoginActivity activity) {
        // Steps are destinations of the NavHostFragment in login_nav_host, and the current
        // destination's id names the step.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.login_nav_host);
        return host.getNavController().getCurrentDestination().getId();
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read blocks until data arrives and returns -1 at the end of the stream, so the loop ends
        // only when the stream is used up.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Lets the main looper run what is due, with a few frames. */
    private static void idle() {
        // Only 100 ms of looper time passes, with no real sleep, so anything that needs a server
        // reply uses Wait.until instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

}
