package net.welnolix.hotlove.ui.main.v6;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.pili.pldroid.player.widget.PLVideoView;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.common.PlayVideoActivity;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;

/**
 * A video post plays in the player screen (the Qiniu player's stand-in loads the uploaded video
 * from the server).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest extends FeedFixture {

    @Test
    public void videoPostPlays() {
        Accounts.Account author = FeedFixture.signUp("+86-13900000011");
        String id = FeedFixture.publishVideo(author, "跳舞", FeedFixture.upload(author, "clip.mp4", new byte[2048]),
                FeedFixture.upload(author, "clip.jpg", new byte[]{1}));
        NewMainEntity.DataBean post = IndexInfoActivityTest.row(author, id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra("videoUrl", post.getVideoUrl())
                .putExtra("videoFristFrame", post.getVideoFristFrame());
        ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        PLVideoView player = controller.get().findViewById(R.id.PLVideoView);
        FeedFixture.waitFor(player::isPlaying);
        assertTrue(post.getVideoUrl().startsWith(server.baseUrl()));
        controller.pause().stop().destroy();
    }
}
