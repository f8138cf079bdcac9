/*
 * Drives the role-choice, phone-binding and WeChat-binding screens under Robolectric, then checks
 * three things: which screen each one starts, what the server records in Accounts, and what the
 * app keeps in UserDataStore and UserPrefs. Each test builds its activities with
 * ActivityController, types into the inner EditText of each CommEditText through field(), and
 * clicks buttons. The screens react only after real time passes as well as looper time, so
 * sendCode, waitFor and idle alternate Thread.sleep with advancing the main looper. A phone bind
 * needs sendCode first, so that server.lastCode(phone) has a code to type. When a test passes, its
 * controllers are destroyed in the reverse order of their creation.
 */
package net.welnolix.hotlove.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.persional.perfect.PerfectDataActivity;
import net.welnolix.hotlove.ui.register.PerfectStep1Activity;
import net.welnolix.hotlovesdk.views.editview.CommEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;
import server.ServerTest;
import server.TestAccounts;

/**
 * Choosing a role and binding a phone or WeChat, through the screens and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest extends ServerTest {

    /**
     * Runs before each test and changes nothing, so any shared setup has to come from the
     * superclass.
     */
    @Before
    public void routes() {
    }

    /** Lets the clicks' debouncing end, whatever the test did. */
    @After
    public void idle() {
        // idle() runs only the tasks already due and does not move the looper clock forward, so
        // tasks posted for later stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void singleChoosesRoleThenBindsPhoneWithTheCodeTheServerSent() {
        // loginType is 2 here and 1 in the matchmaker test; the test never reads the extra back,
        // it checks only the stored role and the next screen.
        ActivityController<ChoseRoleActivity> roles = Robolectric.buildActivity(ChoseRoleActivity.class,
                new Intent().putExtra("loginType", 2)).setup();
        // The role is asserted straight after the click with no wait, so btn_sigen must store role
        // 2 synchronously on the main thread.
        roles.get().findViewById(R.id.btn_sigen).performClick();
        assertEquals(2, UserDataStore.getInt("UserData_user_role"));
        // This intent is reused to build BindPhoneActivity, so the bind screen receives exactly
        // the extras that ChoseRoleActivity put on it.
        Intent next = shadowOf(roles.get()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<BindPhoneActivity> bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup();
        BindPhoneActivity activity = bind.get();
        // sendCode returns only once the server holds a code for this number, so lastCode on the
        // next line is not null.
        sendCode(activity, "13900000001");
        field(activity, R.id.com_code).setText(server.lastCode("13900000001"));
        activity.findViewById(R.id.btn_finsh).performClick();

        // waitFor fails the test if the activity has not finished within its 5 s, so a refused
        // bind shows up here first.
        waitFor(activity::isFinishing);
        // A new single starts the profile steps.
        assertEquals(PerfectStep1Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The server only has an account for this number because the bind succeeded; its role is
        // the string "2" that was chosen on the role screen.
        Accounts.Account account = Accounts.byPhone("13900000001");
        assertEquals("2", account.fields.get("role"));
        assertEquals(account.token, UserPrefs.getToken());
        assertEquals(account.id, UserDataStore.getUserId());
        assertEquals("13900000001", UserDataStore.getString("uwxin_openidCellPhone"));
        bind.pause().stop().destroy();
        roles.pause().stop().destroy();
    }

    @Test
    public void aManWhoBindsHisPhoneIsAManInTheProfileEditor() {
        // The account is seeded on the server with sex "1" before the app binds to it, so the
        // editor's sex label can only come from data fetched during the bind.
        TestAccounts.signedUp("13900000005", "阿明").fields.put("sex", "1");
        // Role 2 is stored directly, skipping ChoseRoleActivity, so BindPhoneActivity starts here
        // without any extras.
        UserDataStore.putInt("UserData_user_role", 2);
        ActivityController<BindPhoneActivity> bind = Robolectric.buildActivity(BindPhoneActivity.class).setup();
        sendCode(bind.get(), "13900000005");
        field(bind.get(), R.id.com_code).setText(server.lastCode("13900000005"));
        bind.get().findViewById(R.id.btn_finsh).performClick();
        waitFor(bind.get()::isFinishing);

        // The editor is built only after the bind screen has finished, so its label reflects what
        // the bind stored locally.
        ActivityController<PerfectDataActivity> edit = Robolectric.buildActivity(PerfectDataActivity.class).setup();
        assertEquals("男", ((TextView) edit.get().findViewById(R.id.tv_sex)).getText().toString());
        edit.pause().stop().destroy();
        bind.pause().stop().destroy();
    }

    @Test
    public void wrongCodeBindsNothing() {
        ActivityController<BindPhoneActivity> bind = Robolectric.buildActivity(BindPhoneActivity.class).setup();
        BindPhoneActivity activity = bind.get();
        sendCode(activity, "13900000002");
        // Types a code that must differ from the real one: "2222" if the sent code happens to be
        // "1111", otherwise "1111". For example, a sent code of "4821" gets "1111".
        field(activity, R.id.com_code).setText(server.lastCode("13900000002").equals("1111") ? "2222" : "1111");
        activity.findViewById(R.id.btn_finsh).performClick();
        // There is no condition to wait for when nothing should happen, so a fixed half second of
        // real and looper time is given instead.
        idle(500);

        assertNull(Accounts.byPhone("13900000002"));
        assertFalse(activity.isFinishing());
        assertEquals("", UserPrefs.getToken());
        bind.pause().stop().destroy();
    }

    @Test
    public void matchmakerChoosingRoleGoesToWeChatBinding() {
        ActivityController<ChoseRoleActivity> roles = Robolectric.buildActivity(ChoseRoleActivity.class,
                new Intent().putExtra("loginType", 1)).setup();
        // btn_mp stores role 1 and leads to BindWxActivity rather than to BindPhoneActivity.
        roles.get().findViewById(R.id.btn_mp).performClick();
        assertEquals(1, UserDataStore.getInt("UserData_user_role"));
        Intent next = shadowOf(roles.get()).getNextStartedActivity();
        assertEquals(BindWxActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<BindWxActivity> wx = Robolectric.buildActivity(BindWxActivity.class, next).setup();
        // Only the start of tv_text is compared, so text appended after the expected prefix does
        // not affect the test.
        assertTrue(((TextView) wx.get().findViewById(R.id.tv_text)).getText().toString().startsWith("热爱上的打赏收入"));
        wx.pause().stop().destroy();
        roles.pause().stop().destroy();
    }

    @Test
    public void weChatBindsOnlyOnceTheUserAuthorisesIt() {
        // Binding a phone first creates the account that the WeChat union id is later attached to.
        ActivityController<BindPhoneActivity> phone = Robolectric.buildActivity(BindPhoneActivity.class).setup();
        sendCode(phone.get(), "13900000003");
        field(phone.get(), R.id.com_code).setText(server.lastCode("13900000003"));
        phone.get().findViewById(R.id.btn_finsh).performClick();
        waitFor(phone.get()::isFinishing);
        Accounts.Account account = Accounts.byPhone("13900000003");

        ActivityController<BindWxActivity> bind = Robolectric.buildActivity(BindWxActivity.class).setup();
        BindWxActivity activity = bind.get();
        // With no authorisation granted yet, this click must leave the account without a
        // wxin_unionid.
        activity.findViewById(R.id.btn_bindwx).performClick();
        idle(500);
        assertNull(account.fields.get("wxin_unionid"));

        Map<String, String> weChatUser = new HashMap<>();
        weChatUser.put("unionid", "union-3");
        weChatUser.put("openid", "open-3");
        // Granted only around the second click, and revoked in finally so that a failed wait
        // cannot leave WeChat authorised for later tests.
        UMShareAPI.grant(SHARE_MEDIA.WEIXIN, weChatUser);
        try {
            activity.findViewById(R.id.btn_bindwx).performClick();
            waitFor(activity::isFinishing);
        } finally {
            UMShareAPI.revoke(SHARE_MEDIA.WEIXIN);
        }
        // The union id must reach both the server account and UserDataStore; the open id is
        // checked only on the app side.
        assertEquals("union-3", account.fields.get("wxin_unionid"));
        assertEquals("union-3", UserDataStore.getString("UserData_wxin_unionid"));
        assertEquals("open-3", UserDataStore.getString("UserData_wxin_openid"));
        bind.pause().stop().destroy();
        phone.pause().stop().destroy();
    }

    /** Types the phone and asks for a code; the code button then counts down. */
    private static void sendCode(BindPhoneActivity activity, String phone) {
        // The phone goes into the com_ed_phone field before the click; the code button is looked
        // up inside the com_code CommEditText.
        field(activity, R.id.com_ed_phone).setText(phone);
        CommEditText code = activity.findViewById(R.id.com_code);
        code.findViewById(R.id.btn_code).performClick();
        // Both conditions are needed: a code on the server shows the request arrived, and the
        // disabled button shows the reply reached the screen and the countdown began.
        waitFor(() -> server.lastCode(phone) != null && !code.findViewById(R.id.btn_code).isEnabled());
    }

    private static android.widget.EditText field(BindPhoneActivity activity, int id) {
        // Text is set on the inner EditText returned by getEditeView, not on the CommEditText
        // wrapper.
        return ((CommEditText) activity.findViewById(id)).getEditeView();
    }

    private static void idle(long millis) {
        // The deadline is wall-clock time, and each round sleeps 20 ms and moves the looper 20 ms.
        // idle(500) therefore gives at most about 25 rounds, advancing the looper clock by roughly
        // half a second.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
    }

    /** Waits (up to 5 s) for the server's answers to reach the screen. */
    private static void waitFor(BooleanSupplier condition) {
        // 250 rounds of 20 ms make the 5 s limit. The condition is checked before each round, so a
        // condition that is already true costs no sleep.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // This final check is what fails the test when the loop ran out of rounds.
        assertTrue(condition.getAsBoolean());
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // An interrupted sleep becomes an AssertionError, so the test fails instead of
            // carrying on after a shortened wait.
            throw new AssertionError(e);
        }
    }
}
