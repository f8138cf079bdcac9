/*
 * Tests the profile page against the test server. Each test signs up its own account, and photos
 * are stored directly with that account's token, much as another device would store them. The page
 * is then opened, and its photo wall is polled until the adapter count matches the expected
 * number. The count includes a trailing add tile while there is room, and no add tile once the
 * wall is full. The other tests cover deleting a photo through the full-screen preview, saving an
 * image picked after a tap on the avatar, and the camera permission that the avatar tap asks for
 * before the gallery opens.
 */
package net.welnolix.hotlove.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.testing.Wait;
import net.welnolix.hotlove.views.MultiPicturePreviewActivity;
import server.Accounts;
import server.ServerTest;

/**
 * My profile page: the photo wall (a photo deleted in the preview leaves it) and a new avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPersonalActivityTest extends ServerTest {

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    /**
     * Returns the server's raw answer text; callers only search it for file names, so its format
     * does not matter here.
     */
    private static String photos(Accounts.Account account) {
        return MeTesting.post(server, "/me/listPhotos", "userId=" + account.id, account.token);
    }

    @Test
    public void aPhotoDeletedInThePreviewLeavesTheWall() {
        // Each test uses its own phone number, so each gets its own server account and photo list.
        Accounts.Account me = MeTesting.logIn(server, "+86-13700000031");
        String sea = server.baseUrl() + "/media/sea.jpg";
        // Both URLs go in one form field, comma-separated and URL-encoded as a whole; sea comes
        // first, so it lands at adapter position 0.
        MeTesting.post(server, "/me/savePhotos", "photo_urls=" + Uri.encode(sea + "," + server.baseUrl() + "/media/hill.jpg"), me.token);

        ActivityController<NewPersonalActivity> controller = Robolectric.buildActivity(NewPersonalActivity.class).setup();
        NewPersonalActivity page = controller.get();
        RecyclerView wall = page.findViewById(R.id.rv_photo);
        // Two photos and the "+" tile.
        Wait.until(() -> wall.getAdapter().getItemCount() == 3);

        // A RecyclerView binds no rows until it has been measured and laid out; without these two
        // calls, findViewHolderForAdapterPosition has no holder to return.
        wall.measure(0, 0);
        wall.layout(0, 0, 1080, 1000);
        // Position 0 is the sea photo, so the preview opens on it.
        wall.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(MultiPicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview is built from the intent the page started, so it shows the same photo list
        // and index.
        ActivityController<MultiPicturePreviewActivity> pager = Robolectric.buildActivity(MultiPicturePreviewActivity.class, preview).setup();
        // Delete asks for confirmation in a popup, and btn_one in that popup confirms it.
        pager.get().findViewById(R.id.im_del).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_one).performClick();
        // Three items become two: the hill photo and the add tile.
        Wait.until(() -> wall.getAdapter().getItemCount() == 2);
        // photos() sends a fresh request on each call, so the list is read twice, and both reads
        // must agree that only sea is gone.
        assertTrue(!photos(me).contains("sea.jpg") && photos(me).contains("hill.jpg"));
        // The preview is torn down before the page that started it.
        pager.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    @Test
    public void twelvePhotosLeaveNoPlaceToAddOne() {
        Accounts.Account me = MeTesting.logIn(server, "+86-13700000032");
        StringBuilder urls = new StringBuilder();
        // Twelve URLs, p0.jpg to p11.jpg, each followed by a comma, so the string ends with a
        // trailing comma.
        for (int i = 0; i < 12; i++) {
            urls.append(server.baseUrl()).append("/media/p").append(i).append(".jpg,");
        }
        MeTesting.post(server, "/me/savePhotos", "photo_urls=" + Uri.encode(urls.toString()), me.token);
        ActivityController<NewPersonalActivity> controller = Robolectric.buildActivity(NewPersonalActivity.class).setup();
        RecyclerView wall = controller.get().findViewById(R.id.rv_photo);
        // Twelve and not thirteen: with twelve photos the wall shows no add tile, whereas two
        // photos gave three items.
        Wait.until(() -> wall.getAdapter().getItemCount() == 12);
        controller.pause().stop().destroy();
    }

    @Test
    public void anImagePickedFromTheAvatarIsSavedAsTheBackground() throws Exception {
        Accounts.Account me = MeTesting.logIn(server, "+86-13700000033");
        // The camera permission is granted before the page exists, so the avatar tap goes straight
        // to the gallery without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<NewPersonalActivity> controller = Robolectric.buildActivity(NewPersonalActivity.class).setup();
        NewPersonalActivity page = controller.get();
        page.findViewById(R.id.im_head).performClick();
        Intent gallery = shadowOf(page).getNextStartedActivityForResult().intent;
        // The picker is a generic content request, not a camera capture.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

        File file = File.createTempFile("avatar", ".jpg");
        // Three bytes are enough to give the picked file some content to upload.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The server record and the locally stored value must both hold the same new URL; the null
        // check comes first because equals would throw on a field that is not set yet.
        Wait.until(() -> me.fields.get("background_url") != null
                && me.fields.get("background_url").equals(UserPrefs.getString("UserData_background_url")));
        controller.pause().stop().destroy();
    }

    @Test
    public void theGalleryOpensOnceTheCameraIsGranted() {
        // No permission is granted here, unlike the avatar test above, so the tap has to ask for
        // it.
        MeTesting.logIn(server, "+86-13700000034");
        ActivityController<NewPersonalActivity> controller = Robolectric.buildActivity(NewPersonalActivity.class).setup();
        NewPersonalActivity page = controller.get();
        page.findViewById(R.id.im_head).performClick();
        // The first permission the tap requests is the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);

        // The grant is recorded before the result is delivered, so a check of the permission
        // inside the callback also sees it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The result is delivered by hand with the request code the page used, just as the system
        // would send it after the user accepts.
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Only now is the gallery started, so the gallery launch depends on the permission result.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(page).getNextStartedActivityForResult().intent.getAction());
        // Requests the page started are allowed to finish before it is destroyed.
        Wait.requestsDone();
        controller.pause().stop().destroy();
    }
}
