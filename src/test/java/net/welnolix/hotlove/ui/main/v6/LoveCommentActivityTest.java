package net.welnolix.hotlove.ui.main.v6;

import static net.welnolix.hotlove.ui.main.v6.FeedFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.main.love.LoveCommentActivity;
import net.welnolix.hotlove.ui.main.v6.message.IndexInfoMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;

/**
 * The comment screen of a post: the comment is stored and the changed post is posted for the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveCommentActivityTest {
    private IndexInfoMessage heard;

    @BeforeClass
    public static void startServer() {
        FeedFixture.start();
    }

    @AfterClass
    public static void stopServer() {
        FeedFixture.server.stop();
    }

    @Subscribe
    public void onIndexInfoMessage(IndexInfoMessage message) {
        heard = message;
    }

    @Test
    public void commentIsStoredAndTheFeedIsTold() {
        Accounts.Account author = FeedFixture.signUp("+86-13900000061");
        String id = FeedFixture.publishPhoto(author, "花", FeedFixture.upload(author, "flower.jpg", new byte[]{3}));
        FeedFixture.logInAs(author);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LoveCommentActivity.class)
                .putExtra("NewMainEntity.DataBean", IndexInfoActivityTest.row(author, id))
                .putExtra("postion", 3);
        ActivityController<LoveCommentActivity> controller = Robolectric.buildActivity(LoveCommentActivity.class, open).setup();
        EventBus.getDefault().register(this);
        ((EditText) controller.get().findViewById(R.id.ed_content)).setText("好看");
        controller.get().findViewById(R.id.im_send).performClick();
        waitFor(() -> heard != null);
        EventBus.getDefault().unregister(this);
        assertEquals(3, heard.postion);
        assertEquals(1, heard.dataBean.getComment());
        assertEquals(1, ((RecyclerView) controller.get().findViewById(R.id.rv_list_pl)).getAdapter().getItemCount());
        assertEquals("好看", IndexInfoActivityTest.row(author, id).getComments().get(0).getText());
        controller.pause().stop().destroy();
    }
}
