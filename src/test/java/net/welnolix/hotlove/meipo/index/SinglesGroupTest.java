/*
 * Robolectric tests of a matchmaker's singles group, run against the test server that ServerTest
 * provides. Each test first builds server data through TestAccounts and MeipoTestData: accounts,
 * the matchmaker, listed singles, hearts and teams. It then switches the app to the matchmaker
 * with MeipoApp.use, builds a screen and polls it with Wait.until until the server's answers show.
 * The helpers make accounts with distinct phone numbers, tap and then run the main looper, and
 * pick child fragments by their "type" argument. An @After logout ends every test.
 */
package net.welnolix.hotlove.meipo.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.meipo.MeipoApp;
import net.welnolix.hotlove.meipo.index.bean.ContactListResponse;
import net.welnolix.hotlove.meipo.index.model.IndexButtomResponse;
import net.welnolix.hotlove.testing.Wait;
import net.welnolix.hotlove.testing.MainScreen;
import net.welnolix.hotlove.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import server.Accounts;
import server.HotLoveServer;
import server.MeipoTestData;
import server.ServerTest;
import server.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class SinglesGroupTest extends ServerTest {
    /**
     * Static, so it keeps counting across the tests of a run and each account gets its own number:
     * the first is +86-13960000000, the second +86-13960000001.
     */
    private static int users;

    @After
    public void logOut() {
        // Signs out after each test so no signed-in account is left over for the next one.
        AccountLogout.logout();
    }

    private static Accounts.Account user(String nick, String sex) {
        Accounts.Account account = TestAccounts.signedUp("+86-1396000" + String.format("%04d", users++), nick);
        // The sex decides which page a single shows on: "2" is the women's page (type 2) and "1"
        // the men's (type 1).
        account.fields.put("sex", sex);
        return account;
    }

    /** A tap; the next is taken once the main looper has run (ButterKnife's debounce). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the singles of a sex (type 2 women, 1 men) once it shows rows. */
    private static IndexButtomFragment page(MeipoIndexFragment group, int type) {
        for (Fragment fragment : group.getChildFragmentManager().getFragments()) {
            // A page counts only once its adapter exists and holds at least one row; until then
            // the method returns null, which is why callers wrap it in Wait.until.
            if (fragment instanceof IndexButtomFragment && fragment.getArguments().getInt("type") == type
                    && ((IndexButtomFragment) fragment).adapter != null && !((IndexButtomFragment) fragment).adapter.getData().isEmpty()) {
                return (IndexButtomFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void aSingleWhoJoinsShowsInTheGroupWithTheCountsBySex() {
        Accounts.Account mia = user("Mia", "2");
        Accounts.Account ann = user("Ann", "2");
        Accounts.Account bob = user("Bob", "1");
        Accounts.Account cid = user("Cid", "1");
        MeipoTestData.matcher(mia, "Mia媒婆");
        TestAccounts.listSingle(mia, ann);
        TestAccounts.listSingle(mia, bob);
        TestAccounts.listSingle(mia, cid);
        // Mia lists one woman and two men, which the tab titles below count as 女生 1 and 男生 2.
        // Bob's heart for Ann through Mia, teamed up, is expected to give Ann a fan count and a
        // match count of 1.
        MeipoTestData.team(server, mia, MeipoTestData.heart(server, bob, ann, mia, 6, "你好"));

        // Must come before the main screen is built, so the screen opens on the group for Mia in
        // role 1.
        MeipoApp.use(mia, 1);
        // a matchmaker's main screen opens on the singles group
        ActivityController<MainActivity> host = MainScreen.open();
        MeipoIndexFragment group = (MeipoIndexFragment) host.get().fragments.get(0);
        Wait.until(() -> "女生 1".equals(group.tabTitles.get(0)) && "男生 2".equals(group.tabTitles.get(1)));
        Wait.until(() -> page(group, 2) != null);
        // Ann is the only woman listed, so she is the first row of the women's page.
        IndexButtomResponse.IndexButtomUser row = page(group, 2).adapter.getData().get(0);
        assertEquals("Ann", row.getUser_nick());
        assertEquals("1", row.getFans_count());
        assertEquals("1", row.getMatch_count());
        // Waits for outstanding requests before the screen is torn down.
        Wait.requestsDone();
        host.pause().stop().destroy();
    }

    @Test
    public void aSingleRemovedForGoodLeavesTheGroupAndCannotJoinAgain() {
        Accounts.Account mia = user("Mia", "2");
        Accounts.Account ann = user("Ann", "2");
        MeipoTestData.matcher(mia, "Mia媒婆");
        TestAccounts.listSingle(mia, ann);

        MeipoApp.use(mia, 1);
        // a matchmaker's main screen opens on the singles group
        ActivityController<MainActivity> host = MainScreen.open();
        MeipoIndexFragment group = (MeipoIndexFragment) host.get().fragments.get(0);
        Wait.until(() -> page(group, 2) != null);
        IndexButtomFragment women = page(group, 2);
        // Measuring and laying out the list makes it create its row views; without this,
        // findViewHolderForAdapterPosition below finds no holder.
        women.recyList.measure(0, 0);
        women.recyList.layout(0, 0, 480, 800);
        women.recyList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_menu).performClick();
        // Takes the second entry of the row's menu, then confirms it with the dialog's positive
        // button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The row leaves the page, and the tab title drops from 女生 1 to 女生 0.
        Wait.until(() -> women.adapter.getData().isEmpty());
        Wait.until(() -> "女生 0".equals(group.tabTitles.get(0)));
        assertFalse(MeipoTestData.singles(mia).contains(ann.id));
        try {
            // The server must refuse to list Ann again; reaching the next line means she joined,
            // which fails the test.
            TestAccounts.listSingle(mia, ann);
            throw new AssertionError("joined again");
        } catch (HotLoveServer.Refused refused) {
            assertTrue(refused.getMessage().contains("移出"));
        }
        host.pause().stop().destroy();
    }

    @Test
    public void theMatchmakersWordsAreSavedAndComeBack() {
        Accounts.Account mia = user("Mia", "2");
        Accounts.Account ann = user("Ann", "2");
        MeipoTestData.matcher(mia, "Mia媒婆");
        TestAccounts.listSingle(mia, ann);
        MeipoApp.use(mia, 1);
        // The oppositeId and op_user_nick extras tell the screen which single's words it edits.
        Intent intent = new Intent().putExtra("oppositeId", ann.id).putExtra("op_user_nick", "Ann");

        ActivityController<MatchTalkActivity> talk = Robolectric.buildActivity(MatchTalkActivity.class, intent).setup();
        Wait.requestsDone();
        // Text made only of spaces is not saved, so the screen stays open; real words are saved
        // and the screen then finishes.
        talk.get().edContent.setText("   ");
        talk.get().tvRightText.performClick();
        assertFalse(talk.get().isFinishing());
        talk.get().edContent.setText("温柔善良，喜欢旅行");
        talk.get().tvRightText.performClick();
        Wait.until(() -> talk.get().isFinishing());
        talk.pause().stop().destroy();

        // A fresh screen for the same single loads the saved words back into the field.
        ActivityController<MatchTalkActivity> again = Robolectric.buildActivity(MatchTalkActivity.class, intent).setup();
        Wait.until(() -> "温柔善良，喜欢旅行".equals(again.get().edContent.getText().toString()));
        again.pause().stop().destroy();
    }

    @Test
    public void theSamplesGoRoundAllNine() {
        Accounts.Account mia = user("Mia", "2");
        MeipoApp.use(mia, 1);
        // Only the sample texts are checked, so Mia's own id serves as the opposite id.
        Intent intent = new Intent().putExtra("oppositeId", mia.id).putExtra("op_user_nick", "Ann");
        MatchTalkActivity talk = Robolectric.buildActivity(MatchTalkActivity.class, intent).setup().get();
        Wait.requestsDone();
        // Starting at 1, each tap shows the next sample. With nine samples, taps one to eight show
        // samples 1 to 8, and the ninth tap wraps round to sample 0.
        for (int i = 1; i < talk.sampleTexts.length; i++) {
            click(talk.tvExHyh);
            assertEquals(talk.sampleTexts[i], talk.tvExContent.getText().toString());
        }
        click(talk.tvExHyh);
        assertEquals(talk.sampleTexts[0], talk.tvExContent.getText().toString());
        talk.finish();
    }

    @Test
    public void aHeartShowsAsReceivedAndTheGroupChatAsAContact() {
        Accounts.Account mia = user("Mia", "2");
        Accounts.Account ann = user("Ann", "2");
        Accounts.Account bob = user("Bob", "1");
        Accounts.Account cid = user("Cid", "1");
        MeipoTestData.matcher(mia, "Mia媒婆");
        TestAccounts.listSingle(mia, ann);
        MeipoTestData.heart(server, bob, ann, mia, 6, "想认识你");
        // Ann gets two hearts through Mia, one from Bob and one from Cid, and only Cid's is teamed
        // up.
        MeipoTestData.team(server, mia, MeipoTestData.heart(server, cid, ann, mia, 6, "你好"));

        MeipoApp.use(mia, 1);
        Intent intent = new Intent().putExtra("oppositeId", ann.id).putExtra("op_user_nick", "Ann")
                .putExtra("opfans_count", "2").putExtra("opmatch_count", "1");
        ActivityController<SuccessfulContactListActivity> controller =
                Robolectric.buildActivity(SuccessfulContactListActivity.class, intent).setup();
        SuccessfulContactListActivity activity = controller.get();
        assertEquals("Ann共收到2个心动", activity.tvSuccessText.getText().toString());
        // The hearts page holds both hearts, with Cid's first.
        Wait.until(() -> list(activity, 0) != null && list(activity, 0).adapter.getData().size() == 2);
        assertEquals("Cid", list(activity, 0).adapter.getData().get(0).user_nick);
        // Moving to the second page switches the header to the contact count.
        activity.viewpage.setCurrentItem(1);
        assertEquals("Ann成功联系了1人", activity.tvSuccessText.getText().toString());
        Wait.until(() -> list(activity, 1) != null && list(activity, 1).adapter.getData().size() == 1);
        // The one contact is the teamed heart: it comes from Cid and carries his words as its
        // description.
        ContactListResponse.ContactItem contact = list(activity, 1).adapter.getData().get(0);
        assertEquals(cid.id, contact.user_id);
        assertEquals("你好", contact.desc);
        Wait.requestsDone();
        controller.pause().stop().destroy();
    }

    private static SuccessfulContactListFragment list(SuccessfulContactListActivity activity, int index) {
        java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : pages) {
            // Each page's type is one above its position, so page 0 has type 1 and page 1 has type
            // 2; the result is null until the page exists.
            if (fragment instanceof SuccessfulContactListFragment && fragment.getArguments().getInt("type") == index + 1) {
                return (SuccessfulContactListFragment) fragment;
            }
        }
        return null;
    }
}
