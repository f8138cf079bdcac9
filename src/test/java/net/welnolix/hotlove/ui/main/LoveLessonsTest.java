/*
 * Exercises the article list in LoveStudyActivity (likes and comments), the comment screen
 * LoveCommentActivity, and the checklist in LovePerfectActivity against the server. The list
 * screens are reopened to show that state was kept on the server and not only in the old views.
 * Each list is forced through measure and layout so that its rows exist before they are looked up
 * by position.
 */
package net.welnolix.hotlove.ui.main;

import static net.welnolix.hotlove.ui.main.Matching.click;
import static net.welnolix.hotlove.ui.main.Matching.user;
import static net.welnolix.hotlove.ui.main.Matching.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.main.love.LoveCommentActivity;
import net.welnolix.hotlove.ui.main.love.LovePerfectActivity;
import net.welnolix.hotlove.ui.main.love.LoveStudyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;
import server.ServerTest;

/** The love lessons' articles, and the checklist of what a full match needs. */
@RunWith(RobolectricTestRunner.class)
public class LoveLessonsTest extends ServerTest {

    @Test
    public void anArticleLikedCountsTheLikeAndShowsItAgainLater() {
        Matching.useApp(user("13900000061", "阿明", "1"));
        ActivityController<LoveStudyActivity> first = Robolectric.buildActivity(LoveStudyActivity.class).setup();
        RecyclerView articles = first.get().findViewById(R.id.rv_dynamic_list);
        // At least three articles must load before the layout; the 5000-pixel height leaves room
        // for those rows to be laid out.
        waitFor(() -> articles.getAdapter().getItemCount() >= 3);
        articles.measure(0, 0);
        articles.layout(0, 0, 1080, 5000);
        // Liking the first article must change its count to "1" on the same screen.
        click(articles.getChildAt(0).findViewById(R.id.lin_dz));
        waitFor(() -> "1".equals(((TextView) articles.getChildAt(0).findViewById(R.id.tv_dz_sum)).getText().toString()));
        first.pause().stop().destroy();

        // A new screen reloads the list, so the liked label on the first row must come from the
        // server.
        ActivityController<LoveStudyActivity> again = Robolectric.buildActivity(LoveStudyActivity.class).setup();
        RecyclerView list = again.get().findViewById(R.id.rv_dynamic_list);
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        assertEquals("已赞", ((TextView) list.getChildAt(0).findViewById(R.id.tv_dz)).getText().toString());
        again.pause().stop().destroy();
    }

    @Test
    public void aCommentOnAnArticleIsStoredForItAndCountedOnItsRow() {
        Matching.useApp(user("13900000063", "阿明", "1"));
        ActivityController<LoveStudyActivity> lessons = Robolectric.buildActivity(LoveStudyActivity.class).setup();
        RecyclerView articles = lessons.get().findViewById(R.id.rv_dynamic_list);
        waitFor(() -> articles.getAdapter().getItemCount() >= 3);
        articles.measure(0, 0);
        articles.layout(0, 0, 1080, 5000);
        // The comment button on the second row starts LoveCommentActivity.
        click(articles.getChildAt(1).findViewById(R.id.lin_comment));
        // the article reaches the comment screen as a copy, as it does through a device's parcel
        Parcel parcel = Parcel.obtain();
        shadowOf(lessons.get()).getNextStartedActivity().writeToParcel(parcel, 0);
        // Resetting the position to 0 after writing is required, otherwise createFromParcel would
        // start reading past the written data.
        parcel.setDataPosition(0);
        Intent open = Intent.CREATOR.createFromParcel(parcel);
        ActivityController<LoveCommentActivity> page = Robolectric.buildActivity(LoveCommentActivity.class, open).setup();
        ((EditText) page.get().findViewById(R.id.ed_content)).setText("受教了");
        click(page.get().findViewById(R.id.im_send));
        // The original list's second row must show "1" even though the comment screen only
        // received a parcelled copy of the article.
        waitFor(() -> "1".equals(((TextView) articles.getChildAt(1).findViewById(R.id.tv_comment_sum)).getText().toString()));
        page.pause().stop().destroy();
        lessons.pause().stop().destroy();

        // the server keeps it for that article
        ActivityController<LoveStudyActivity> again = Robolectric.buildActivity(LoveStudyActivity.class).setup();
        RecyclerView list = again.get().findViewById(R.id.rv_dynamic_list);
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // The first article still has no comments and the second shows the author's name with the
        // text, so the comment is tied to the article it was written on.
        assertEquals("0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_comment_sum)).getText().toString());
        assertEquals("阿明：受教了", ((TextView) list.getChildAt(1).findViewById(R.id.tv_comments)).getText().toString());
        again.pause().stop().destroy();
    }

    @Test
    public void theChecklistMarksWhatIsDoneAndLeavesTheRestToDo() {
        Accounts.Account me = user("13900000062", "阿明", "1");
        // Setting these four fields to "1" fills in the profile data, so its checklist button must
        // turn disabled and show the done label.
        for (String field : new String[]{"stature", "weight", "income", "birth"}) {
            me.fields.put(field, "1");
        }
        Matching.useApp(me);
        ActivityController<LovePerfectActivity> list = Robolectric.buildActivity(LovePerfectActivity.class).setup();
        Button data = list.get().findViewById(R.id.btn_finsh_data);
        waitFor(() -> !data.isEnabled());
        assertEquals("已完成", data.getText().toString());
        // The photo item stays enabled as still to do, and the face count text must not be empty.
        assertTrue(list.get().findViewById(R.id.btn_user_photo).isEnabled());
        assertFalse(((TextView) list.get().findViewById(R.id.tv_finsh_face_sum)).getText().toString().isEmpty());
        list.pause().stop().destroy();
    }
}
