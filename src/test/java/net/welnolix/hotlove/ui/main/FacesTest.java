/*
 * Checks uploading the user's own photo, and choosing liked faces on FundLikePersonActivity. Each
 * test logs the app in as a new server account through Matching.user and Matching.useApp, clicks
 * with Matching.click and waits with Matching.waitFor. Outcomes are read from the account's fields
 * or searched for in the text that Matching.call returns for /match/perfectInfo. Picture choices
 * are made by answering a started-for-result intent with file URIs of temp files.
 */
package net.welnolix.hotlove.ui.main;

import static net.welnolix.hotlove.ui.main.Matching.call;
import static net.welnolix.hotlove.ui.main.Matching.click;
import static net.welnolix.hotlove.ui.main.Matching.user;
import static net.welnolix.hotlove.ui.main.Matching.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.service.DownloadService;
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

/** The user's own face and the faces the user likes. */
@RunWith(RobolectricTestRunner.class)
public class FacesTest extends ServerTest {

    @Test
    public void aPhotoPickedFromTheAlbumIsUploadedAndBecomesTheUsersPhoto() throws IOException {
        Accounts.Account me = user("13900000021", "阿明", "1");
        Matching.useApp(me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<UploadImageHeadActivity> screen = Robolectric.buildActivity(UploadImageHeadActivity.class).setup();

        click(screen.get().findViewById(R.id.im_upload));
        // Clicking im_upload opens a popup window, and its tv_gallery entry leads to the album
        // request answered below.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_gallery));
        File photo = File.createTempFile("face", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Intent album = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // Returning the file's URI triggers the upload that the following waits observe.
        shadowOf(screen.get()).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The server field and the local pref are set at different moments, so each gets its own
        // wait before they are compared.
        waitFor(() -> me.fields.get("user_photo") != null);
        waitFor(() -> !UserPrefs.getString("UserData_user_photo_new").isEmpty());
        assertEquals(me.fields.get("user_photo"), UserPrefs.getString("UserData_user_photo_new"));
        // The stored photo must be a URL under the server's /media/ path.
        assertTrue(me.fields.get("user_photo").startsWith(server.baseUrl() + "/media/"));
        screen.pause().stop().destroy();
    }

    @Test
    public void aFaceChosenAmongTheOtherUsersIsSavedAsLiked() {
        Accounts.Account her = user("13900000022", "小红", "2");
        // Giving her account a photo URL supplies a face for the list.
        her.fields.put("user_photo", server.baseUrl() + "/media/hong.jpg");
        Accounts.Account me = user("13900000023", "阿明", "1");
        Matching.useApp(me);
        ActivityController<FundLikePersonActivity> screen = Robolectric.buildActivity(FundLikePersonActivity.class).setup();
        RecyclerView faces = screen.get().findViewById(R.id.recv_list);
        // The count is 2 here with one other account seeded, and 1 in the test that seeds none.
        waitFor(() -> faces.getAdapter().getItemCount() == 2);
        // Loading the faces must have started DownloadService.
        assertEquals(DownloadService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // A RecyclerView has no child views until it is measured and laid out, so without this
        // getChildAt(0) would return null.
        faces.measure(0, 0);
        faces.layout(0, 0, 1080, 1920);
        click(faces.getChildAt(0));
        click(screen.get().findViewById(R.id.btn_next));
        waitFor(() -> screen.get().isFinishing());
        // match_status 1 in the reply shows the choice was saved on the server; the no-choice test
        // expects 0.
        assertTrue(call(server, me, "/match/perfectInfo", Map.of()).contains("\"match_status\":1"));
        screen.pause().stop().destroy();
    }

    @Test
    public void severalPhotosUploadedAtOnceAreSavedAsSeveralLikedFaces() throws IOException {
        Accounts.Account me = user("13900000026", "阿明", "1");
        Matching.useApp(me);
        ActivityController<FundLikePersonActivity> screen = Robolectric.buildActivity(FundLikePersonActivity.class).setup();
        click(screen.get().findViewById(R.id.im_add_photo));
        GetPhotoActivity picker = Robolectric.buildActivity(GetPhotoActivity.class,
                shadowOf(screen.get()).getNextStartedActivity()).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        File first = File.createTempFile("face", ".jpg");
        File second = File.createTempFile("face", ".jpg");
        Files.write(first.toPath(), new byte[]{1, 2, 3});
        Files.write(second.toPath(), new byte[]{4, 5, 6});
        // newRawUri makes the first item and addItem the second, so the result carries two picked
        // files.
        ClipData picked = ClipData.newRawUri("faces", Uri.fromFile(first));
        picked.addItem(new ClipData.Item(Uri.fromFile(second)));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, result);

        // No next click is made: after the two uploads the screen must finish by itself.
        waitFor(() -> screen.get().isFinishing());
        String info = call(server, me, "/match/perfectInfo", Map.of());
        // The reply is passed as the assertion message so that a failure prints it. The expected
        // count of 2 sits inside the HTML font tag.
        assertTrue(info, info.contains("已选择 <font color='#ed2b62'>2</font> 张"));
        screen.pause().stop().destroy();
    }

    @Test
    public void withNoFaceChosenNothingIsSent() {
        Accounts.Account me = user("13900000024", "阿明", "1");
        Matching.useApp(me);
        ActivityController<FundLikePersonActivity> screen = Robolectric.buildActivity(FundLikePersonActivity.class).setup();
        // With no other accounts seeded, the list holds one item, and the next click must be
        // refused with a toast.
        waitFor(() -> ((RecyclerView) screen.get().findViewById(R.id.recv_list)).getAdapter().getItemCount() == 1);
        click(screen.get().findViewById(R.id.btn_next));
        assertEquals("最少选择一张", ShadowToast.getTextOfLatestToast());
        assertTrue(call(server, me, "/match/perfectInfo", Map.of()).contains("\"match_status\":0"));
        screen.pause().stop().destroy();
    }

    @Test
    public void onTheSignUpPathTheFacesCannotBeLeftUnchosen() {
        Matching.useApp(user("13900000025", "阿明", "1"));
        // The flag set to 1 puts the screen on the sign-up path, where the close button is hidden
        // and a back press does not finish the screen. Once the back press has been handled, the
        // flag reads 0.
        UserPrefs.putInt("UserData_is_register_0917", 1);
        ActivityController<FundLikePersonActivity> screen = Robolectric.buildActivity(FundLikePersonActivity.class).setup();
        assertEquals(View.GONE, screen.get().findViewById(R.id.im_finsh).getVisibility());
        screen.get().onBackPressed();
        assertFalse(screen.get().isFinishing());
        assertEquals(0, UserPrefs.getInt("UserData_is_register_0917"));
        screen.pause().stop().destroy();
    }
}
