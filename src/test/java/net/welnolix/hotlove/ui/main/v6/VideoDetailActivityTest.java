package net.welnolix.hotlove.ui.main.v6;

import static net.welnolix.hotlove.ui.main.v6.FeedFixture.waitFor;

import android.content.Intent;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.home.bean.HomeFeed;
import net.welnolix.hotlove.views.video.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;

/**
 * The video's detail page collects the video post on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest extends FeedFixture {

    @Test
    public void collectReachesTheServer() {
        Accounts.Account author = FeedFixture.signUp("+86-13900000071");
        String id = FeedFixture.publishVideo(author, "跑步", FeedFixture.upload(author, "run.mp4", new byte[64]),
                FeedFixture.upload(author, "run.jpg", new byte[]{1}));
        FeedFixture.logInAs(author);
        HomeFeed feed = new HomeFeed();
        feed.setId(id);
        feed.setTitle("跑步");
        feed.setCollect(2);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("homeFeed", feed);
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class, open).setup();
        controller.get().findViewById(R.id.lin_collect).performClick();
        waitFor(() -> IndexInfoActivityTest.row(author, id).getCollect() == 1);
        controller.pause().stop().destroy();
    }
}
