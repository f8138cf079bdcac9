/*
 * Checks being kicked out. With a user logged in to the app and the IM and an app screen open,
 * NimCloud reports a login elsewhere and KillOutActivity starts with its notice, by which point
 * the token is already empty. Its confirm button then leads to NewMainActivity. At that point the
 * open screen has heard the ForceLogoutEvent and is finishing, and the login flag,
 * LoginStateHolder and stored account are all cleared. OpenScreen exists to record that event.
 */
package net.welnolix.hotlove.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.core.shared.user.session.AccountManager;
import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.newUi.base.BaseActivity;
import net.welnolix.hotlove.newUi.base.LoginStateHolder;
import net.welnolix.hotlove.newUi.login.fragment.bean.LoginBean;
import net.welnolix.hotlove.newUi.login.fragment.event.ForceLogoutEvent;
import net.welnolix.hotlove.ui.main.NewMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Being kicked out: the IM's word that the account logged in elsewhere, the notice, and the logout
 * that the open screens hear of.
 */
@RunWith(RobolectricTestRunner.class)
public class KillOutTest {

    /** An open screen of the app, telling whether the end of the session reached it. */
    public static class OpenScreen extends BaseActivity {
        /**
         * Set by onForceLogout; a non-null value shows that the event reached this screen.
         */
        ForceLogoutEvent heard;

        @Override
        public int getlayoutResID() {
            // An existing app layout, so setup has a view to inflate; the screen shows nothing of
            // its own.
            return R.layout.activity_notice;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }

        @Override
        public void initView(Bundle savedInstanceState) {
        }

        @Override
        public String getUmengPageName() {
            return "test";
        }

        /**
         * Only records the event; the finishing checked later comes from elsewhere.
         */
        @Override
        protected void onForceLogout(ForceLogoutEvent event) {
            heard = event;
        }
    }

    @Test
    public void signedInElsewhereShowsTheNoticeThenLogsOutToTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Puts the app into a logged-in state from a parsed LoginBean; the logout later clears
        // this state.
        AccountLogout.login(new Gson().fromJson(
                "{\"isRegister\":1,\"token\":\"t1\",\"userId\":\"10001\",\"accid\":\"hl10001\"}", LoginBean.class));
        // The IM account uses the same accid and token as the LoginBean.
        NimCloud.registerUser("hl10001", "t1", "Ann", null, null);
        NIMClient.getService(AuthService.class).login(new LoginInfo("hl10001", "t1"));
        ActivityController<OpenScreen> open = Robolectric.buildActivity(OpenScreen.class).setup();

        // Idling delivers the kick to the main thread, where the notice screen is started from the
        // application.
        NimCloud.kickByOtherClient("hl10001");
        shadowOf(Looper.getMainLooper()).idle();
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(KillOutActivity.class.getName(), notice.getComponent().getClassName());
        ActivityController<KillOutActivity> killOut = Robolectric.buildActivity(KillOutActivity.class, notice).setup();
        assertEquals("下线通知", ((TextView) killOut.get().findViewById(R.id.tv_title)).getText().toString());
        // The token is already empty when the notice shows, before the user confirms anything.
        assertEquals("", UserPrefs.getToken());

        killOut.get().findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewMainActivity.class.getName(),
                shadowOf(killOut.get()).getNextStartedActivity().getComponent().getClassName());
        // The end of the session reached the screen that was open: it heard the event and is
        // finishing.
        assertTrue(open.get().isFinishing());
        assertTrue(open.get().heard != null);
        assertFalse(AccountManager.getInstance().isLogin);
        assertNull(LoginStateHolder.getInstance().getValue());
        assertEquals("", UserPrefs.getAccount());
        killOut.pause().stop().destroy();
        open.pause().stop().destroy();
    }
}
