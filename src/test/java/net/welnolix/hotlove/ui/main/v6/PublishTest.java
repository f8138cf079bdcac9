package net.welnolix.hotlove.ui.main.v6;

import static net.welnolix.hotlove.ui.main.v6.FeedFixture.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cjt2325.cameralibrary.JCameraView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.dynamic.ReleasePhotoActivity;
import net.welnolix.hotlove.ui.main.entity.ReleseEntity;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;
import net.welnolix.hotlove.views.video.ShotVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;

/**
 * A photo taken with the camera and a video are published: uploaded to the server, which then
 * serves them, and the posts are in the other users' feed.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest extends FeedFixture {

    @Test
    public void photoFromTheCameraIsPublishedAndServed() throws Exception {
        Accounts.Account author = FeedFixture.signUp("+86-13900000051");
        Accounts.Account reader = FeedFixture.signUp("+86-13900000052");
        FeedFixture.logInAs(author);
        ActivityController<ShotVideoActivity> camera = Robolectric.buildActivity(ShotVideoActivity.class,
                new Intent().putExtra("pageyType", 1)).setup();
        Bitmap shot = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        ((JCameraView) camera.get().findViewById(R.id.jcameraview)).takePicture(shot);
        waitFor(camera.get()::isFinishing);
        Intent release = shadowOf(camera.get()).getNextStartedActivity();
        camera.pause().stop().destroy();

        ActivityController<ReleasePhotoActivity> controller = Robolectric.buildActivity(ReleasePhotoActivity.class, release).setup();
        ReleasePhotoActivity screen = controller.get();
        // The photo and the "add" cell.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_photo_list)).getAdapter().getItemCount());
        ((EditText) screen.findViewById(R.id.ed_content)).setText("  周末  ");
        screen.findViewById(R.id.tv_save).performClick();
        waitFor(screen::isFinishing);
        controller.pause().stop().destroy();

        NewMainEntity.DataBean post = (NewMainEntity.DataBean) new com.google.gson.Gson().fromJson(
                FeedFixture.call("/dynamic/list", reader, "page=1"), NewMainEntity.class).getData().get(1);
        assertEquals("周末", post.getTitle());
        assertEquals(author.id, post.getUserId());
        try (InputStream in = new URL(post.getImage().get(0).getImg_url()).openStream()) {
            ByteArrayOutputStream served = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                served.write(buffer, 0, n);
            }
            ReleseEntity shotPhoto = release.getParcelableExtra("ReleseEntity");
            String path = shotPhoto.mediaList.get(0).getPath();
            assertArrayEquals(Files.readAllBytes(Paths.get(path)), served.toByteArray());
        }
    }

    @Test
    public void videoIsPublishedWithItsCover() throws Exception {
        Accounts.Account author = FeedFixture.signUp("+86-13900000053");
        FeedFixture.logInAs(author);
        java.io.File video = java.io.File.createTempFile("run", ".mp4");
        Files.write(video.toPath(), new byte[]{9, 8, 7, 6});
        // The device's decoder: the video's first picture.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0,
                Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888));
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                net.welnolix.hotlove.ui.dynamic.ReleaseVideoActivity.class)
                .putExtra("ReleseEntity", new ReleseEntity(video.getPath()));
        ActivityController<net.welnolix.hotlove.ui.dynamic.ReleaseVideoActivity> controller =
                Robolectric.buildActivity(net.welnolix.hotlove.ui.dynamic.ReleaseVideoActivity.class, open).setup();
        ((EditText) controller.get().findViewById(R.id.ed_content)).setText("晨跑");
        controller.get().findViewById(R.id.tv_save).performClick();
        waitFor(controller.get()::isFinishing);
        controller.pause().stop().destroy();

        NewMainEntity.DataBean post = new com.google.gson.Gson().fromJson(
                FeedFixture.call("/dynamic/list", author, "page=1"), NewMainEntity.class).getData().get(0);
        assertEquals(6, post.getType());
        assertEquals("晨跑", post.getTitle());
        assertEquals(30, post.getImg_width());
        try (InputStream in = new URL(post.getVideoUrl()).openStream()) {
            assertArrayEquals(new byte[]{9, 8, 7, 6}, new byte[]{(byte) in.read(), (byte) in.read(), (byte) in.read(), (byte) in.read()});
        }
    }
}
