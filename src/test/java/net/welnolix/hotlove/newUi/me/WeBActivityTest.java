/*
 * Tests the article page against the test server: its comment count, a like and a comment made
 * from its bar, and a like tried while logged out. The article intent is built by article as a
 * list would build it, and the server's counts, read as raw text by count, confirm what reached
 * it. Each test logs out afterwards.
 */
package net.welnolix.hotlove.newUi.me;

import static net.welnolix.hotlove.newUi.me.MeHomeTest.publish;
import static net.welnolix.hotlove.newUi.me.MeHomeTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.newUi.home.bean.HomeFeed;
import net.welnolix.hotlove.newUi.web.WeBActivity;
import net.welnolix.hotlove.testing.Wait;
import net.welnolix.hotlove.ui.login.LoginActivity;
import net.welnolix.hotlove.ui.personal.FeedBookActivity;
import net.welnolix.hotlove.ui.personal.MeTesting;
import server.Accounts;
import server.ServerTest;

/**
 * An article's page: its counts from the server, and a like and a comment made on its bar.
 */
@RunWith(RobolectricTestRunner.class)
public class WeBActivityTest extends ServerTest {

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    /**
     * Builds the intent with the article URL from the base URL and id, position 0, and a HomeFeed
     * holding the id and title.
     */
    private static Intent article(String id) {
        HomeFeed feed = new HomeFeed();
        feed.setId(id);
        feed.setTitle("怎样开始一段对话");
        return new Intent(RuntimeEnvironment.getApplication(), WeBActivity.class)
                .putExtra(WeBActivity.URL_KEY, WeBActivity.Companion.getBASE_URL() + id)
                .putExtra(WeBActivity.POSITION_KEY, 0)
                .putExtra(WeBActivity.HOME_FEED_KEY, feed);
    }

    private static String count(Accounts.Account reader, String id) {
        // Returns the raw counts answer; callers look for substrings in it.
        return MeTesting.post(server, "/article/commentNum", "id=" + id, reader.token);
    }

    @Test
    public void theCommentCountShowsAndALikeAndACommentReachTheServer() {
        Accounts.Account she = MeTesting.signUp(server, "+86-13700000021");
        String id = publish(she, "怎样开始一段对话", server.baseUrl() + "/media/talk.jpg");
        MeTesting.post(server, "/dynamic/comment", "id=" + id + "&text=" + Uri.encode("有用"), she.token);
        MeTesting.post(server, "/dynamic/comment", "id=" + id + "&text=" + Uri.encode("收藏了"), she.token);
        Accounts.Account me = MeTesting.logIn(server, "+86-13700000022");

        ActivityController<WeBActivity> controller = Robolectric.buildActivity(WeBActivity.class, article(id)).setup();
        WeBActivity page = controller.get();
        TextView comments = page.findViewById(R.id.tv_commentNum);
        // Two comments were posted before opening, so the count waits for "2".
        Wait.until(() -> "2".equals(comments.getText().toString()));

        page.findViewById(R.id.img_like).performClick();
        // The like count changes on screen at once, before the server is asked; the next line
        // waits for the server to agree.
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_likeNum)).getText().toString());
        Wait.until(() -> count(me, id).contains("\"like\":1,\"likeCount\":1"));

        page.findViewById(R.id.layout_comment).performClick();
        // Tapping the comment area opens a dialog; the latest dialog is that one.
        Dialog popup = ShadowDialog.getLatestDialog();
        // Each comment is shown as "用户", the author's id, a full-width colon and the text.
        Wait.until(() -> shows(popup.findViewById(R.id.lin_comments), "用户" + she.id + "：收藏了"));
        ((EditText) popup.findViewById(R.id.ed_comment)).setText("说得对");
        popup.findViewById(R.id.tv_send).performClick();
        // Sending the third comment raises the count on the page to 3, and the server count
        // matches.
        Wait.until(() -> "3".equals(comments.getText().toString()));
        assertTrue(count(me, id).contains("\"commentCount\":3"));

        // The right-hand title text opens the feedback screen.
        page.findViewById(R.id.tv_right_text).performClick();
        assertEquals(FeedBookActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void aLikeWithoutLoggingInOpensTheLogin() {
        Accounts.Account she = MeTesting.signUp(server, "+86-13700000023");
        String id = publish(she, "独处", server.baseUrl() + "/media/alone.jpg");
        ActivityController<WeBActivity> controller = Robolectric.buildActivity(WeBActivity.class, article(id)).setup();
        WeBActivity page = controller.get();
        page.findViewById(R.id.img_like).performClick();
        // With nobody logged in the like opens the login screen instead, and the server count
        // stays at 0.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(count(she, id).contains("\"likeCount\":0"));
        controller.pause().stop().destroy();
    }
}
