package net.welnolix.hotlove.ui.persional;

import static net.welnolix.hotlove.ui.persional.HubTesting.logIn;
import static net.welnolix.hotlove.ui.persional.HubTesting.signUp;
import static net.welnolix.hotlove.testing.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.welnolix.android.wxapi.WXPayEntryActivity;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.ui.persional.account.BaoMeiAccountActivity;
import net.welnolix.hotlove.ui.persional.account.BaoMeiRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import server.PersionalEndpoints;
import server.ServerTest;

/**
 * The candy account: a recharge goes to WeChat pay, whose stand-in answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class CandyAccountTest extends ServerTest {

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    @Test
    public void aRechargeOrderStaysUnpaidAndTheBalanceUnchanged() {
        Accounts.Account me = signUp(server, "+86-13900000001", "小美");
        logIn(me);
        ActivityController<BaoMeiAccountActivity> account = Robolectric.buildActivity(BaoMeiAccountActivity.class).setup();
        TextView balance = account.get().findViewById(R.id.tv_money_sum);
        until(() -> "0".equals(balance.getText().toString()));

        account.get().findViewById(R.id.btn_sure).performClick();
        Application app = RuntimeEnvironment.getApplication();
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        ActivityController<WXPayEntryActivity> wechat = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();

        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, PersionalEndpoints.orders(me.id).size());
        assertEquals(0, PersionalEndpoints.balance(me.id));
        assertEquals("0", balance.getText().toString());
        wechat.pause().stop().destroy();
        account.pause().stop().destroy();
    }

    @Test
    public void aPaidOrderAddsItsCandiesAndARecord() {
        Accounts.Account me = signUp(server, "+86-13900000002", "小丽");
        logIn(me);
        ActivityController<BaoMeiAccountActivity> account = Robolectric.buildActivity(BaoMeiAccountActivity.class).setup();
        RecyclerView choices = account.get().findViewById(R.id.rv_chose_item);
        until(() -> choices.getChildCount() == 5);
        choices.getChildAt(1).performClick();
        account.get().findViewById(R.id.btn_sure).performClick();
        until(() -> PersionalEndpoints.orders(me.id).size() == 1);

        // The WeChat pay notice reaches the server: only this test's own call pays the order.
        PersionalEndpoints.payOrder(PersionalEndpoints.orders(me.id).get(0));
        account.pause().stop().destroy();
        account = Robolectric.buildActivity(BaoMeiAccountActivity.class).setup();
        TextView balance = account.get().findViewById(R.id.tv_money_sum);
        until(() -> "30".equals(balance.getText().toString()));

        ActivityController<BaoMeiRecordActivity> records = Robolectric.buildActivity(BaoMeiRecordActivity.class).setup();
        RecyclerView list = records.get().findViewById(R.id.recy_list);
        until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_sum) != null);
        assertEquals("+30", ((TextView) list.getChildAt(0).findViewById(R.id.tv_sum)).getText().toString());
        records.pause().stop().destroy();
        account.pause().stop().destroy();
    }
}
