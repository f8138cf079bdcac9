/*
 * Drives the photo preview in delete mode against the test server. Each test signs up a user,
 * makes it the app's user, and opens the preview with parallel lists of photo addresses and server
 * ids. A photo with an id is expected to be removed on the server, dropped from the preview and
 * announced by an up_user_del_img broadcast with type 1. A photo with an empty id is only dropped
 * from the preview and announced with type 2.
 */
package net.welnolix.hotlove.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.welnolix.hotlove.R;

import net.welnolix.hotlove.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;
import server.ProfileTestData;
import server.ServerTest;
import server.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class MultiPicturePreviewActivityTest extends ServerTest {
    /**
     * Static so phone numbers keep counting across the instances JUnit makes for each test.
     */
    private static int users;


    private static ActivityController<MultiPicturePreviewActivity> preview(List<String> ids, List<String> urls) {
        // urls and ids are matched by index; position 0 opens the first photo.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiPicturePreviewActivity.class)
                .putStringArrayListExtra("listPath", new ArrayList<>(urls))
                .putStringArrayListExtra("ids", new ArrayList<>(ids))
                .putExtra("position", 0)
                .putExtra("type", MultiPicturePreviewActivity.TYPE_DELETE);
        return Robolectric.buildActivity(MultiPicturePreviewActivity.class, intent).setup();
    }

    /** Taps the delete button and confirms in the dialog. */
    private static void deleteShown(MultiPicturePreviewActivity activity) {
        activity.findViewById(R.id.im_del).performClick();
        // The confirmation is a popup window, so its button is found through the latest popup the
        // application shadow recorded.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_one).performClick();
    }

    private static Intent lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Throws if nothing has been broadcast yet.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void aPhotoDeletedFromThePreviewLeavesThePhotoWall() {
        String a = server.baseUrl() + "/media/a.jpg";
        String b = server.baseUrl() + "/media/b.jpg";
        Accounts.Account ann = TestAccounts.signedUp("+86-1392000" + String.format("%04d", users++), "Ann");
        ProfileTestData.addPhoto(ann, a);
        ProfileTestData.addPhoto(ann, b);
        TestAccounts.useApp(ann);
        // Ids are read back from the server in the order the photos were added, so ids.get(0)
        // belongs to a.
        List<String> ids = ProfileTestData.photoIds(ann);

        ActivityController<MultiPicturePreviewActivity> controller = preview(ids, Arrays.asList(a, b));
        MultiPicturePreviewActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rela_del).getVisibility());
        deleteShown(activity);
        // The server delete answers asynchronously, so the test waits for the local list to
        // shrink.
        Wait.until(() -> activity.paths.size() == 1);

        assertEquals(Arrays.asList(ids.get(1)), ProfileTestData.photoIds(ann));
        assertEquals(b, activity.paths.get(0));
        assertEquals("up_user_del_img", lastBroadcast().getAction());
        assertEquals(a, lastBroadcast().getStringExtra("image_url"));
        assertEquals(1, lastBroadcast().getIntExtra("type", 0));

        // the last photo: deleted, and the preview closes
        deleteShown(activity);
        // With one photo left, the second delete is expected to close the preview.
        Wait.until(activity::isFinishing);
        assertTrue(ProfileTestData.photoIds(ann).isEmpty());
        controller.pause().stop().destroy();
    }

    @Test
    public void aPhotoNotUploadedIsRemovedHereOnly() {
        Accounts.Account bob = TestAccounts.signedUp("+86-1392000" + String.format("%04d", users++), "Bob");
        TestAccounts.useApp(bob);
        // Empty ids mark photos the test expects to be removed on this screen only.
        ActivityController<MultiPicturePreviewActivity> controller = preview(Arrays.asList("", ""),
                Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
        MultiPicturePreviewActivity activity = controller.get();
        deleteShown(activity);
        // A plain idle is enough here, since the test waits on no network answer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("/sdcard/b.jpg"), activity.paths);
        assertEquals(2, lastBroadcast().getIntExtra("type", 0));
        controller.pause().stop().destroy();
    }
}
