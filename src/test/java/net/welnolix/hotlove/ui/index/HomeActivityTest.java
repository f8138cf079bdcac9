/*
 * Exercises the profile screen against the test server and NimCloud. Each test signs up two fresh
 * accounts and opens one's profile as the other. The tests cover chat delivery after two kinds of
 * login, likes and mutual likes, taking a like back, reports and blacklisting, and reloading on
 * the up_user_data broadcast. profile() returns only once the data and nick are on screen, and
 * chatFrom() builds on it.
 */
package net.welnolix.hotlove.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import android.widget.EditText;

import com.google.gson.Gson;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import net.welnolix.android.AppSetup;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.newUi.login.fragment.bean.LoginBean;

import net.welnolix.android.im.BlacklistManager;

import net.welnolix.hotlove.testing.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import server.Accounts;
import server.ProfileEndpoints;
import server.ServerTest;
import server.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends ServerTest {
    /**
     * Static, so the count carries across tests in the class and every account gets an unused
     * number: 0 gives +86-13930000000, 1 gives +86-13930000001, the next test ...02 and ...03.
     */
    private static int users;
    private Accounts.Account ann;
    private Accounts.Account bob;

    @Before
    public void users() {
        ann = TestAccounts.signedUp("+86-1393000" + String.format("%04d", users++), "Ann");
        bob = TestAccounts.signedUp("+86-1393000" + String.format("%04d", users++), "Bob");
    }


    /** The profile of the user as the static cancelLike(id) opens it (page type 2). */
    private static ActivityController<HomeActivity> profile(Accounts.Account user) {
        // Page type 2 and the user's server id are the extras the screen is opened with.
        Intent intent = new Intent().putExtra("pageType", 2).putExtra("oppositeId", user.id);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity activity = controller.get();
        // Waits for both the data and the expected nick, so a caller never acts on a half-loaded
        // page.
        Wait.until(() -> activity.homeData != null && user.fields.get("user_nick").equals(activity.tvNick.getText().toString()));
        return controller;
    }

    /** Taps 聊天 on the user's profile and sends "你好" in the chat it opens; what the user received. */
    private String chatFrom(Accounts.Account user) {
        ActivityController<HomeActivity> page = profile(user);
        // The right-hand button opens the chat; the wait covers a start that only follows an
        // asynchronous step.
        page.get().imBottomRightPersional.performClick();
        Wait.until(() -> shadowOf(page.get()).peekNextStartedActivity() != null);
        ActivityController<P2PMessageActivity> chat = Robolectric.buildActivity(P2PMessageActivity.class,
                shadowOf(page.get()).getNextStartedActivity()).setup();
        ((EditText) chat.get().findViewById(com.netease.nim.uikit.R.id.editTextMessage)).setText("你好");
        // Sending through the chat screen's own button makes the message take the app's send path.
        chat.get().findViewById(com.netease.nim.uikit.R.id.buttonSendMessage).performClick();
        chat.pause().stop().destroy();
        page.pause().stop().destroy();
        // Asks NimCloud for one message of the P2P history between the profile's user and Bob and
        // returns its text.
        return NimCloud.history(user.accid, bob.accid, SessionTypeEnum.P2P, 1).get(0).getContent();
    }

    @Test
    public void aChatFromAProfileIsDeliveredWhenTheAppStartsLoggedIn() {
        TestAccounts.useApp(bob);
        // Start-up runs with Bob already set as the app's user, as on a launch while logged in.
        AppSetup.init(RuntimeEnvironment.getApplication(), false);
        assertEquals("你好", chatFrom(ann));
    }

    @Test
    public void aChatFromAProfileIsDeliveredAfterAnSmsLogIn() {
        // Builds from JSON the LoginBean an SMS login answer would carry, with Bob's token, id and
        // accid, and logs in with it.
        AccountLogout.login(new Gson().fromJson("{\"token\":\"" + bob.token + "\",\"userId\":\"" + bob.id
                + "\",\"accid\":\"" + bob.accid + "\"}", LoginBean.class));
        assertEquals("你好", chatFrom(ann));
    }

    @Test
    public void aLikeFromEachSideIsAMutualLikeThatBothProfilesShow() {
        TestAccounts.useApp(bob);
        ActivityController<HomeActivity> annsPage = profile(ann);
        // The left button is the like: isLike becomes 1 after the first tap and 2 after the
        // second, as the next test checks.
        annsPage.get().imBottomLeftPersional.performClick();
        Wait.until(() -> annsPage.get().homeData.isLike == 1);
        // A one-sided like leaves the match badge hidden.
        assertEquals(View.GONE, annsPage.get().imProfileselfMatch.getVisibility());
        assertTrue(ProfileEndpoints.likes(bob.id, ann.id));
        annsPage.pause().stop().destroy();

        TestAccounts.useApp(ann);
        ActivityController<HomeActivity> bobsPage = profile(bob);
        bobsPage.get().imBottomLeftPersional.performClick();
        // Ann liking back makes the like mutual: the badge shows and a dialog is up.
        Wait.until(() -> bobsPage.get().imProfileselfMatch.getVisibility() == View.VISIBLE);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        bobsPage.pause().stop().destroy();

        TestAccounts.useApp(bob);
        ActivityController<HomeActivity> again = profile(ann);
        // Reopened by Bob, the profile reports the mutual like from the server.
        assertEquals(1, again.get().homeData.isMutualLike);
        assertEquals(View.VISIBLE, again.get().imProfileselfMatch.getVisibility());
        again.pause().stop().destroy();
    }

    @Test
    public void aSecondTapTakesTheLikeBack() {
        TestAccounts.useApp(bob);
        ActivityController<HomeActivity> page = profile(ann);
        page.get().imBottomLeftPersional.performClick();
        Wait.until(() -> page.get().homeData.isLike == 1);
        page.get().imBottomLeftPersional.performClick();
        Wait.until(() -> page.get().homeData.isLike == 2);
        assertFalse(ProfileEndpoints.likes(bob.id, ann.id));
        page.pause().stop().destroy();
    }

    @Test
    public void aReportReachesTheServerAndABlacklistedUserIsOnTheImBlacklistWithTheChatsClosed() {
        TestAccounts.useApp(bob);
        // Both accounts need IM registrations, and Bob an IM login, for the chat with Ann to open.
        NimCloud.registerUser(ann.accid, ann.token, "Ann", null, null);
        NimCloud.registerUser(bob.accid, bob.token, "Bob", null, null);
        NimCloud.login(bob.accid, bob.token);
        // The chat is opened first so the test can see it finish once Ann is blacklisted.
        ActivityController<P2PMessageActivity> chat = Robolectric.buildActivity(P2PMessageActivity.class,
                new Intent().putExtra("account", ann.accid)).setup();
        ActivityController<HomeActivity> page = profile(ann);
        page.get().linMenu.performClick();
        // In the first dialog item 0 starts a report; in the second, item 1 picks the reason
        // checked below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Wait.until(() -> !ProfileEndpoints.reports().isEmpty());
        // reports() may hold entries from earlier tests, so only the last one is checked.
        ProfileEndpoints.Report report = ProfileEndpoints.reports().get(ProfileEndpoints.reports().size() - 1);
        assertEquals(bob.id, report.from);
        assertEquals(ann.id, report.to);
        assertEquals("广告骚扰", report.reason);

        page.get().linMenu.performClick();
        // Menu item 1 is the blacklist entry, which the dialog's positive button confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The blacklist must reach the IM side, and the open chat with Ann must then finish.
        Wait.until(() -> BlacklistManager.isBlacklisted(ann.accid));
        Wait.until(chat.get()::isFinishing);
        page.pause().stop().destroy();
        chat.pause().stop().destroy();
    }

    @Test
    public void theUpUserDataBroadcastReloadsTheProfile() {
        TestAccounts.useApp(bob);
        ActivityController<HomeActivity> page = profile(ann);
        // Changing the nick on the server alone leaves the screen as it is until the broadcast
        // makes the page reload.
        ann.fields.put("user_nick", "Anna");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("up_user_data"));
        Wait.until(() -> "Anna".equals(page.get().tvNick.getText().toString()));
        page.pause().stop().destroy();
    }
}
