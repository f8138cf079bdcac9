/*
 * Tests the two collection screens against the test server: collected articles in CollectActivity
 * and collected posts in CollectLoveActivity. Each test publishes posts under one account,
 * collects them under a second through collect, then opens the screen and waits until the rows
 * appear. Opening a row, undoing a collection and the empty states are checked, and the server's
 * list, read by collected as raw text, is searched by substring to confirm what was taken back.
 * The shared helpers publish and shows come from MeHomeTest.
 */
package net.welnolix.hotlove.newUi.me;

import static net.welnolix.hotlove.newUi.me.MeHomeTest.publish;
import static net.welnolix.hotlove.newUi.me.MeHomeTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.newUi.web.WeBActivity;
import net.welnolix.hotlove.testing.Wait;
import net.welnolix.hotlove.ui.main.love.CollectLoveActivity;
import net.welnolix.hotlove.ui.personal.MeTesting;
import server.Accounts;
import server.ServerTest;

/**
 * My collections: the articles (opened in the web page) and the collected posts, each taken back
 * on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectTest extends ServerTest {

    @After
    public void logOut() {
        // Logs out after each test so the next one's logIn starts from no session.
        AccountLogout.logout();
    }

    private static String collect(Accounts.Account account, String id) {
        // flag=1 marks the post as collected for the given account.
        return MeTesting.post(server, "/dynamic/collect", "id=" + id + "&flag=1", account.token);
    }

    private static String collected(Accounts.Account account) {
        // Returns the raw answer for the first page; callers only look for titles in it.
        return MeTesting.post(server, "/article/collectList", "page=1", account.token);
    }

    @Test
    public void myCollectedArticlesListOpenAndAreTakenBack() {
        Accounts.Account she = MeTesting.signUp(server, "+86-13700000011");
        String first = publish(she, "恋爱心理学", server.baseUrl() + "/media/a.jpg");
        String second = publish(she, "约会指南", server.baseUrl() + "/media/b.jpg");
        Accounts.Account me = MeTesting.logIn(server, "+86-13700000012");
        collect(me, first);
        collect(me, second);

        ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class).setup();
        CollectActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.rv_dynamic_list);
        Wait.until(() -> shows(list, "恋爱心理学") && shows(list, "约会指南"));

        // The first row is the article collected second, as the URL asserted below shows.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(WeBActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(WeBActivity.Companion.getBASE_URL() + second, open.getStringExtra(WeBActivity.URL_KEY));

        // The collect icon on that same row takes the collection back on the server.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_collect).performClick();
        Wait.until(() -> !collected(me).contains("约会指南"));
        // Only the article whose icon was tapped leaves the list; the other stays collected.
        assertTrue(collected(me).contains("恋爱心理学"));
        controller.pause().stop().destroy();
    }

    @Test
    public void noCollectionsShowTheEmptyPage() {
        MeTesting.logIn(server, "+86-13700000013");
        ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class).setup();
        // An account with no collections gets the empty page rather than a list.
        Wait.until(() -> controller.get().findViewById(R.id.page_empty).getVisibility() == View.VISIBLE);
        controller.pause().stop().destroy();
    }

    @Test
    public void aCollectedPostIsTakenBackOnceConfirmedAndTheListEmpties() {
        Accounts.Account she = MeTesting.signUp(server, "+86-13700000014");
        String id = publish(she, "早安", server.baseUrl() + "/media/c.jpg");
        Accounts.Account me = MeTesting.logIn(server, "+86-13700000015");
        collect(me, id);

        ActivityController<CollectLoveActivity> controller = Robolectric.buildActivity(CollectLoveActivity.class).setup();
        CollectLoveActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.rv_dynamic_list);
        Wait.until(() -> shows(list, "早安"));
        // Once rows are shown the loading-and-retry view is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.id_loading_and_retry).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel_collect).performClick();
        // Cancelling asks for confirmation in a popup window; btn_one is the button that goes
        // ahead.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_one).performClick();
        // The row leaves the adapter after the server takes the collection back, checked on the
        // next line.
        Wait.until(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(collected(me).contains("早安"));
        controller.pause().stop().destroy();

        ActivityController<CollectLoveActivity> again = Robolectric.buildActivity(CollectLoveActivity.class).setup();
        // Reopened with nothing collected, this screen shows its loading-and-retry view again.
        Wait.until(() -> again.get().findViewById(R.id.id_loading_and_retry).getVisibility() == View.VISIBLE);
        again.pause().stop().destroy();
    }
}
