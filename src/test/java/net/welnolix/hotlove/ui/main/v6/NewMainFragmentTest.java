package net.welnolix.hotlove.ui.main.v6;

import static net.welnolix.hotlove.ui.main.v6.FeedFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.main.NewMainActivity;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;

/**
 * The feed in the main screen: another user's post shows, a like toggles and a comment made on the
 * post's page comes back to the feed's row.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMainFragmentTest extends FeedFixture {

    @Test
    public void postShowsInTheFeedLikeTogglesAndCommentComesBack() {
        Accounts.Account author = FeedFixture.signUp("+86-13900000041");
        Accounts.Account reader = FeedFixture.signUp("+86-13900000042");
        String id = FeedFixture.publishPhoto(author, "今天的晚霞", FeedFixture.upload(author, "sky.jpg", new byte[]{1, 2}));
        FeedFixture.logInAs(reader);
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainFragment feed = (NewMainFragment) controller.get().fragments.get(0);
        // The match card of her photos, then her post.
        waitFor(() -> feed.adapter.getData().size() == 2);
        NewMainEntity.DataBean post = (NewMainEntity.DataBean) feed.adapter.getData().get(1);
        assertEquals("今天的晚霞", post.getTitle());

        RecyclerView list = feed.rvDynamicList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_zan).performClick();
        waitFor(() -> post.getSupport() == 1);
        assertEquals(1, IndexInfoActivityTest.row(author, id).getLike());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_zan).performClick();
        waitFor(() -> post.getSupport() == 2);
        assertEquals(0, IndexInfoActivityTest.row(author, id).getLike());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), IndexInfoActivity.class)
                .putExtra("NewMainEntity.DataBean", post)
                .putExtra("postion", 1);
        ActivityController<IndexInfoActivity> page = Robolectric.buildActivity(IndexInfoActivity.class, open).setup();
        EditText input = page.get().findViewById(R.id.ed_comment_content);
        input.setText("好美");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> ((NewMainEntity.DataBean) feed.adapter.getData().get(1)).getComment() == 1);
        page.pause().stop().destroy();
        controller.pause().stop().destroy();
    }
}
