/*
 * Runs the matchmaker's page against the test server. The tests cover a single following and
 * unfollowing, with the fan count and the matchmaker's fans list following along, and a report and
 * a block from the page's menu. They also cover a share tap on the page of an account that was
 * never made a matchmaker. Each user comes from user() with a fresh phone number and a sex field,
 * MeipoApp.use signs in with a role, and AccountLogout.logout runs after every test.
 * Wait.requestsDone lets pending requests end before a screen is destroyed.
 */
package net.welnolix.hotlove.meipo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.netease.nimlib.sdk.NimCloud;

import net.welnolix.android.im.BlacklistManager;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.meipo.MeipoApp;
import net.welnolix.hotlove.meipo.personal.fans.MeipoFansActivity;
import net.welnolix.hotlove.meipo.personal.fans.MeipoFansResponse;
import net.welnolix.hotlove.testing.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import server.Accounts;
import server.MeipoTestData;
import server.ProfileEndpoints;
import server.ServerTest;
import server.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class MeipoHomeTest extends ServerTest {
    /**
     * Static, so it keeps counting across the tests of a run and no two accounts share a number.
     */
    private static int users;

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    private static Accounts.Account user(String nick, String sex) {
        // users 0 gives "+86-13950000000" and 1 gives "+86-13950000001"; from 10000 on, the number
        // grows a digit but stays distinct.
        Accounts.Account account = TestAccounts.signedUp("+86-1395000" + String.format("%04d", users++), nick);
        account.fields.put("sex", sex);
        return account;
    }

    /** The matchmaker's page as MeipoHomeActivity.launch opens it. */
    private static ActivityController<MeipoHomeActivity> page(Accounts.Account matcher) {
        // pageType 1 together with the matchmaker's id as oppositeId.
        Intent intent = new Intent().putExtra("pageType", 1).putExtra("oppositeId", matcher.id);
        return Robolectric.buildActivity(MeipoHomeActivity.class, intent).setup();
    }

    /** The page of the matchmaker's women once it has rows. */
    private static MeipoHomeFragment womensPage(MeipoHomeActivity activity) {
        // null until the activity has added its fragments; the first fragment is read as the
        // women's page.
        if (activity.getSupportFragmentManager().getFragments().isEmpty()) {
            return null;
        }
        MeipoHomeFragment page = (MeipoHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Also null until the adapter has rows, so Wait.until can poll this.
        return page.adapter != null && page.adapter.getData().size() > 0 ? page : null;
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs the work the click handler posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSingleFollowsAMatchmakerAndShowsInTheMatchmakersFans() {
        Accounts.Account mia = user("Mia", "2");
        Accounts.Account ann = user("Ann", "2");
        Accounts.Account sam = user("Sam", "1");
        // mia becomes a matchmaker with that nick, and ann is listed as her single.
        MeipoTestData.matcher(mia, "Mia媒婆");
        TestAccounts.listSingle(mia, ann);

        MeipoApp.use(sam, 2);
        ActivityController<MeipoHomeActivity> controller = page(mia);
        MeipoHomeActivity activity = controller.get();
        Wait.until(() -> "Mia媒婆".equals(activity.tvNick.getText().toString()));
        // The tab titles carry counts: one woman listed and no men.
        assertEquals("女生 1", activity.titles.get(0));
        assertEquals("男生 0", activity.titles.get(1));
        assertEquals(View.VISIBLE, activity.btnCase.getVisibility());
        assertEquals("0", activity.tvFansSum.getText().toString());
        // the women's page lists the matchmaker's single
        Wait.until(() -> womensPage(activity) != null);
        assertEquals("Ann", womensPage(activity).adapter.getData().get(0).getUser_nick());

        // The button text changes to the followed label only once the server answers, and the fan
        // count then reads 1.
        click(activity.btnCase);
        Wait.until(() -> "已关注".equals(activity.btnCase.getText().toString()));
        assertEquals("1", activity.tvFansSum.getText().toString());
        // Pending requests finish before the screen is destroyed, so no reply arrives at a dead
        // screen.
        Wait.requestsDone();
        controller.pause().stop().destroy();

        // Switches to mia as a matchmaker (role 1) to check her fans list.
        MeipoApp.use(mia, 1);
        ActivityController<MeipoFansActivity> fans = Robolectric.buildActivity(MeipoFansActivity.class).setup();
        RecyclerView list = fans.get().findViewById(R.id.recy_list);
        Wait.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertEquals(sam.id, ((MeipoFansResponse.MeipoFansPage.MeipoFansItem)
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getUser_id());
        fans.pause().stop().destroy();
    }

    @Test
    public void anUnfollowTakesTheFanBack() {
        Accounts.Account mia = user("Mia", "2");
        Accounts.Account sam = user("Sam", "1");
        MeipoTestData.matcher(mia, "Mia媒婆");
        MeipoApp.use(sam, 2);
        ActivityController<MeipoHomeActivity> controller = page(mia);
        MeipoHomeActivity activity = controller.get();
        Wait.until(() -> activity.userInfo != null);
        click(activity.btnCase);
        // Waiting for the count of 1 makes sure the follow is done before the second click
        // unfollows.
        Wait.until(() -> "1".equals(activity.tvFansSum.getText().toString()));
        click(activity.btnCase);
        Wait.until(() -> "关注".equals(activity.btnCase.getText().toString()));
        assertEquals("0", activity.tvFansSum.getText().toString());
        Wait.requestsDone();
        controller.pause().stop().destroy();

        // the page shows the state the server keeps
        ActivityController<MeipoHomeActivity> again = page(mia);
        Wait.until(() -> again.get().userInfo != null);
        // A fresh load reads getNotice as "0", so the unfollow was stored by the server and not
        // only shown on the first page.
        assertEquals("0", again.get().userInfo.getNotice());
        again.pause().stop().destroy();
    }

    @Test
    public void aReportReachesTheServerAndABlockedMatchmakerIsOnTheImBlacklist() {
        Accounts.Account mia = user("Mia", "2");
        Accounts.Account sam = user("Sam", "1");
        MeipoTestData.matcher(mia, "Mia媒婆");
        MeipoApp.use(sam, 2);
        // sam is signed in to the IM so that the block goes on his blacklist.
        NimCloud.login(sam.accid, sam.token);
        ActivityController<MeipoHomeActivity> controller = page(mia);
        MeipoHomeActivity activity = controller.get();
        Wait.until(() -> activity.userInfo != null);

        // The menu's item 0 and then item 1 of the next dialog send a report.
        click(activity.imRightButton2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Wait.until(() -> !ProfileEndpoints.reports().isEmpty());
        // The last report on the server is the one just sent.
        ProfileEndpoints.Report report = ProfileEndpoints.reports().get(ProfileEndpoints.reports().size() - 1);
        assertEquals(sam.id, report.from);
        assertEquals(mia.id, report.to);

        click(activity.imRightButton2);
        // Menu item 1 followed by the dialog's positive button blocks the matchmaker, which is
        // checked through BlacklistManager.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> BlacklistManager.isBlacklisted(mia.accid));
        Wait.requestsDone();
        controller.pause().stop().destroy();
    }

    @Test
    public void shareOnAPageThatFailedToLoadDoesNothing() {
        Accounts.Account ann = user("Ann", "2");
        MeipoApp.use(user("Sam", "1"), 2);
        ActivityController<MeipoHomeActivity> controller = page(ann);
        // ann was never made a matchmaker, so the page's requests are allowed to end before share
        // is tapped.
        Wait.requestsDone();
        click(controller.get().imRightButton);
        // No started Intent shows that share did nothing.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.pause().stop().destroy();
    }
}
