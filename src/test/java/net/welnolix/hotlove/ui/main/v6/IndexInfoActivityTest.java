package net.welnolix.hotlove.ui.main.v6;

import static net.welnolix.hotlove.ui.main.v6.FeedFixture.call;
import static net.welnolix.hotlove.ui.main.v6.FeedFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;

/**
 * A post's page: comment, like and the users who joined, through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexInfoActivityTest extends FeedFixture {

    @Test
    public void commentAndLikeShowOnThePageAndOnTheServer() {
        Accounts.Account author = FeedFixture.signUp("+86-13900000001");
        Accounts.Account reader = FeedFixture.signUp("+86-13900000002");
        String id = FeedFixture.publishPhoto(author, "今天的晚霞", FeedFixture.upload(author, "sky.jpg", new byte[]{1, 2, 3}));
        FeedFixture.logInAs(reader);
        ActivityController<IndexInfoActivity> controller = open(row(reader, id));
        IndexInfoActivity page = controller.get();
        RecyclerView joined = page.findViewById(R.id.rv_join_user_list);
        waitFor(() -> page.findViewById(R.id.tv_join_user_null).getVisibility() == View.VISIBLE);

        ((EditText) page.findViewById(R.id.ed_comment_content)).setText("真好看");
        ((EditText) page.findViewById(R.id.ed_comment_content)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> joined.getAdapter().getItemCount() == 1);
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_pl_list)).getAdapter().getItemCount());
        assertEquals(1, row(author, id).getComment());
        assertEquals("真好看", row(author, id).getComments().get(0).getText());

        page.findViewById(R.id.im_zan).performClick();
        waitFor(() -> row(author, id).getLike() == 1);
        assertEquals(1, row(reader, id).getSupport());
        controller.pause().stop().destroy();
    }

    @Test
    public void blankCommentIsNotSent() {
        Accounts.Account author = FeedFixture.signUp("+86-13900000003");
        String id = FeedFixture.publishPhoto(author, "海边", FeedFixture.upload(author, "sea.jpg", new byte[]{4, 5}));
        FeedFixture.logInAs(author);
        ActivityController<IndexInfoActivity> controller = open(row(author, id));
        EditText input = controller.get().findViewById(R.id.ed_comment_content);
        input.setText(" \n ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        FeedFixture.idle();
        assertEquals("请输入评论的内容", ShadowToast.getTextOfLatestToast());
        assertTrue(row(author, id).getComments().isEmpty());
        controller.pause().stop().destroy();
    }

    private static ActivityController<IndexInfoActivity> open(NewMainEntity.DataBean post) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexInfoActivity.class)
                .putExtra("NewMainEntity.DataBean", post)
                .putExtra("postion", 0);
        return Robolectric.buildActivity(IndexInfoActivity.class, intent).setup();
    }

    /** The post as the feed gives it to this user. */
    static NewMainEntity.DataBean row(Accounts.Account viewer, String id) {
        NewMainEntity page = new Gson().fromJson(call("/dynamic/list", viewer, "page=1"), NewMainEntity.class);
        for (NewMainEntity.DataBean row : page.getData()) {
            if (id.equals(row.get_id())) {
                return row;
            }
        }
        throw new AssertionError("post " + id + " not in the feed");
    }
}
