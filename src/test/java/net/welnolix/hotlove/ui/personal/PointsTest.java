/*
 * Tests points against the test server: the daily sign-in shown by the task center, invitation
 * codes, and cashing points out. Screens are polled with waitFor, which sleeps briefly and runs
 * the main looper until a condition holds or five seconds pass. Scores are read on the server
 * through MeEndpoints and compared with what the app stores in UserPrefs. The cash-out test first
 * makes the WeChat authorisation fail and then grants it through UMShareAPI, and a class-level
 * teardown revokes that grant. Each test uses its own phone numbers, so accounts and scores do not
 * mix between tests.
 */
package net.welnolix.hotlove.ui.personal;

import static net.welnolix.hotlove.ui.personal.MeTesting.idle;
import static net.welnolix.hotlove.ui.personal.MeTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.ui.personal.v2.IntegralPutForwardActivity;
import net.welnolix.hotlove.ui.personal.v2.InvitationCodeActivity;
import net.welnolix.hotlove.ui.personal.v2.PutWardRecActivity;
import net.welnolix.hotlove.ui.task.TaskActivity;
import server.Accounts;
import server.MeEndpoints;
import server.ServerTest;

/**
 * Points: the daily sign-in of the task center, invitation codes, and cashing points out.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest extends ServerTest {
    @After
    public void logOut() {
        AccountLogout.logout();
    }

    /**
     * Runs once after every test in the class and undoes the WEIXIN grant made in the cash-out
     * test, so it does not outlast this class.
     */
    @AfterClass
    public static void revokeWeChat() {
        UMShareAPI.revoke(SHARE_MEDIA.WEIXIN);
    }

    @Test
    public void theTaskCenterSignsInOnceADay() {
        Accounts.Account me = MeTesting.logIn(server, "+86-13700000001");
        // The points and the task center are asked for together: the points shown on the first
        // visit may be those from before the sign-in, so they are read on the second.
        for (int visit = 0; visit < 2; visit++) {
            ActivityController<TaskActivity> controller = Robolectric.buildActivity(TaskActivity.class).setup();
            TextView days = controller.get().findViewById(R.id.tv_sigen_day_sum);
            // The streak text is the sign that the task-center answer has reached the screen; a
            // bare assertion could run before it arrives.
            waitFor(() -> days.getText().toString().equals("连续登陆1天"));
            assertEquals("今天", ((TextView) controller.get().findViewById(R.id.tv_sigen_text_1)).getText().toString());
            if (visit == 1) {
                TextView integral = controller.get().findViewById(R.id.tv_integral);
                waitFor(() -> integral.getText().toString().equals("当前拥有积分：5"));
            }
            controller.pause().stop().destroy();
        }
        // Five and not ten: the two visits gave the sign-in points once.
        assertEquals(5, MeEndpoints.score(me));
        // The app keeps the score as a string in its preferences, and it must match the server's
        // 5.
        assertEquals("5", UserPrefs.getString("UserData_user_score"));
    }

    @Test
    public void anInvitationCodeCountsOnceAndOnlyForAnotherUser() {
        // The inviter is only signed up on the server, because the app stays logged in as me.
        Accounts.Account inviter = MeTesting.signUp(server, "+86-13700000002");
        Accounts.Account me = MeTesting.logIn(server, "+86-13700000003");
        ActivityController<InvitationCodeActivity> controller = Robolectric.buildActivity(InvitationCodeActivity.class).setup();
        EditText code = controller.get().findViewById(R.id.ed_code);

        // My own id as the code is refused: the toast appears and the field stays editable.
        code.setText(me.id);
        controller.get().findViewById(R.id.btn_post).performClick();
        waitFor(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(code.isEnabled());

        // Another user's id is accepted, and the field is disabled so no second code can be
        // entered.
        code.setText(inviter.id);
        controller.get().findViewById(R.id.btn_post).performClick();
        waitFor(() -> !code.isEnabled());
        // The inviter, not me, gains the 50 points.
        assertEquals(50, MeEndpoints.score(inviter));
        assertEquals(inviter.id, UserPrefs.getString("UserData_invite_code"));
        controller.pause().stop().destroy();
    }

    @Test
    public void cashingOutMoreThanThePointsIsRefused() {
        MeTesting.logIn(server, "+86-13700000004");
        // The local score is set by hand while the server score stays 0; the screen works from
        // this local value.
        UserPrefs.putString("UserData_user_score", "250");
        ActivityController<IntegralPutForwardActivity> controller = Robolectric.buildActivity(IntegralPutForwardActivity.class).setup();
        // 250 points show as 2 cashable units, consistent with the 100 points per unit in the
        // record checked at the end of the next test.
        assertEquals("2", ((TextView) controller.get().findViewById(R.id.tv_integral)).getText().toString());
        // Asking for 3 units exceeds the 2 shown, so the app refuses with a dialog before any
        // request is sent; idle() is enough to show it.
        fill(controller.get(), "3");
        controller.get().findViewById(R.id.btn_post).performClick();
        idle();
        assertEquals("提现金额超过了你的积分可提现的金额",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // What the app thought the points were is not what the server has (none).
        fill(controller.get(), "1");
        // One unit passes the local check, but the server holds 0 points and refuses with its own
        // message.
        controller.get().findViewById(R.id.btn_post).performClick();
        waitFor(() -> "积分不足，当前积分0".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().stop().destroy();
    }

    @Test
    public void cashingOutNeedsWeChatThenTakesThePoints() {
        Accounts.Account me = MeTesting.logIn(server, "+86-13700000005");
        // Each friend enters my id as an invitation code: 2 × 50 gives my 100 points.
        for (String phone : new String[]{"+86-13700000006", "+86-13700000007"}) {
            Accounts.Account friend = MeTesting.signUp(server, phone);
            MeTesting.post(server, "/me/postInviteCode", "code=" + me.id, friend.token);
        }
        assertEquals(100, MeEndpoints.score(me));
        // The local score is made to match the server's, so the local check lets exactly one unit
        // (100 points) through.
        UserPrefs.putString("UserData_user_score", "100");
        ActivityController<IntegralPutForwardActivity> controller = Robolectric.buildActivity(IntegralPutForwardActivity.class).setup();
        fill(controller.get(), "1");

        // WeChat does not authorise: nothing is bound, no points are taken.
        controller.get().findViewById(R.id.btn_post).performClick();
        // Without a bound WeChat account, the first press shows a dialog whose positive button
        // offers to bind one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("绑定微信", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The binding is tried while WeChat gives no authorisation, so nothing is bound and the
        // score stays 100.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(100, MeEndpoints.score(me));

        // The profile WeChat will hand back once granted: union id, open id, name and an empty
        // icon URL.
        Map<String, String> weChat = new HashMap<>();
        weChat.put("unionid", "u1");
        weChat.put("openid", "o1");
        weChat.put("name", "小明");
        weChat.put("iconurl", "");
        UMShareAPI.grant(SHARE_MEDIA.WEIXIN, weChat);
        controller.get().findViewById(R.id.btn_post).performClick();
        // A dialog other than the first one shows that the second press took a new path.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Binding is done once the open id from the granted profile is stored locally.
        waitFor(() -> "o1".equals(UserPrefs.getString("UserData_wxin_openid")));
        idle();

        // With WeChat bound, the third press reaches the confirm dialog, identified by its button
        // text.
        controller.get().findViewById(R.id.btn_post).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString().equals("确认提现"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen closes once the cash-out succeeds, and the server score falls from 100 to 0.
        waitFor(() -> controller.get().isFinishing());
        assertEquals(0, MeEndpoints.score(me));
        controller.pause().stop().destroy();

        // The record list is a separate screen and loads the cash-out just made from the server.
        ActivityController<PutWardRecActivity> records = Robolectric.buildActivity(PutWardRecActivity.class).setup();
        androidx.recyclerview.widget.RecyclerView list = records.get().findViewById(R.id.recy_list);
        // Both counts are awaited: the adapter may hold items before any row view exists, and
        // getChildAt(0) needs a row.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // The record names 1 unit and the 100 points it took.
        assertEquals("提现1元（100积分）", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        records.pause().stop().destroy();
    }

    /**
     * Chooses WeChat as the payout, sets the amount in units, and fills in the payee name.
     */
    private static void fill(IntegralPutForwardActivity activity, String amount) {
        ((RadioButton) activity.findViewById(R.id.radio_wx)).setChecked(true);
        ((EditText) activity.findViewById(R.id.ed_content)).setText(amount);
        ((EditText) activity.findViewById(R.id.ed_name)).setText("王小明");
    }
}
