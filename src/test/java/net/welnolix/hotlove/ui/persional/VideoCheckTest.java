/*
 * Drives the profile-video screen against the test server from sign-up to audit. A user is signed
 * up and logged in, and the screen's audit state is awaited. A video is then chosen through the
 * photo picker and the gallery intent it starts, played once, and posted. The server's account
 * record must then hold audit status "2", and a newly built screen must show the post button
 * disabled with the waiting text. Logging out after each test means a session never carries into
 * the next test.
 */
package net.welnolix.hotlove.ui.persional;

import static net.welnolix.hotlove.ui.persional.HubTesting.logIn;
import static net.welnolix.hotlove.ui.persional.HubTesting.signUp;
import static net.welnolix.hotlove.testing.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.common.PlayVideoActivity;
import net.welnolix.hotlove.ui.persional.authentication.VideoAuthenticationActivity;
import net.welnolix.hotlovesdk.image.GetPhotoActivity;
import net.welnolix.hotlove.testing.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;
import server.ServerTest;

/**
 * The profile video: picked, played, uploaded and handed in; then it waits for the audit.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCheckTest extends ServerTest {

    /**
     * JUnit runs this after each test, even one that failed, so the login made by the test is
     * ended before the next one starts.
     */
    @After
    public void logOut() {
        AccountLogout.logout();
    }

    @Test
    public void aPickedVideoIsUploadedAndWaitsForTheAudit() throws Exception {
        // The returned account is the server's own record; its fields map is read at the end to
        // see what the post stored.
        Accounts.Account me = signUp(server, "+86-13200000001", "小雨");
        logIn(me);
        // setup() takes the screen through create, start and resume, so its first requests for the
        // audit state go out here.
        ActivityController<VideoAuthenticationActivity> check = Robolectric.buildActivity(VideoAuthenticationActivity.class).setup();
        VideoAuthenticationActivity screen = check.get();
        // The audit state is in (both loads of it) before a video is picked: a later answer would
        // reset the pick.
        Wait.requestsDone();
        // With no video picked, the post button stays hidden; it is the sign that no pick has
        // happened yet.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_post).getVisibility());

        screen.findViewById(R.id.rela_video).performClick();
        // The picker is built from the very intent the screen started, so it receives the extras
        // the screen sent it.
        GetPhotoActivity picker = Robolectric.buildActivity(GetPhotoActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The picker asks the gallery for videos only; the type check proves it was opened in
        // video mode.
        assertEquals("video/*", gallery.getType());
        // Not a real video: the first frame can't be read, so only the video is uploaded.
        File video = new File(screen.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // A kilobyte is written so the file exists and is not empty when its URI is handed
            // over.
            out.write(new byte[1024]);
        }
        // The result goes to the picker's pending gallery request; the next assertion shows the
        // choice was passed back to the screen.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_post).getVisibility());

        // Once a video is chosen, the same tile plays it instead of opening the picker again.
        screen.findViewById(R.id.rela_video).performClick();
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife lets the next click through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();

        // Posting uploads the file and hands it in; the screen finishes itself once the server has
        // answered.
        screen.findViewById(R.id.tv_post).performClick();
        until(screen::isFinishing);
        // The status is checked on the server record itself, not on the screen.
        assertEquals("2", me.fields.get("video_audit_status"));
        // The first screen is torn down fully so the second one starts with nothing in memory.
        check.pause().stop().destroy();

        // A fresh screen has to learn the state from the server, so the text it shows comes from
        // the stored status.
        check = Robolectric.buildActivity(VideoAuthenticationActivity.class).setup();
        TextView post = check.get().findViewById(R.id.tv_post);
        until(() -> "审核中".equals(post.getText().toString()));
        // While the audit is pending, the button cannot be pressed to hand in another video.
        assertFalse(post.isEnabled());
        check.pause().stop().destroy();
    }
}
