/*
 * Runs the face photo step against the test server. Setup signs up a single through the SMS and
 * bind endpoints, stores the token and grants the camera. Each test then decides what
 * HLCameraView.scene gives the camera. A skin-toned frame is expected to be detected, uploaded,
 * stored under the account's face field and served back, with TagActivity started next. With no
 * scene, nothing is uploaded and the activity stays open.
 */
package net.welnolix.hotlove.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.wonderkiln.camerakit.HLCameraView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.testing.ShadowFaceDetector;
import net.welnolix.hotlove.ui.main.TagActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.Accounts;
import server.ServerTest;

/**
 * The face photo step: the camera's picture, a face found in it, its upload and the server's
 * record of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFaceDetector.class)
public class GetFacePhotoActivityTest extends ServerTest {
    private Accounts.Account account;

    @Before
    public void signedIn() {
        // The suffix is nanoTime modulo 10000, so it lies in 0..9999 and is not zero-padded; a
        // remainder of 1234 gives "13700001234".
        String phone = "1370000" + System.nanoTime() % 10000;
        post("/sms/sendCode", "cellphone=" + phone);
        // The verification code is read back from the server so that binding succeeds without a
        // real SMS; role=2 is sent as the role.
        post("/register/bindPhone", "cellphone=" + phone + "&verifyCode=" + server.lastCode(phone) + "&role=2");
        account = Accounts.byPhone(phone);
        UserPrefs.putString(UserPrefs.TOKEN, account.token);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void darkLens() {
        // The scene is static, so clearing it keeps a test that sets none, like the dark-frame
        // one, from seeing an earlier picture.
        HLCameraView.scene = null;
    }

    @Test
    public void faceInFrontOfTheCameraIsUploadedAndRecorded() throws Exception {
        // A 120×160 white frame with an 80×120 skin-toned block from (20,20) to (99,139), for the
        // ShadowFaceDetector configured on the class to find.
        Bitmap face = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.WHITE);
        for (int y = 20; y < 140; y++) {
            for (int x = 20; x < 100; x++) {
                face.setPixel(x, y, Color.rgb(230, 190, 160));
            }
        }
        HLCameraView.scene = face;

        ActivityController<GetFacePhotoActivity> controller = Robolectric.buildActivity(GetFacePhotoActivity.class).setup();
        GetFacePhotoActivity activity = controller.get();
        waitFor(activity::isFinishing);
        assertEquals(TagActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        String key = account.fields.get("face");
        assertTrue(key.startsWith("image/"));
        // The stored key is a path such as "image/x.jpg"; its last segment, "x.jpg", is fetched
        // under /media/ to prove the upload landed.
        HttpURLConnection served = (HttpURLConnection) new URL(server.baseUrl() + "/media/" + Uri.parse(key).getLastPathSegment()).openConnection();
        assertEquals(200, served.getResponseCode());
        controller.pause().stop().destroy();
    }

    @Test
    public void darkFrameIsNotUploadedAndCaptureGoesOn() {
        ActivityController<GetFacePhotoActivity> controller = Robolectric.buildActivity(GetFacePhotoActivity.class).setup();
        GetFacePhotoActivity activity = controller.get();
        // Virtual time lets scheduled capture work run, a real pause gives background threads
        // their turn, and more virtual time then runs whatever they posted back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertNull(account.fields.get("face"));
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    private static void post(String path, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(form.getBytes("UTF-8"));
            // Reading the response is what sends the request; an error status throws here and
            // becomes an AssertionError.
            http.getInputStream().close();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits (up to 10 s) for capture, detection, upload and the server's answer. */
    private static void waitFor(BooleanSupplier condition) {
        // Each round sleeps 20 ms of real time for network threads and runs 20 ms of main-looper
        // time; the assertion afterwards fails the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
