/*
 * Robolectric tests, on the ServerTest server, of a matchmaker's own pages: the "me" page of the
 * main screen and the profile edit screen. They also cover the couples, earnings and settlement
 * screens, and the list of matchmaker friends found among the phone's contacts. Most tests start
 * from couple(), which builds Mia's server data and switches the app to her, then build a screen
 * and poll it with Wait.until. The helpers rows and text read a screen's list or view by id and
 * return empty or null when it is not there yet, so they can be polled.
 */
package net.welnolix.hotlove.meipo.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.meipo.MeipoApp;
import net.welnolix.hotlove.meipo.personal.fried.MeipoFriedMeipoActivity;
import net.welnolix.hotlove.meipo.personal.fried.MeipoFriedResponse;
import net.welnolix.hotlove.meipo.personal.hand.HandSucessActivity;
import net.welnolix.hotlove.meipo.personal.profit.ProfitActivity;
import net.welnolix.hotlove.meipo.personal.profit.SettlementCenterActivity;
import net.welnolix.hotlove.store.SettingFlags;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.testing.MainScreen;
import net.welnolix.hotlove.testing.PhoneContacts;
import net.welnolix.hotlove.testing.Wait;
import net.welnolix.hotlove.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import server.Accounts;
import server.MeipoEndpoints;
import server.MeipoTestData;
import server.ServerTest;
import server.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class MeipoPersonalTest extends ServerTest {
    /**
     * Static counter for distinct phone numbers: the first account is +86-13980000000.
     */
    private static int users;

    @After
    public void logOut() {
        // Signs out after each test.
        AccountLogout.logout();
    }

    private static Accounts.Account user(String nick) {
        return TestAccounts.signedUp("+86-1398000" + String.format("%04d", users++), nick);
    }

    /** Mia, a matchmaker whose single Ann met Bob: 6 candies earned, one couple. */
    private static Accounts.Account couple() {
        Accounts.Account mia = user("Mia");
        Accounts.Account ann = user("Ann");
        Accounts.Account bob = user("Bob");
        MeipoTestData.matcher(mia, "Mia媒婆");
        TestAccounts.listSingle(mia, ann);
        MeipoTestData.team(server, mia, MeipoTestData.heart(server, bob, ann, mia, 6, "你好"));
        // Called after the server data is in place, so the screens that follow load it for Mia in
        // role 1.
        MeipoApp.use(mia, 1);
        return mia;
    }

    @Test
    public void theMePageShowsTheMatchmakerTheBalanceAndTheCountsAndClearsARedDot() {
        couple();
        // Set before the screen opens, so the earnings row shows its red dot.
        SettingFlags.setFlag("nd_giveChat", true);
        // the matchmaker's "me" in the matchmaker's main screen
        ActivityController<MainActivity> host = MainScreen.open();
        // Fragment 1 of the main screen is the matchmaker's "me" page; it is shown first so its
        // views exist.
        host.get().showFragment(1);
        MeipoPersonalFragment me = (MeipoPersonalFragment) host.get().fragments.get(1);
        // The balance of 6.00 is the 6 candies earned. The page also expects 1 couple and 0 fans,
        // and it stores the matchmaker's name locally under UserData_user_nick_new.
        Wait.until(() -> "6.00".equals(me.tvProfitSum.getText().toString()));
        assertEquals("Mia媒婆", me.tvNick.getText().toString());
        assertEquals("1", me.tvLoveSucessSum.getText().toString());
        assertEquals("0", me.tvFansSum.getText().toString());
        assertEquals("Mia媒婆", UserDataStore.getString("UserData_user_nick_new"));
        assertEquals(View.VISIBLE, me.imProfitSumNewMessage.getVisibility());

        // Tapping the earnings row clears the flag and hides the dot, as INVISIBLE rather than
        // GONE.
        me.linProfit.performClick();
        assertFalse(SettingFlags.getFlag("nd_giveChat"));
        assertEquals(View.INVISIBLE, me.imProfitSumNewMessage.getVisibility());
        Wait.requestsDone();
        host.pause().stop().destroy();
    }

    @Test
    public void theShareRowStillWorksWhenTheMatchmakerInfoFailedToLoad() {
        // no matchmaker on the server: the info request answers with a failure and no data
        MeipoApp.use(user("Kay"), 1);
        ActivityController<MainActivity> host = MainScreen.open();
        // Lets the failed info request finish before the page is shown.
        Wait.requestsDone();
        host.get().showFragment(1);
        MeipoPersonalFragment me = (MeipoPersonalFragment) host.get().fragments.get(1);
        Wait.requestsDone();
        me.lineMeipoFried.performClick();
        // Runs the main looper so the dialog opened by the tap is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关注公众号并绑定账号后即可邀请好友当媒婆",
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        host.pause().stop().destroy();
    }

    @Test
    public void theEditedNameIsSaved() {
        Accounts.Account mia = couple();
        ActivityController<MeipoDateActivity> controller = Robolectric.buildActivity(MeipoDateActivity.class).setup();
        MeipoDateActivity edit = controller.get();
        Wait.until(() -> "Mia媒婆".equals(edit.edName.getText().toString()));
        // nothing changed yet: nothing to save
        assertFalse(edit.tvRightText.isEnabled());

        // Changing the name enables the save button. The screen finishes once the server has the
        // new name, which is also stored locally.
        edit.edName.setText("Mia");
        edit.tvRightText.performClick();
        Wait.until(edit::isFinishing);
        assertEquals("Mia", MeipoTestData.matcher(mia).get("name"));
        assertEquals("Mia", UserDataStore.getString("UserData_user_nick_new"));
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() {
        couple();
        ActivityController<MeipoDateActivity> controller = Robolectric.buildActivity(MeipoDateActivity.class).setup();
        MeipoDateActivity edit = controller.get();
        Wait.until(() -> "Mia媒婆".equals(edit.edName.getText().toString()));
        // With nothing changed, back closes the screen at once.
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        controller.pause().stop().destroy();

        ActivityController<MeipoDateActivity> again = Robolectric.buildActivity(MeipoDateActivity.class).setup();
        Wait.until(() -> "Mia媒婆".equals(again.get().edName.getText().toString()));
        again.get().edName.setText("Mia");
        // After a change, back asks first instead of closing; the dialog's negative button then
        // closes the screen.
        again.get().onBackPressed();
        assertFalse(again.get().isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.get().isFinishing());
        again.pause().stop().destroy();
    }

    @Test
    public void theCoupleTheEarningAndItsSettlementAreListed() {
        Accounts.Account mia = couple();
        ActivityController<HandSucessActivity> hands = Robolectric.buildActivity(HandSucessActivity.class).setup();
        // The one couple makes the one row of the couples list.
        Wait.until(() -> rows(hands.get(), R.id.recy_list).size() == 1);
        hands.pause().stop().destroy();

        ActivityController<ProfitActivity> profit = Robolectric.buildActivity(ProfitActivity.class).setup();
        // Both the balance and the all-time earning show the 6 candies, and the earnings list has
        // one row.
        Wait.until(() -> "6.00".equals(text(profit.get(), R.id.tv_profit_sum)));
        assertEquals("6.00", text(profit.get(), R.id.tv_all_profit));
        Wait.until(() -> rows(profit.get(), R.id.rv_list).size() == 1);
        profit.pause().stop().destroy();

        // Settling on the server moves the balance into one settlement row of 6.00元. Afterwards
        // the balance reads 0.00, while the all-time earning stays 6.00.
        MeipoEndpoints.settle(mia.id);
        ActivityController<SettlementCenterActivity> settlements = Robolectric.buildActivity(SettlementCenterActivity.class).setup();
        Wait.until(() -> rows(settlements.get(), R.id.recy_list).size() == 1);
        RecyclerView list = settlements.get().findViewById(R.id.recy_list);
        // Layout makes the list create its row views so the first row can be read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("6.00元", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        settlements.pause().stop().destroy();

        ActivityController<ProfitActivity> after = Robolectric.buildActivity(ProfitActivity.class).setup();
        Wait.until(() -> "0.00".equals(text(after.get(), R.id.tv_profit_sum)));
        assertEquals("6.00", text(after.get(), R.id.tv_all_profit));
        Wait.requestsDone();
        after.pause().stop().destroy();
    }

    @Test
    public void aMatchmakerAmongTheImportedContactsIsAFriend() {
        // Zhou is a matchmaker whose number the phone contact below points to. The contact writes
        // the number with spaces and without the +86 prefix, yet it is expected to match.
        Accounts.Account zhou = TestAccounts.signedUp("+86-13980000099", "Zhou");
        MeipoTestData.matcher(zhou, "周媒婆");
        couple();
        // the phone's contacts: a friend who is a matchmaker
        PhoneContacts.install("周姐", "139 8000 0099");
        // Granting READ_CONTACTS lets the import read the installed contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        ActivityController<MeipoFriedMeipoActivity> controller = Robolectric.buildActivity(MeipoFriedMeipoActivity.class).setup();
        MeipoFriedMeipoActivity friends = controller.get();
        // the contacts are not imported: the empty list offers the import
        Wait.until(() -> "导入通讯录".equals(text(friends, R.id.tv_add_meipo)));
        // Importing finds one friend: Zhou, shown under the matchmaker name.
        friends.findViewById(R.id.tv_add_meipo).performClick();
        Wait.until(() -> rows(friends, R.id.rv_list).size() == 1);
        MeipoFriedResponse.MeipoFriedItem friend = (MeipoFriedResponse.MeipoFriedItem) rows(friends, R.id.rv_list).get(0);
        assertEquals(zhou.id, friend.getUser_id());
        assertEquals("周媒婆", friend.getUser_nick());
        Wait.requestsDone();
        controller.pause().stop().destroy();
    }

    /** The rows of a screen's list; none before it has its adapter. */
    private static List<?> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Assumes every list read here is backed by a BaseQuickAdapter.
        return list.getAdapter() == null ? Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The text of a view of the screen; null when there is none. */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
