/*
 * Drives the group-creation pay screen end to end against the test server, with three accounts set
 * up so that one acts as matchmaker, one is listed as her single, and one pays. The first test
 * picks the single through the list screen, pays from a balance of 500, then creates a team
 * through MessageApi and dismisses it through the group info screen's confirm dialog. The second
 * test gives the payer no balance and expects a recharge dialog while the screen stays open. Login
 * state set by TestAccounts.useApp is cleared after each test.
 */
package net.welnolix.hotlove.message.group;

import static org.junit.Assert.assertEquals;
import net.welnolix.hotlove.testing.Wait;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.NimCloud;


import net.welnolix.android.MessageApi;
import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.callback.LoadingCallback;

import app.core.shared.user.session.AccountManager;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import server.Accounts;
import server.ServerTest;
import server.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class CreatGroupActivityTest extends ServerTest {

    @After
    public void logOut() {
        // The flag is set directly rather than through a logout call, so the next test starts with
        // no logged-in user.
        AccountManager.getInstance().isLogin = false;
    }

    @Test
    public void aSinglePaysForAGroupTheMatchmakerCreatesAndDeletes() throws Exception {
        Accounts.Account matcher = TestAccounts.signedUp("13900000001", "王媒婆");
        Accounts.Account single = TestAccounts.signedUp("13900000002", "小红");
        Accounts.Account me = TestAccounts.signedUp("13900000003", "阿明");
        single.fields.put("sex", "1");
        // Listing the single under the matchmaker is what gives pickSingle a first row to choose.
        TestAccounts.listSingle(matcher, single);
        // The payment below is expected to take 200 off this balance, leaving the 300 asserted
        // after the screen finishes.
        me.fields.put("balance", "500");
        // The app acts as the payer until useApp switches it to the matchmaker further down.
        TestAccounts.useApp(me);

        ActivityController<CreatGroupActivity> pay = open(matcher);
        pickSingle(pay.get());
        // The choice handed back by pickSingle is shown in this field by its nickname.
        assertEquals("小红", ((TextView) pay.get().findViewById(R.id.tv_chose_sigen_user)).getText().toString());
        ((EditText) pay.get().findViewById(R.id.ed_meipo_text)).setText("想认识小红");
        pay.get().findViewById(R.id.btn_pay).performClick();
        // Finishing is the sign that the payment went through; the balance is only checked after
        // it.
        Wait.until(() -> pay.get().isFinishing());
        assertEquals("300", me.fields.get("balance"));
        pay.pause().stop().destroy();

        TestAccounts.useApp(matcher);
        ActivityController<CreatGroupActivity> screen = open(matcher);
        // The response JSON carries the new team id in its "data" field, read once answer has
        // waited for the callback.
        String tid = new JSONObject(answer(callback -> MessageApi.createTeam(screen.get(), "1", me.id, "", "", callback)))
                .getString("data");
        // The created team is expected to hold three members.
        assertEquals(3, NimCloud.members(tid).size());
        ActivityController<GroupInfoActivity> info = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent().putExtra("teamId", tid)).setup();
        info.get().findViewById(R.id.btn_del).performClick();
        // Deleting asks for confirmation first; only the positive button goes on to dismiss the
        // team.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> info.get().isFinishing());
        info.pause().stop().destroy();
        // A null member list means the team no longer exists in NimCloud.
        assertNull(NimCloud.members(tid));
        // This screen is destroyed last because its activity was the context passed to createTeam.
        screen.pause().stop().destroy();
    }

    @Test
    public void aRefusedPaymentOffersARecharge() {
        Accounts.Account matcher = TestAccounts.signedUp("13900000011", "王媒婆");
        Accounts.Account single = TestAccounts.signedUp("13900000012", "小红");
        Accounts.Account me = TestAccounts.signedUp("13900000013", "阿明");
        single.fields.put("sex", "1");
        TestAccounts.listSingle(matcher, single);
        TestAccounts.useApp(me);

        ActivityController<CreatGroupActivity> pay = open(matcher);
        pickSingle(pay.get());
        ((EditText) pay.get().findViewById(R.id.ed_meipo_text)).setText("想认识小红");
        pay.get().findViewById(R.id.btn_pay).performClick();
        // With no balance the screen does not finish; the test waits for the dialog instead.
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog says the balance is too low and asks for a recharge.
        assertEquals("你的宝媒糖不足，请先充值。", shadowOf(dialog).getMessage().toString());
        assertFalse(pay.get().isFinishing());
        pay.pause().stop().destroy();
    }

    /**
     * The matchmaker's id goes in as "oppositeId"; setup takes the activity through create, start
     * and resume.
     */
    private static ActivityController<CreatGroupActivity> open(Accounts.Account matcher) {
        Intent intent = new Intent().putExtra("oppositeId", matcher.id);
        return Robolectric.buildActivity(CreatGroupActivity.class, intent).setup();
    }

    /** Picks the matchmaker's first single on SigenListActivity and hands the choice back. */
    private static void pickSingle(CreatGroupActivity pay) {
        pay.findViewById(R.id.tv_chose_sigen_user).performClick();
        // Running the main looper lets work posted by the click happen before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the request for a result rather than starting the list screen, so
        // the test builds that screen itself from the same intent.
        ShadowActivity.IntentForResult asked = shadowOf(pay).getNextStartedActivityForResult();
        ActivityController<SigenListActivity> list = Robolectric.buildActivity(SigenListActivity.class, asked.intent)
                .setup();
        RecyclerView rows = list.get().findViewById(R.id.recy_list);
        // Rows are bound asynchronously; the wait holds until the first row exists and has its
        // nickname view.
        Wait.until(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_nick) != null);
        rows.getChildAt(0).performClick();
        // Hands the list's result code and intent back to the pay screen as if the list had
        // returned.
        shadowOf(pay).receiveResult(asked.intent, shadowOf(list.get()).getResultCode(),
                shadowOf(list.get()).getResultIntent());
        list.pause().stop().destroy();
    }

    /**
     * Blocks until the request's onSuccess fills the one-element array, which gives the anonymous
     * callback somewhere to write; only onSuccess sets a body.
     */
    private static String answer(java.util.function.Consumer<StringCallback> request) {
        String[] body = new String[1];
        request.accept(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body[0] = response.body();
            }
        });
        Wait.until(() -> body[0] != null);
        return body[0];
    }

}
