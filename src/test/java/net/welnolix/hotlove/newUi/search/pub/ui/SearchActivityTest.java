/*
 * Tests the search screen against the test server. One account publishes a post titled "周末去爬山";
 * typing in the box fills the suggestion fragment, the enter key opens SearchArticleActivity with
 * the query, and each search is stored in the history fragment, newest first, until cleared
 * through a confirm dialog. Fragments are looked up as children of the fragment in
 * fragmentContainer, and lists are read by laying them out and collecting the tv_name texts. The
 * history database singleton is cleared before and after the test.
 */
package net.welnolix.hotlove.newUi.search.pub.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.DynamicApi;
import net.welnolix.hotlove.newUi.search.SearchAdatpter;
import net.welnolix.hotlove.newUi.search.SearchArticleActivity;
import net.welnolix.hotlove.newUi.search.pub.model.db.SearchDatabases;
import net.welnolix.hotlove.testing.Wait;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import server.ServerTest;
import server.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ServerTest {

    @Before
    @After
    public void noDatabaseOpen() throws Exception {
        SearchDatabases.forget();
    }

    /** The texts of a list's rows (tv_name), laid out first. */
    private static List<String> names(View fragmentView, int listId) {
        // Laid out at 1080 by 1920 so the rows exist as children; rows without a tv_name view are
        // skipped.
        RecyclerView list = fragmentView.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static Fragment child(SearchActivity activity, Class<?> type) {
        // The wanted fragments are children of this container fragment; a missing type fails the
        // test with an AssertionError.
        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        for (Fragment fragment : result.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type);
    }

    private static void enter(EditText box) {
        // Only a key-up for enter is sent, which is the event the box acts on.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchesSuggestOpenArticlesAndAreKeptInOrderUntilCleared() {
        TestAccounts.useApp(TestAccounts.signedUp("+86-13900000121", "小林"));
        // The title contains "爬山", so searching for that term finds this post; the callback
        // ignores the answer.
        DynamicApi.publishDynamic(null, "周末去爬山", "", "", "[{\"img_url\":\"/media/hill.jpg\",\"img_width\":300,\"img_high\":400}]",
                "300", "400", 2, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
        // Waits for the publish to reach the server before the screen opens.
        Wait.requestsDone();
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        // The container fragment is added asynchronously.
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) != null);
        EditText box = activity.findViewById(R.id.et_search);

        box.setText("爬山");
        View sug = child(activity, SearchSugFragment.class).getView();
        // The suggestions show the one post title that matches what was typed.
        Wait.until(() -> names(sug, R.id.rv_searchSug).equals(List.of("周末去爬山")));

        enter(box);
        Intent articles = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchArticleActivity.class.getName(), articles.getComponent().getClassName());
        // The query goes to the article screen under "searchContent".
        assertEquals("爬山", articles.getStringExtra("searchContent"));
        ActivityController<SearchArticleActivity> found = Robolectric.buildActivity(SearchArticleActivity.class, articles).setup();
        SearchAdatpter adapter = found.get().searchAdatpter;
        // The article screen finds exactly one matching post.
        Wait.until(() -> adapter.getData().size() == 1);
        assertEquals("周末去爬山", adapter.getData().get(0).getTitle());
        found.pause().stop().destroy();

        box.setText("周末");
        enter(box);
        View history = child(activity, SearchHistoryFragment.class).getView();
        // History lists the newest search first: "周末" was searched after "爬山".
        Wait.until(() -> names(history, R.id.rv_searchHistory).equals(List.of("周末", "爬山")));

        history.findViewById(R.id.img_deleteAll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> names(history, R.id.rv_searchHistory).isEmpty());
        // Lets any outstanding requests finish before the screen is torn down.
        Wait.requestsDone();
        controller.pause().stop().destroy();
    }
}
