package net.welnolix.hotlove.ui.main.v6;

import static net.welnolix.hotlove.ui.main.v6.FeedFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.Arrays;

import androidx.recyclerview.widget.RecyclerView;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.common.PlayVideoActivity;
import net.welnolix.hotlove.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;

/**
 * The video search finds the video posts whose title holds the key, keeps the key in the history
 * and plays a result.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexSearchActivityTest extends FeedFixture {

    @Test
    public void searchFindsVideoPostsAndPlaysOne() {
        Accounts.Account author = FeedFixture.signUp("+86-13900000031");
        String video = FeedFixture.upload(author, "hill.mp4", new byte[512]);
        FeedFixture.publishVideo(author, "周末去爬山", video, FeedFixture.upload(author, "hill.jpg", new byte[]{1}));
        FeedFixture.publishPhoto(author, "爬山的照片", FeedFixture.upload(author, "hill2.jpg", new byte[]{2}));
        ActivityController<IndexSearchActivity> controller = Robolectric.buildActivity(IndexSearchActivity.class).setup();
        IndexSearchActivity search = controller.get();
        RecyclerView results = search.findViewById(R.id.rv_dynamic_list);

        EditText key = search.findViewById(R.id.ed_arg);
        key.setText("爬山");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.feedAdapter.getData().size() == 1);
        assertEquals("爬山,", UserPrefs.get("UserData_index_search_tag"));

        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getStringExtra("videoUrl"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aKeySearchedAgainMovesToTheFrontAndLeavesLongerKeysWhole() {
        UserPrefs.put("UserData_index_search_tag", "周末爬山,");
        ActivityController<IndexSearchActivity> controller = Robolectric.buildActivity(IndexSearchActivity.class).setup();
        IndexSearchActivity search = controller.get();
        EditText key = search.findViewById(R.id.ed_arg);
        key.setText("爬山");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("爬山,周末爬山,", UserPrefs.get("UserData_index_search_tag"));
        assertEquals(Arrays.asList("爬山", "周末爬山"), search.historyAdapter.getData());
        Wait.requestsDone();
        controller.pause().stop().destroy();
    }
}
