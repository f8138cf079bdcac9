/*
 * Tests the two-step phone change screen against the test server. The first step sends a code to
 * the current number and checks what is typed. The first try uses a wrong code and stays on that
 * step. The right code then shows the new-number step, which sends its own code. Once the screen
 * finishes, the same account is found only under the new number, locally as well.
 */
package net.welnolix.hotlove.ui.persional;

import static net.welnolix.hotlove.ui.persional.HubTesting.logIn;
import static net.welnolix.hotlove.ui.persional.HubTesting.signUp;
import static net.welnolix.hotlove.testing.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.persional.setting.ModifyPhoneActivity;
import net.welnolix.hotlovesdk.views.editview.CommEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import server.ServerTest;

/**
 * Changing the phone: a code to the old number, then the new number with its own code.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneTest extends ServerTest {

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    @Test
    public void thePhoneChangesWithTheRightCodesAndNotWithAWrongOne() {
        Accounts.Account me = signUp(server, "+86-13500000001", "阿青");
        logIn(me);
        ActivityController<ModifyPhoneActivity> modify = Robolectric.buildActivity(ModifyPhoneActivity.class).setup();
        ModifyPhoneActivity screen = modify.get();
        CommEditText oldCode = screen.findViewById(R.id.com_ed_code);
        // The screen first shows the account's current phone exactly as it was signed up.
        assertEquals(me.cellphone, ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());

        oldCode.findViewById(R.id.btn_code).performClick();
        // Two codes in all: one sent at sign-up and one sent by this tap.
        until(() -> server.codesSent(me.cellphone) == 2);
        // The wrong code is chosen so that it can never equal the last code sent. If the server
        // sent "0000", it types "1111"; if it sent anything else, it types "0000".
        oldCode.setmEdCommText("0000".equals(server.lastCode(me.cellphone)) ? "1111" : "0000");
        screen.findViewById(R.id.btn_sure).performClick();
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the rejected code the first step is still shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_phone).getVisibility());

        oldCode.setmEdCommText(server.lastCode(me.cellphone));
        screen.findViewById(R.id.btn_sure).performClick();
        CommEditText newPhone = screen.findViewById(R.id.com_ed_phone);
        until(() -> newPhone.getVisibility() == View.VISIBLE);
        newPhone.setmEdCommText("13500000009");
        CommEditText newCode = screen.findViewById(R.id.com_new_ed_code);
        newCode.findViewById(R.id.btn_code).performClick();
        // Waits both for the code and for the code button to be disabled, so the tap's request has
        // been handled.
        until(() -> server.lastCode("13500000009") != null && !newCode.findViewById(R.id.btn_code).isEnabled());
        newCode.setmEdCommText(server.lastCode("13500000009"));
        screen.findViewById(R.id.btn_sure).performClick();

        until(screen::isFinishing);
        // assertSame checks that the existing account object moved to the new number, not that a
        // second account was made.
        assertSame(me, Accounts.byPhone("13500000009"));
        assertEquals("13500000009", UserDataStore.getPhone());
        // The new number's code button is still disabled when the screen finishes.
        assertFalse(newCode.findViewById(R.id.btn_code).isEnabled());
        assertTrue(Accounts.byPhone("+86-13500000001") == null);
        modify.pause().stop().destroy();
    }
}
